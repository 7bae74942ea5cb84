/*
 * Binds the item_update_mark row, which holds an arrow image, a separator view and four text
 * views: textDate, textLesson, textMark and textPrevMark. inflate builds it and delegates to bind.
 * bind resolves the six children by ID in a fixed order and throws a NullPointerException with the
 * resource name of the first one missing. A successful bind wraps the root ConstraintLayout and
 * the found views in a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemUpdateMarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textLesson;

    @NonNull
    public final TextView textMark;

    @NonNull
    public final TextView textPrevMark;

    /**
     * Takes the views exactly as bind found them; after the root, the parameters follow the order
     * of the lookups.
     */
    public ItemUpdateMarkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageArrow,
            @NonNull View separator,
            @NonNull TextView textDate,
            @NonNull TextView textLesson,
            @NonNull TextView textMark,
            @NonNull TextView textPrevMark) {
        this.root = rootView;
        this.imageArrow = imageArrow;
        this.separator = separator;
        this.textDate = textDate;
        this.textLesson = textLesson;
        this.textMark = textMark;
        this.textPrevMark = textPrevMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUpdateMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row root; a true attachToParent requires a non-null
        // parent, because attaching is done by addView.
        View root = inflater.inflate(R.layout.item_update_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateMarkBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // Each step records the ID before its lookup, so the exit below names the missing view;
        // with textMark and textPrevMark both absent, only textMark is reported.
        missingId:
        {
            id = R.id.imageArrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textLesson;
            TextView textLesson = ViewBindings.findChildViewById(rootView, id);
            if (textLesson == null) {
                break missingId;
            }

            id = R.id.textMark;
            TextView textMark = ViewBindings.findChildViewById(rootView, id);
            if (textMark == null) {
                break missingId;
            }

            id = R.id.textPrevMark;
            TextView textPrevMark = ViewBindings.findChildViewById(rootView, id);
            if (textPrevMark == null) {
                break missingId;
            }

            // Reached only after all six checks pass; the root cast can still throw
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemUpdateMarkBinding((ConstraintLayout) rootView, imageArrow, separator,
                    textDate, textLesson, textMark, textPrevMark);
        }
        // Looks up the resource name for the ID left in id by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
