/*
 * Binds the fragment_schedule_page layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView, an empty-state text and an error area with a refresh button. inflate produces the
 * tree and calls bind, which finds each child by ID and throws a NullPointerException naming the
 * first one missing. The root itself is exposed twice, as root and as swipeRefresh, because bind
 * casts the root view and passes it for both.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class FragmentSchedulePageBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final Button buttonRefresh;

    @NonNull
    public final LinearLayout layoutError;

    /**
     * Always the same object as root; bind never looks it up by ID.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerSchedule;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final TextView textError;

    public FragmentSchedulePageBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull Button buttonRefresh,
            @NonNull LinearLayout layoutError,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerSchedule,
            @NonNull TextView textEmpty,
            @NonNull TextView textError) {
        this.root = rootView;
        this.buttonRefresh = buttonRefresh;
        this.layoutError = layoutError;
        this.swipeRefresh = swipeRefresh;
        this.recyclerSchedule = recyclerSchedule;
        this.textEmpty = textEmpty;
        this.textError = textError;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSchedulePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulePageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_schedule_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulePageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // Every lookup sets id first, so breaking out leaves id on the first absent view. For
        // example, with layoutError and textEmpty both missing, only layoutError is named.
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

            // The root is cast after the first two lookups, so a missing buttonRefresh or
            // layoutError is reported before a wrong root type would throw ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.recyclerSchedule;
            RecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSchedule == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // The root view is passed again as root, so root and swipeRefresh end up as the same
            // SwipeRefreshLayout.
            return new FragmentSchedulePageBinding((SwipeRefreshLayout) rootView, buttonRefresh,
                    layoutError, swipeRefresh, recyclerSchedule, textEmpty, textError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
