/*
 * Binds a list-item layout whose ConstraintLayout root contains two TextViews, textDate and
 * textMark. inflate loads the layout and delegates to bind. The layout field is the root itself,
 * so bind looks up only the two text views and throws a NullPointerException naming the first one
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class MarkItemBinding implements ViewBinding {
    /**
     * The same object as rootView, since bind assigns both from the one root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textMark;

    public MarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull TextView textDate, @NonNull TextView textMark) {
        this.rootView = rootView;
        this.layout = layout;
        this.textDate = textDate;
        this.textMark = textMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the ConstraintLayout root; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkItemBinding bind(@NonNull View rootView) {
        // Runs before any lookup, so a root of another type fails with ClassCastException before
        // either child is checked.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // textDate is checked first, so if both children are missing the message names
            // textDate.
            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textMark;
            TextView textMark = ViewBindings.findChildViewById(rootView, id);
            if (textMark == null) {
                break missingId;
            }

            return new MarkItemBinding((ConstraintLayout) rootView, layout, textDate, textMark);
        }
        // The resource name of the failing ID becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
