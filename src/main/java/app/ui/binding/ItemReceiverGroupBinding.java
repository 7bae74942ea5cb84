/*
 * Gives typed access to the item_receiver_group layout: a FrameLayout root that is also exposed as
 * container, plus one name text view. Because only one child is searched, bind throws directly
 * when it is missing instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemReceiverGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The same object as rootView, since bind assigns the cast root to both fields.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the references unchecked; bind is where the name view's presence is confirmed.
     */
    public ItemReceiverGroupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiverGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiverGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The root is not attached during inflation; parent, if given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_receiver_group, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiverGroupBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before tvName is searched.
        FrameLayout container = (FrameLayout) rootView;

        int id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // getResourceName turns the id into its readable package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        return new ItemReceiverGroupBinding((FrameLayout) rootView, container, tvName);
    }
}
