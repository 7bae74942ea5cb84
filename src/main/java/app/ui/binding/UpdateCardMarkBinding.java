/*
 * Binds the item_update_card_mark layout, a ConstraintLayout holding the imageArrow image and the
 * textMark and textPrevMark text views. inflate builds the tree, and bind looks up these three
 * children by id, failing with a NullPointerException that names the first missing id.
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

public final class UpdateCardMarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageArrow;

    /**
     * Not a separate child: bind sets this to the root ConstraintLayout, so it is the same object
     * as rootLayout.
     */
    @NonNull
    public final ConstraintLayout markContainer;

    @NonNull
    public final TextView textMark;

    @NonNull
    public final TextView textPrevMark;

    public UpdateCardMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageArrow,
            @NonNull ConstraintLayout markContainer, @NonNull TextView textMark,
            @NonNull TextView textPrevMark) {
        this.rootLayout = rootView;
        this.imageArrow = imageArrow;
        this.markContainer = markContainer;
        this.textMark = textMark;
        this.textPrevMark = textPrevMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpdateCardMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateCardMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the parent only supplies LayoutParams; addView
        // runs when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_update_card_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateCardMarkBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its search. If textMark is missing, imageArrow has already
        // been found, id is R.id.textMark at the break, and textPrevMark is never searched for.
        missingId: {
            id = R.id.imageArrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            // Taken from the root because findChildViewById only searches below it; the cast
            // throws ClassCastException for any other root type.
            ConstraintLayout markContainer = (ConstraintLayout) rootView;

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

            return new UpdateCardMarkBinding((ConstraintLayout) rootView, imageArrow, markContainer,
                    textMark, textPrevMark);
        }
        // Resolves the id held at the break to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
