/*
 * Binds a layout whose LinearLayout root contains one TextView under ID text. inflate loads the
 * layout and passes its root to bind. The layout field is the root itself, so bind performs one
 * lookup and throws a NullPointerException with the ID's resource name if the TextView is missing.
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

public final class SchoolSelectionSubtitleItemBinding implements ViewBinding {
    /**
     * The same object as rootView, since bind assigns both from the root.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public SchoolSelectionSubtitleItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolSelectionSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolSelectionSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.school_selection_subtitle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolSelectionSubtitleItemBinding bind(@NonNull View rootView) {
        // Runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when text exists.
        LinearLayout layout = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Both rootView and layout receive the same reference.
            return new SchoolSelectionSubtitleItemBinding((LinearLayout) rootView, layout, text);
        }
        // The message gives the resource name of text's ID, the only one this bind looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
