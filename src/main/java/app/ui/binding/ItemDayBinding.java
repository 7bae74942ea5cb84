/*
 * Gives typed access to the views of the item_day layout, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind, which finds five child views in a fixed order and
 * hands them with the root to the constructor. The result either has every reference set or bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDayBinding implements ViewBinding {
    /**
     * The object given to bind, cast to LinearLayout once all five lookups have succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView groupSelectionArrow;

    @NonNull
    public final LinearLayout groupSelectionLayout;

    @NonNull
    public final AppCompatTextView groupSelectionText;

    @NonNull
    public final AppCompatTextView lessonsNum;

    @NonNull
    public final TextView textDayName;

    /**
     * Stores the references without checking them; bind confirms each one exists first.
     */
    public ItemDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupSelectionArrow,
                          @NonNull LinearLayout groupSelectionLayout, @NonNull AppCompatTextView groupSelectionText,
                          @NonNull AppCompatTextView lessonsNum, @NonNull TextView textDayName) {
        this.rootView = rootView;
        this.groupSelectionArrow = groupSelectionArrow;
        this.groupSelectionLayout = groupSelectionLayout;
        this.groupSelectionText = groupSelectionText;
        this.lessonsNum = lessonsNum;
        this.textDayName = textDayName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The root is not attached during inflation, so parent, if given, only provides layout
        // params for it.
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // For example, with groupSelectionArrow present but groupSelectionLayout absent, the
        // second check breaks out and the three later ids are not searched.
        missingId: {
            id = R.id.groupSelectionArrow;
            ImageView groupSelectionArrow = ViewBindings.findChildViewById(rootView, id);
            if (groupSelectionArrow == null) {
                break missingId;
            }

            id = R.id.groupSelectionLayout;
            LinearLayout groupSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupSelectionLayout == null) {
                break missingId;
            }

            id = R.id.groupSelectionText;
            AppCompatTextView groupSelectionText = ViewBindings.findChildViewById(rootView, id);
            if (groupSelectionText == null) {
                break missingId;
            }

            id = R.id.lessonsNum;
            AppCompatTextView lessonsNum = ViewBindings.findChildViewById(rootView, id);
            if (lessonsNum == null) {
                break missingId;
            }

            id = R.id.textDayName;
            TextView textDayName = ViewBindings.findChildViewById(rootView, id);
            if (textDayName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, only after every
            // lookup has succeeded.
            return new ItemDayBinding((LinearLayout) rootView, groupSelectionArrow, groupSelectionLayout,
                    groupSelectionText, lessonsNum, textDayName);
        }
        // getResourceName turns the failing id into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
