/*
 * Wraps the item_diary_holiday_stub layout, whose root is itself a single TextView, in a binding
 * object created by inflate and bind.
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

public final class DiaryHolidayStubBinding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    /**
     * Refers to the same TextView object as rootTextView, since the layout has no children to look
     * up.
     */
    @NonNull
    public final TextView textView;

    public DiaryHolidayStubBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootTextView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static DiaryHolidayStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryHolidayStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diary_holiday_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryHolidayStubBinding bind(@NonNull View rootView) {
        // Checked explicitly because, with no child lookups, nothing else here would fail first on
        // a null root; the message gives the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView.
        TextView textView = (TextView) rootView;

        return new DiaryHolidayStubBinding((TextView) rootView, textView);
    }
}
