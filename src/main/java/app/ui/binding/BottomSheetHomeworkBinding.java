/*
 * Wraps the bottom_sheet_homework layout in an object with one typed field per view that other
 * code needs. Both inflate overloads build the view tree and then call bind. bind finds every
 * required child by ID and throws a NullPointerException naming the first one that is absent;
 * otherwise it passes them all to the constructor. The root ConstraintLayout is stored twice, as
 * root and as container, so both fields refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetHomeworkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same ConstraintLayout as root, because bind casts the root view once and passes it
     * for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View buttonSeparator;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final TextView homeworkText;

    @NonNull
    public final RecyclerView recyclerFilesAndResources;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    /**
     * Only assigns; the checks that make each argument non-null live in bind.
     */
    public BottomSheetHomeworkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull View buttonSeparator,
            @NonNull TextView copyButton,
            @NonNull TextView homeworkText,
            @NonNull RecyclerView recyclerFilesAndResources,
            @NonNull View separator,
            @NonNull TextView title) {
        this.root = rootView;
        this.container = container;
        this.buttonSeparator = buttonSeparator;
        this.copyButton = copyButton;
        this.homeworkText = homeworkText;
        this.recyclerFilesAndResources = recyclerFilesAndResources;
        this.separator = separator;
        this.title = title;
    }

    /**
     * Returns the view that inflate created or that was handed to bind, typed as the layout's root
     * ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetHomeworkBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root rather than the parent,
        // and bind needs that root. parent is still used to build layout parameters. Attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetHomeworkBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the missing-view checks run.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // A null lookup breaks out of this block with id left on that view, so only the first gap
        // in this order is named: if copy_button and title are both absent, the message names
        // copy_button.
        missingId:
        {
            id = R.id.button_separator;
            View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeparator == null) {
                break missingId;
            }

            id = R.id.copy_button;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.homework_text;
            TextView homeworkText = ViewBindings.findChildViewById(rootView, id);
            if (homeworkText == null) {
                break missingId;
            }

            id = R.id.recyclerFilesAndResources;
            RecyclerView recyclerFilesAndResources = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFilesAndResources == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new BottomSheetHomeworkBinding((ConstraintLayout) rootView, container, buttonSeparator,
                    copyButton, homeworkText, recyclerFilesAndResources, separator, title);
        }
        // Converts the numeric ID into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
