/*
 * Gives typed access to the views of final_grades_table, a layout that is inflated straight into a
 * parent that must be supplied. inflate adds the layout's views to that parent and then binds the
 * parent itself, so the parent becomes rootView. bind finds the five child views in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class FinalGradesTableBinding implements ViewBinding {
    /**
     * Typed as View because bind stores whatever root it is given without a cast; after inflate it
     * is the parent passed in.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final RecyclerView rvGrades;

    @NonNull
    public final RecyclerView rvPeriods;

    @NonNull
    public final RecyclerView rvSubjects;

    public FinalGradesTableBinding(@NonNull View rootView, @NonNull FrameLayout container,
                                   @NonNull HorizontalScrollView horizontalScroll, @NonNull RecyclerView rvGrades,
                                   @NonNull RecyclerView rvPeriods, @NonNull RecyclerView rvSubjects) {
        this.rootView = rootView;
        this.container = container;
        this.horizontalScroll = horizontalScroll;
        this.rvGrades = rvGrades;
        this.rvPeriods = rvPeriods;
        this.rvSubjects = rvSubjects;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because this layout's views are always added into an
     * existing container.
     */
    @NonNull
    public static FinalGradesTableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so no separate addView step is needed.
        inflater.inflate(R.layout.final_grades_table, parent);
        // The parent, not an inflated root, is bound, so the lookups search for the table's views
        // inside parent.
        return bind(parent);
    }

    @NonNull
    public static FinalGradesTableBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // For example, if container, horizontalScroll and rvGrades are found but rvPeriods is not,
        // the fourth check breaks out and rvSubjects is never searched.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.horizontalScroll;
            HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = R.id.rvGrades;
            RecyclerView rvGrades = ViewBindings.findChildViewById(rootView, id);
            if (rvGrades == null) {
                break missingId;
            }

            id = R.id.rvPeriods;
            RecyclerView rvPeriods = ViewBindings.findChildViewById(rootView, id);
            if (rvPeriods == null) {
                break missingId;
            }

            id = R.id.rvSubjects;
            RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
            if (rvSubjects == null) {
                break missingId;
            }

            // No cast is applied, so any View root is accepted once all five lookups succeed.
            return new FinalGradesTableBinding(rootView, container, horizontalScroll, rvGrades, rvPeriods, rvSubjects);
        }
        // getResourceName gives the failing id's readable package:type/entry name; the views
        // already found are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
