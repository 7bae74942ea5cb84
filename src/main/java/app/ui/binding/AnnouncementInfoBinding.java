/*
 * Holds typed references to the views of the announcement-info layout, whose root is a
 * LinearLayout. Both inflate overloads load the layout and end in bind, and bind can also be
 * called on a tree that is already inflated. bind looks up each required child by ID in a fixed
 * order and builds the immutable holder from them. The toolbar area is exposed as a nested
 * ToolbarBinding rather than a raw View. If any required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;
import com.google.android.material.chip.ChipGroup;
import com.tuyenmonkey.mkloader.MKLoader;

public final class AnnouncementInfoBinding implements ViewBinding {
    @NonNull
    public final MKLoader progressBar;

    @NonNull
    public final RecyclerView recyclerFiles;

    @NonNull
    public final TextView textDate;

    /**
     * Typed as a ChipGroup, not a TextView; the lookup result is assigned to this type in bind, so
     * a view of another type under ID textName fails there with ClassCastException.
     */
    @NonNull
    public final ChipGroup textName;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View titleDelimiter;

    /**
     * The same object getRoot returns; bind gets it by casting the view passed in, so that view
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built by passing the view found under ID toolbarLayout to ToolbarBinding.bind, not stored as
     * that raw view.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final FrameLayout webContentLayout;

    @NonNull
    public final TextView webMessageNoView;

    public AnnouncementInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MKLoader progressBar, @NonNull RecyclerView recyclerFiles,
            @NonNull TextView textDate, @NonNull ChipGroup textName, @NonNull TextView textTitle,
            @NonNull View titleDelimiter, @NonNull ToolbarBinding toolbarLayout,
            @NonNull FrameLayout webContentLayout, @NonNull TextView webMessageNoView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerFiles = recyclerFiles;
        this.textDate = textDate;
        this.textName = textName;
        this.textTitle = textTitle;
        this.titleDelimiter = titleDelimiter;
        this.toolbarLayout = toolbarLayout;
        this.webContentLayout = webContentLayout;
        this.webMessageNoView = webMessageNoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attaching, so the root's layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attach, so parent only supplies layout parameters and
        // inflate returns the layout root rather than parent; attaching is done by hand below so
        // bind still receives that root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_announcement_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementInfoBinding bind(@NonNull View rootView) {
        // Set to each ID before its lookup, so after a break it names the first view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below; reaching the
        // return inside means every lookup succeeded.
        missingId: {
            id = R.id.progressBar;
            MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerFiles;
            RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFiles == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textName;
            ChipGroup textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.titleDelimiter;
            View titleDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (titleDelimiter == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Fetched as a plain View because its bound form comes from ToolbarBinding.bind on the
            // next step.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.webContentLayout;
            FrameLayout webContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (webContentLayout == null) {
                break missingId;
            }

            id = R.id.webMessageNoView;
            TextView webMessageNoView = ViewBindings.findChildViewById(rootView, id);
            if (webMessageNoView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of another type fails
            // here with ClassCastException even after every child was found.
            return new AnnouncementInfoBinding((LinearLayout) rootView, progressBar, recyclerFiles,
                    textDate, textName, textTitle, titleDelimiter, binding_toolbarLayout,
                    webContentLayout, webMessageNoView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
        // textDate is reported by a name ending in id/textDate rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means a caller never holds a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
