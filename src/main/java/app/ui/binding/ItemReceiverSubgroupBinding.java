/*
 * Gives typed access to the item_receiver_subgroup layout: one name text view under a FrameLayout
 * root. bind looks up that single child and either returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class ItemReceiverSubgroupBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to FrameLayout only after tvName is found.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Plain assignment; bind confirms tvName exists before calling this.
     */
    public ItemReceiverSubgroupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiverSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiverSubgroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching; a true attachToParent needs a non-null parent for the
        // addView call below.
        View root = inflater.inflate(R.layout.item_receiver_subgroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiverSubgroupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Only one lookup can fail here, so a break always leaves id equal to R.id.tvName.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here rather than a
            // missing-id error.
            return new ItemReceiverSubgroupBinding((FrameLayout) rootView, tvName);
        }
        // getResourceName gives the readable package:type/entry name used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
