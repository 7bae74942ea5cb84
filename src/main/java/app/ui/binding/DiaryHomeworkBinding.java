/*
 * Binds the item_diary_homework layout. inflate builds the view tree, and bind finds
 * imageHomework, recyclerFilesAndResources and textHomework by id, then builds the binding. A
 * lookup that comes back empty stops binding with a NullPointerException naming the missing id,
 * which bind takes from the id variable set just before each search.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class DiaryHomeworkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageHomework;

    /**
     * Not a child: bind fills this with the root ConstraintLayout itself, so it and rootLayout are
     * the same object.
     */
    @NonNull
    public final ConstraintLayout homeworkLayout;

    @NonNull
    public final RecyclerView recyclerFilesAndResources;

    @NonNull
    public final TextView textHomework;

    public DiaryHomeworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageHomework, @NonNull ConstraintLayout homeworkLayout,
            @NonNull RecyclerView recyclerFilesAndResources, @NonNull TextView textHomework) {
        this.rootLayout = rootView;
        this.imageHomework = imageHomework;
        this.homeworkLayout = homeworkLayout;
        this.recyclerFilesAndResources = recyclerFilesAndResources;
        this.textHomework = textHomework;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies LayoutParams. Attaching
        // is done by addView when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryHomeworkBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves the failing id behind for the
        // error message after the block.
        missingId: {
            id = R.id.imageHomework;
            AppCompatImageView imageHomework = ViewBindings.findChildViewById(rootView, id);
            if (imageHomework == null) {
                break missingId;
            }

            // There is no lookup here because ViewBindings.findChildViewById only searches below
            // the root; the cast fails with ClassCastException if the root is another type.
            ConstraintLayout homeworkLayout = (ConstraintLayout) rootView;

            id = R.id.recyclerFilesAndResources;
            RecyclerView recyclerFilesAndResources = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFilesAndResources == null) {
                break missingId;
            }

            id = R.id.textHomework;
            TextView textHomework = ViewBindings.findChildViewById(rootView, id);
            if (textHomework == null) {
                break missingId;
            }

            return new DiaryHomeworkBinding((ConstraintLayout) rootView, imageHomework, homeworkLayout,
                    recyclerFilesAndResources, textHomework);
        }
        // Converts the id of the first missing view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
