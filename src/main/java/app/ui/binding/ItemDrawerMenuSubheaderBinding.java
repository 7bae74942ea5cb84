/*
 * Binds the item_drawer_menu_subheader row, a text between a top and a bottom line, to typed
 * fields. inflate creates the row and calls bind, which requires all three children and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemDrawerMenuSubheaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Kept as a plain View with no narrower type, so only the View API is available on it.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView text;

    @NonNull
    public final View topLine;

    public ItemDrawerMenuSubheaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomLine,
            @NonNull TextView text,
            @NonNull View topLine) {
        this.root = rootView;
        this.bottomLine = bottomLine;
        this.text = text;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDrawerMenuSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerMenuSubheaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row root is returned; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_drawer_menu_subheader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerMenuSubheaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // Checks bottomLine, text and topLine in that order; if text and topLine are both missing,
        // the message names text.
        missingId:
        {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast only once all three lookups succeed.
            return new ItemDrawerMenuSubheaderBinding((ConstraintLayout) rootView, bottomLine, text, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
