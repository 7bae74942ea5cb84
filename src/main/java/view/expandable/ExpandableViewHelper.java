/*
 * Keeps an expandable view's expanded flag and expanded component id hint. It saves both to a
 * Bundle and restores them from one under two fixed keys. Restoring an expanded state calls
 * notifyParentLayout, so that a CoordinatorLayout parent updates the views that depend on this
 * one; restoring a collapsed state does not. The helper never changes the flag itself; it only
 * holds what is assigned or restored.
 */
package view.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * A helper class that may be used by an expandable view (usually a view group).
 */
public final class ExpandableViewHelper {
    private static final String BUNDLE_KEY_EXPANDED = "expanded";
    private static final String BUNDLE_KEY_EXPANDED_COMPONENT_ID_HINT = "expandedComponentIdHint";

    public final View view;

    public boolean expanded = false;
    public int expandedComponentIdHint = 0;

    public ExpandableViewHelper(ExpandableWidget view) {
        // The widget passed in must also be a View, or this cast throws ClassCastException.
        this.view = (View) view;
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Bundle onSaveInstanceState() {
        Bundle result = new Bundle();
        result.putBoolean(BUNDLE_KEY_EXPANDED, expanded);
        result.putInt(BUNDLE_KEY_EXPANDED_COMPONENT_ID_HINT, expandedComponentIdHint);
        return result;
    }

    public void onRestoreInstanceState(Bundle savedState) {
        // Missing keys fall back to collapsed and a hint of 0, which match the initial field
        // values.
        expanded = savedState.getBoolean(BUNDLE_KEY_EXPANDED, false);
        expandedComponentIdHint = savedState.getInt(BUNDLE_KEY_EXPANDED_COMPONENT_ID_HINT, 0);
        if (expanded) {
            notifyParentLayout();
        }
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    public final void notifyParentLayout() {
        ViewParent viewParent = view.getParent();
        // Any other parent, or no parent at all, is ignored without notice.
        if (viewParent instanceof CoordinatorLayout) {
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewParent;
            coordinatorLayout.dispatchDependentViewsChanged(view);
        }
    }
}
