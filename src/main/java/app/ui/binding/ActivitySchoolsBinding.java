/*
 * Gives typed access to every view of the activity_schools layout, with the same flow as the other
 * bindings: inflate builds the tree, bind resolves the ten child views in a fixed order, and the
 * constructor stores them. The toolbar is wrapped in a nested ToolbarBinding instead of being held
 * as a plain view. bind either returns a binding with every field set or throws a
 * NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivitySchoolsBinding implements ViewBinding {
    /**
     * The same object handed to bind; bind casts it to LinearLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatEditText editSearch;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final AppCompatImageView imageSearch;

    @NonNull
    public final MKLoader progressBar;

    @NonNull
    public final RecyclerView recyclerSchools;

    @NonNull
    public final AppCompatImageView schoolImage;

    @NonNull
    public final TextView textNotFound;

    @NonNull
    public final TextView textSearchDesc;

    /**
     * Built by ToolbarBinding.bind from the toolbar view under the root, so the toolbar's own
     * views are reached through this nested binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * Plain assignment with no checks; bind is the path that confirms each reference exists first.
     */
    public ActivitySchoolsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintLayout,
                                  @NonNull AppCompatEditText editSearch, @NonNull ImageView imageClear,
                                  @NonNull AppCompatImageView imageSearch, @NonNull MKLoader progressBar,
                                  @NonNull RecyclerView recyclerSchools, @NonNull AppCompatImageView schoolImage,
                                  @NonNull TextView textNotFound, @NonNull TextView textSearchDesc,
                                  @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.editSearch = editSearch;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.progressBar = progressBar;
        this.recyclerSchools = recyclerSchools;
        this.schoolImage = schoolImage;
        this.textNotFound = textNotFound;
        this.textSearchDesc = textSearchDesc;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes produce no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is never attached during inflation; parent, if given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_schools, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, because addView is called on parent
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchoolsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // If constraintLayout is the only view missing, the very first check breaks out with id
        // still set to R.id.constraintLayout, and no other id is searched.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.editSearch;
            AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.imageClear;
            ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.imageSearch;
            AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerSchools;
            RecyclerView recyclerSchools = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSchools == null) {
                break missingId;
            }

            id = R.id.schoolImage;
            AppCompatImageView schoolImage = ViewBindings.findChildViewById(rootView, id);
            if (schoolImage == null) {
                break missingId;
            }

            id = R.id.textNotFound;
            TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
            if (textNotFound == null) {
                break missingId;
            }

            id = R.id.textSearchDesc;
            TextView textSearchDesc = ViewBindings.findChildViewById(rootView, id);
            if (textSearchDesc == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs inside the block, so anything it throws propagates
            // unchanged and is not turned into the missing-id message below.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // Reached only when all ten lookups succeed; a root that is not a LinearLayout fails
            // here with ClassCastException, not with a missing-id error.
            return new ActivitySchoolsBinding((LinearLayout) rootView, constraintLayout, editSearch, imageClear,
                    imageSearch, progressBar, recyclerSchools, schoolImage, textNotFound, textSearchDesc,
                    binding_toolbarLayout);
        }
        // The views found before the failing one are discarded; getResourceName gives the id's
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
