/*
 * Binds the announcements-list layout, whose ConstraintLayout root holds a SwipeRefreshLayout, a
 * RecyclerView, two TextViews, a LinearLayout, a Button and a toolbar. inflate loads the layout
 * and delegates to bind, which resolves each child by ID in order, stops at the first one absent
 * and reports its resource name in a NullPointerException. contentLayout is not looked up: it is
 * the root itself, so contentLayout and rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class AnnouncementsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView announcementsList;

    /**
     * Found under ID buttonRetry; several field names here differ from their layout IDs
     * (errorLayout is layoutError, refreshLayout is layoutRefresh, announcementsList is
     * recyclerAnnouncements), so match by the ID in bind when editing the layout.
     */
    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind assigns it from the root rather than by ID lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final TextView textError;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    public AnnouncementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button retryButton, @NonNull LinearLayout errorLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView announcementsList,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView textEmpty,
            @NonNull TextView textError, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.refreshLayout = refreshLayout;
        this.announcementsList = announcementsList;
        this.contentLayout = contentLayout;
        this.textEmpty = textEmpty;
        this.textError = textError;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root; the manual addView
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_announcements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementsBinding bind(@NonNull View rootView) {
        // Always set before a lookup, so after a break it holds the ID that was missing.
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are missing: buttonRetry is
            // checked first, toolbarLayout last.
            id = R.id.buttonRetry;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.layoutRefresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerAnnouncements;
            RecyclerView announcementsList = ViewBindings.findChildViewById(rootView, id);
            if (announcementsList == null) {
                break missingId;
            }

            // Casts the root itself between lookups; a root that is not a ConstraintLayout throws
            // ClassCastException here, but only after the first four IDs were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The found view is wrapped by ToolbarBinding.bind, and that wrapper, not the raw
            // view, is what the holder keeps.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new AnnouncementsBinding((ConstraintLayout) rootView, retryButton, errorLayout,
                    refreshLayout, announcementsList, contentLayout, textEmpty, textError,
                    binding_toolbarLayout);
        }
        // Converts the numeric ID into its resource name so the message names the missing view,
        // for example one ending in id/textError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
