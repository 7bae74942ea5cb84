/*
 * Binds a list-item layout whose ConstraintLayout root contains one TextView under ID text.
 * inflate loads the layout and passes its root to bind. The layout field is the root itself, so
 * bind performs one lookup and throws a NullPointerException with the ID's resource name if that
 * TextView is absent.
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

public final class MoreButtonItemBinding implements ViewBinding {
    /**
     * The same object as rootView, since bind fills both from the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    public MoreButtonItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; attaching is done with addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_more_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreButtonItemBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a root of another type fails with ClassCastException even if
        // text is present.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView and layout get the same reference, once through this cast and once through
            // the earlier one.
            return new MoreButtonItemBinding((ConstraintLayout) rootView, layout, text);
        }
        // The message carries the resource name of text's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
