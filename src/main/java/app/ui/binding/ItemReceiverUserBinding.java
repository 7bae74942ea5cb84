/*
 * Gives typed access to the item_receiver_user layout: a ConstraintLayout root that is also
 * exposed as container, a selection image, two text views, and one plain view. bind searches for
 * the children in a fixed order, casting the root between the first and second lookups, and
 * returns a binding only when all four are found. The first missing id stops bind with a
 * NullPointerException that names it.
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

public final class ItemReceiverUserBinding implements ViewBinding {
    /**
     * The object bind received, cast to ConstraintLayout once every lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSelect;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as plain View, so any view type under this id is accepted.
     */
    @NonNull
    public final View view;

    /**
     * Only stores the references; bind confirms each one first.
     */
    public ItemReceiverUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSelect,
                                   @NonNull ConstraintLayout container, @NonNull TextView tvInfo,
                                   @NonNull TextView tvName, @NonNull View view) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.container = container;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.view = view;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiverUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiverUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Not attached during inflation; parent, if given, only supplies layout params, and
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_receiver_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiverUserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // imgSelect is checked before the root is cast, so when it is missing the error names
            // its id even if the root is not a ConstraintLayout.
            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            // Runs only after imgSelect is found; a root of another type throws ClassCastException
            // here before tvInfo is searched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // For example, if imgSelect and tvInfo are found but tvName is not, the block breaks
            // out here and view is never searched.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the views found along the way are kept
            // only on this path.
            return new ItemReceiverUserBinding((ConstraintLayout) rootView, imgSelect, container, tvInfo, tvName,
                    view);
        }
        // getResourceName turns the failing id into a readable package:type/entry name; the views
        // found before it are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
