/*
 * Binds the item_update_note row: a note container, a separator and text views for comment, date
 * and lesson, all inside a root ConstraintLayout. inflate builds the view tree and hands it to
 * bind, which requires each of the five children. bind throws a NullPointerException naming the
 * first missing ID; otherwise it returns a binding holding them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemUpdateNoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as LinearLayout, so the view under this ID must be one, or assigning the result of the
     * generic lookup fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutNote;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textLesson;

    /**
     * Only assigns; bind has already rejected any null view before calling this.
     */
    public ItemUpdateNoteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutNote,
            @NonNull View separator,
            @NonNull TextView textComment,
            @NonNull TextView textDate,
            @NonNull TextView textLesson) {
        this.root = rootView;
        this.layoutNote = layoutNote;
        this.separator = separator;
        this.textComment = textComment;
        this.textDate = textDate;
        this.textLesson = textLesson;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUpdateNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated row rather than parent; if attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_update_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateNoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // Lookups run in declaration order and stop at the first null, so with textComment and
        // textLesson both missing, textComment is named.
        missingId:
        {
            id = R.id.layoutNote;
            LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
            if (layoutNote == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textComment;
            TextView textComment = ViewBindings.findChildViewById(rootView, id);
            if (textComment == null) {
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

            // The root is cast after all five lookups, so a wrong root type shows up only as a
            // ClassCastException at this point.
            return new ItemUpdateNoteBinding((ConstraintLayout) rootView, layoutNote, separator,
                    textComment, textDate, textLesson);
        }
        // Uses the ID left in id to build a readable name for the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
