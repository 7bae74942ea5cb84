/*
 * Gives typed access to the item_diary_day layout: a share image and a day-name text under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds both children
 * in order and returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDiaryDayBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout after both lookups succeed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final TextView textDayName;

    /**
     * Assigns the references without checks; bind verifies them first.
     */
    public ItemDiaryDayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView shareButton,
                               @NonNull TextView textDayName) {
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.textDayName = textDayName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false here, so parent only shapes layout params; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_diary_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryDayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // shareButton is searched first, so if both views are missing the message names
        // shareButton's id, and textDayName is never searched.
        missingId: {
            id = R.id.shareButton;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.textDayName;
            TextView textDayName = ViewBindings.findChildViewById(rootView, id);
            if (textDayName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException instead of a
            // missing-id error.
            return new ItemDiaryDayBinding((LinearLayout) rootView, shareButton, textDayName);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
