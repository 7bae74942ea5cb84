/*
 * Binds a calendar-day cell: a LinearLayout root containing a TextView, a ConstraintLayout named
 * marksLayout and three plain Views named firstSign, secondSign and thirdSign. inflate reads the
 * layout and hands its root to bind, which finds each child by ID in declaration order and throws
 * a NullPointerException naming the first ID it cannot find. rootLayout is not looked up but set
 * to the root, so rootLayout and rootView refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class CalendarDayItemBinding implements ViewBinding {
    @NonNull
    public final TextView calendarItemDayTitle;

    /**
     * Held as a plain View, as are secondSign and thirdSign, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View firstSign;

    @NonNull
    public final ConstraintLayout marksLayout;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView; bind takes it from the root rather than finding it by ID.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View secondSign;

    @NonNull
    public final View thirdSign;

    public CalendarDayItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView calendarItemDayTitle, @NonNull View firstSign,
            @NonNull ConstraintLayout marksLayout, @NonNull LinearLayout rootLayout,
            @NonNull View secondSign, @NonNull View thirdSign) {
        this.rootView = rootView;
        this.calendarItemDayTitle = calendarItemDayTitle;
        this.firstSign = firstSign;
        this.marksLayout = marksLayout;
        this.rootLayout = rootLayout;
        this.secondSign = secondSign;
        this.thirdSign = thirdSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root; a non-null parent is needed
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayItemBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup before it runs, so a break leaves the failing ID here for
        // the message below.
        int id;
        missingId: {
            id = R.id.calendarItemDayTitle;
            TextView calendarItemDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (calendarItemDayTitle == null) {
                break missingId;
            }

            id = R.id.firstSign;
            View firstSign = ViewBindings.findChildViewById(rootView, id);
            if (firstSign == null) {
                break missingId;
            }

            id = R.id.marksLayout;
            ConstraintLayout marksLayout = ViewBindings.findChildViewById(rootView, id);
            if (marksLayout == null) {
                break missingId;
            }

            // Casting the root sits between lookups, so a non-LinearLayout root throws
            // ClassCastException only after the first three children were found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.secondSign;
            View secondSign = ViewBindings.findChildViewById(rootView, id);
            if (secondSign == null) {
                break missingId;
            }

            id = R.id.thirdSign;
            View thirdSign = ViewBindings.findChildViewById(rootView, id);
            if (thirdSign == null) {
                break missingId;
            }

            // The root cast a second time here gives rootView, the same object as rootLayout.
            return new CalendarDayItemBinding((LinearLayout) rootView, calendarItemDayTitle,
                    firstSign, marksLayout, rootLayout, secondSign, thirdSign);
        }
        // The ID is turned into its resource name, so the message names the missing view, for
        // example one ending in id/thirdSign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
