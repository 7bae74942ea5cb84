/*
 * Binds a layout whose root is itself a single TextView, so bind does no child lookup and only
 * casts the root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornetra.client.R;

public final class FinalGradesItemTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Holds the same object as rootView, because the title view is the root itself.
     */
    @NonNull
    public final TextView titleView;

    public FinalGradesItemTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FinalGradesItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinalGradesItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.final_grades_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinalGradesItemTitleBinding bind(@NonNull View rootView) {
        // An explicit check, because with no child lookup a null root would otherwise reach the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView fails here with ClassCastException.
        TextView titleView = (TextView) rootView;

        return new FinalGradesItemTitleBinding((TextView) rootView, titleView);
    }
}
