/*
 * Binds a layout that is one TextView with no children, so there is nothing to look up by ID: both
 * text and rootView are the inflated view itself.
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

public final class CalendarDayOfWeekItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public CalendarDayOfWeekItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayOfWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayOfWeekItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the TextView itself; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_calendar_day_of_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayOfWeekItemBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming the parameter; the @NonNull annotation alone does not
        // stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView text = (TextView) rootView;

        return new CalendarDayOfWeekItemBinding((TextView) rootView, text);
    }
}
