/*
 * Binds a layout whose FrameLayout root contains one RecyclerView under ID list. inflate loads the
 * layout and passes its root to bind. bind finds the RecyclerView and returns the holder, or
 * throws a NullPointerException carrying the ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class ImageSelectorItemBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout rootView;

    public ImageSelectorItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens through addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.configuration_image_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectorItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block exits early only when list is missing.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root cast runs only after list is found, so a missing child is reported before a
            // wrong root type.
            return new ImageSelectorItemBinding((FrameLayout) rootView, list);
        }
        // Looks up the resource name of the ID that failed, so the message names it rather than
        // giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
