/*
 * Binds the item_drawer_menu_school_item row: a description and a text, an image and three
 * guidelines. Both inflate overloads end in bind, which resolves each child ID in turn, starting
 * with description, and raises a NullPointerException naming the first absent one. Only when all
 * six are found does it build the binding around the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDrawerMenuSchoolItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Looked up first in bind, so its absence is the one reported even when other views are
     * missing too.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline guidelineImageCoursesBegin;

    @NonNull
    public final Guideline guidelineImageCoursesEnd;

    @NonNull
    public final Guideline guidelineTextCoursesBegin;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    /**
     * Plain assignment; bind ensures none of the arguments is null.
     */
    public ItemDrawerMenuSchoolItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView description,
            @NonNull Guideline guidelineImageCoursesBegin,
            @NonNull Guideline guidelineImageCoursesEnd,
            @NonNull Guideline guidelineTextCoursesBegin,
            @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = rootView;
        this.description = description;
        this.guidelineImageCoursesBegin = guidelineImageCoursesBegin;
        this.guidelineImageCoursesEnd = guidelineImageCoursesEnd;
        this.guidelineTextCoursesBegin = guidelineTextCoursesBegin;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDrawerMenuSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the view gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerMenuSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_drawer_menu_school_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerMenuSchoolItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // A failed lookup jumps to the lines after this block; the return inside it is reached
        // only when every view was found.
        missingId:
        {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.guidelineImageCoursesBegin;
            Guideline guidelineImageCoursesBegin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineImageCoursesBegin == null) {
                break missingId;
            }

            id = R.id.guidelineImageCoursesEnd;
            Guideline guidelineImageCoursesEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineImageCoursesEnd == null) {
                break missingId;
            }

            id = R.id.guidelineTextCoursesBegin;
            Guideline guidelineTextCoursesBegin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTextCoursesBegin == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting rootView here means a root of another type raises ClassCastException, and
            // only after the six lookups pass.
            return new ItemDrawerMenuSchoolItemBinding((ConstraintLayout) rootView, description,
                    guidelineImageCoursesBegin, guidelineImageCoursesEnd, guidelineTextCoursesBegin,
                    image, text);
        }
        // id was last set to the failing lookup's ID, so the name is that view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
