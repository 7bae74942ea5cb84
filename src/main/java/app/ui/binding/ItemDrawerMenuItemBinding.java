/*
 * Binds one drawer menu row laid out by item_drawer_menu_item: three guidelines, an image, a text
 * and a badge text. inflate inflates the row and passes its root to bind. bind looks up the six
 * children by ID in declaration order and throws a NullPointerException with the resource name of
 * the first one that returns null. getRoot hands back the row's ConstraintLayout.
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

public final class ItemDrawerMenuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Required like the visible views: if this guideline's ID is absent from the layout, bind
     * throws.
     */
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

    @NonNull
    public final TextView textBadge;

    public ItemDrawerMenuItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineImageCoursesBegin,
            @NonNull Guideline guidelineImageCoursesEnd,
            @NonNull Guideline guidelineTextCoursesBegin,
            @NonNull ImageView image,
            @NonNull TextView text,
            @NonNull TextView textBadge) {
        this.root = rootView;
        this.guidelineImageCoursesBegin = guidelineImageCoursesBegin;
        this.guidelineImageCoursesEnd = guidelineImageCoursesEnd;
        this.guidelineTextCoursesBegin = guidelineTextCoursesBegin;
        this.image = image;
        this.text = text;
        this.textBadge = textBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the row root instead of parent, since attachToRoot is false. parent only
        // supplies layout parameters unless attachToParent asks for the addView below, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_drawer_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerMenuItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // The checks run top to bottom, so with both image and textBadge missing, the exception
        // names only the image ID.
        missingId:
        {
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

            id = R.id.textBadge;
            TextView textBadge = ViewBindings.findChildViewById(rootView, id);
            if (textBadge == null) {
                break missingId;
            }

            // The root cast runs after all six children are found, so a root that is not a
            // ConstraintLayout only fails at this point, with ClassCastException.
            return new ItemDrawerMenuItemBinding((ConstraintLayout) rootView, guidelineImageCoursesBegin,
                    guidelineImageCoursesEnd, guidelineTextCoursesBegin, image, text, textBadge);
        }
        // getResourceName turns the int held in id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
