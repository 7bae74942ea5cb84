/*
 * Binds the fragment_schedule layout: a refresh button, an error area with its text, a ViewPager2
 * and an included spinner container that gets its own binding. inflate creates the tree and
 * delegates to bind. bind looks up each child by ID, wraps the spinner container with
 * LayoutSpinnerContainerBinding.bind, and throws a NullPointerException naming the first absent
 * ID. Callers reach the spinner's children through the nested spinnerContainer binding rather than
 * through a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tornetra.client.R;

public final class FragmentScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button buttonRefresh;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final ViewPager2 pagerSchedule;

    /**
     * A nested binding object, not a view; its root is the view found under R.id.spinnerContainer.
     */
    @NonNull
    public final LayoutSpinnerContainerBinding spinnerContainer;

    @NonNull
    public final TextView textError;

    public FragmentScheduleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button buttonRefresh,
            @NonNull LinearLayout layoutError,
            @NonNull ViewPager2 pagerSchedule,
            @NonNull LayoutSpinnerContainerBinding spinnerContainer,
            @NonNull TextView textError) {
        this.root = rootView;
        this.buttonRefresh = buttonRefresh;
        this.layoutError = layoutError;
        this.pagerSchedule = pagerSchedule;
        this.spinnerContainer = spinnerContainer;
        this.textError = textError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false; when attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScheduleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        missingId:
        {
            id = R.id.buttonRefresh;
            Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefresh == null) {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.pagerSchedule;
            ViewPager2 pagerSchedule = ViewBindings.findChildViewById(rootView, id);
            if (pagerSchedule == null) {
                break missingId;
            }

            // Found first as a plain View, so its absence is reported under this layout's ID
            // before any nested binding is built.
            id = R.id.spinnerContainer;
            View spinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (spinnerContainer == null) {
                break missingId;
            }
            // Wraps the found view in its own binding; textError is still checked after this step.
            LayoutSpinnerContainerBinding binding_spinnerContainer = LayoutSpinnerContainerBinding.bind(spinnerContainer);

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a wrong root type surfaces as
            // ClassCastException only once every child was found.
            return new FragmentScheduleBinding((LinearLayout) rootView, buttonRefresh, layoutError,
                    pagerSchedule, binding_spinnerContainer, textError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
