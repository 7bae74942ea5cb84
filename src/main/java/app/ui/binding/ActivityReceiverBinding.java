/*
 * Gives typed access to every view of the activity_receiver layout, so callers use fields instead
 * of looking each one up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the eleven child views in a fixed order, wraps the toolbar view in its own
 * ToolbarBinding, and then calls the constructor. An instance exists only when every lookup
 * succeeded; the first id that cannot be found stops bind with a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityReceiverBinding implements ViewBinding {
    /**
     * The root of the inflated layout, the same object bind received, which bind casts to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final TextView emptyListMessage;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final LinearLayout layoutRetry;

    @NonNull
    public final MKLoader progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout searchView;

    @NonNull
    public final TextView textEmpty;

    /**
     * A nested binding rather than a raw view: bind wraps the toolbar view it finds with
     * ToolbarBinding.bind, so the toolbar's own children are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final Button tryToRefresh;

    /**
     * Only stores the references, with no lookup or null check; bind is the path that first
     * confirms each view exists under the root.
     */
    public ActivityReceiverBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
                                   @NonNull TextView emptyListMessage, @NonNull ImageView imageClear,
                                   @NonNull ImageView imageSearch, @NonNull LinearLayout layoutRetry,
                                   @NonNull MKLoader progressBar, @NonNull RecyclerView recyclerView,
                                   @NonNull ConstraintLayout searchView, @NonNull TextView textEmpty,
                                   @NonNull ToolbarBinding toolbarLayout, @NonNull Button tryToRefresh) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.emptyListMessage = emptyListMessage;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.layoutRetry = layoutRetry;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.textEmpty = textEmpty;
        this.toolbarLayout = toolbarLayout;
        this.tryToRefresh = tryToRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Overrides ViewBinding's getRoot with the narrower LinearLayout type, so callers get the
        // root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to turn the root's layout_
        // attributes into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so the parent only supplies
        // layout params; attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_receiver, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on parent
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiverBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // For example, if editSearch and emptyListMessage are found but imageClear is not, the
        // third check breaks out, the two found views are dropped, and none of the later ids is
        // searched.
        missingId: {
            id = R.id.editSearch;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.emptyListMessage;
            TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyListMessage == null) {
                break missingId;
            }

            id = R.id.imageClear;
            ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.imageSearch;
            ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageSearch == null) {
                break missingId;
            }

            id = R.id.layoutRetry;
            LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetry == null) {
                break missingId;
            }

            id = R.id.progressBar;
            MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Kept as a plain View because it is wrapped below rather than stored; a missing
            // toolbar is reported the same way as any other missing id.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs before tryToRefresh is looked up, so anything ToolbarBinding.bind throws
            // propagates first and is neither caught nor renamed here.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.tryToRefresh;
            Button tryToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tryToRefresh == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityReceiverBinding((LinearLayout) rootView, editSearch, emptyListMessage, imageClear,
                    imageSearch, layoutRetry, progressBar, recyclerView, searchView, textEmpty, binding_toolbarLayout,
                    tryToRefresh);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message can
        // be read; it throws Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
