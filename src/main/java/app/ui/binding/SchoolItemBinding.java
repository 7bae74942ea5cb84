/*
 * Binds the item_school layout, a LinearLayout holding the three text views schoolTitle,
 * schoolRegion and schoolDomain. inflate builds the tree, and bind looks up the three views by id
 * in domain, region, title order, throwing a NullPointerException with the resource name of the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class SchoolItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView schoolDomain;

    @NonNull
    public final TextView schoolRegion;

    @NonNull
    public final TextView schoolTitle;

    public SchoolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView schoolDomain,
            @NonNull TextView schoolRegion, @NonNull TextView schoolTitle) {
        this.rootLayout = rootView;
        this.schoolDomain = schoolDomain;
        this.schoolRegion = schoolRegion;
        this.schoolTitle = schoolTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches. The root is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup. If, say, schoolRegion is absent, the break leaves
        // R.id.schoolRegion in id, and schoolTitle is never searched for.
        missingId: {
            id = R.id.schoolDomain;
            TextView schoolDomain = ViewBindings.findChildViewById(rootView, id);
            if (schoolDomain == null) {
                break missingId;
            }

            id = R.id.schoolRegion;
            TextView schoolRegion = ViewBindings.findChildViewById(rootView, id);
            if (schoolRegion == null) {
                break missingId;
            }

            id = R.id.schoolTitle;
            TextView schoolTitle = ViewBindings.findChildViewById(rootView, id);
            if (schoolTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though all
            // three children were found.
            return new SchoolItemBinding((LinearLayout) rootView, schoolDomain, schoolRegion,
                    schoolTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
