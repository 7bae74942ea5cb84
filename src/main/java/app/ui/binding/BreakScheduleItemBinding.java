/*
 * Binds a list-item layout whose root is a CardView containing two TextViews, found under the IDs
 * scheduleSubjName and scheduleSubjRings. inflate loads the layout and passes its root to bind.
 * The cardView field is the root itself, so only the two text children are looked up; if either is
 * absent, bind throws a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class BreakScheduleItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    /**
     * The same object as cardView, since bind fills both from the one root view.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView scheduleSubjName;

    @NonNull
    public final TextView scheduleSubjRings;

    public BreakScheduleItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull TextView scheduleSubjName, @NonNull TextView scheduleSubjRings) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.scheduleSubjName = scheduleSubjName;
        this.scheduleSubjRings = scheduleSubjRings;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BreakScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreakScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that bind gets the CardView root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_break_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreakScheduleItemBinding bind(@NonNull View rootView) {
        // This cast runs before any ID lookup, so a root of another type fails with
        // ClassCastException before any missing child is checked.
        CardView cardView = (CardView) rootView;

        int id;
        missingId: {
            // scheduleSubjName is checked before scheduleSubjRings, so if both are absent the
            // message names scheduleSubjName.
            id = R.id.scheduleSubjName;
            TextView scheduleSubjName = ViewBindings.findChildViewById(rootView, id);
            if (scheduleSubjName == null) {
                break missingId;
            }

            id = R.id.scheduleSubjRings;
            TextView scheduleSubjRings = ViewBindings.findChildViewById(rootView, id);
            if (scheduleSubjRings == null) {
                break missingId;
            }

            return new BreakScheduleItemBinding((CardView) rootView, cardView, scheduleSubjName,
                    scheduleSubjRings);
        }
        // The resource name of the ID left in id is the one that failed, and it goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
