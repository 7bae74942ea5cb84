/*
 * Binds a layout that consists of one MKLoader view with no children. bind checks the argument for
 * null and casts it, and the same view fills both loader and rootView. No ID lookups take place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.tornetra.client.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    public final MKLoader loader;

    @NonNull
    public final MKLoader rootView;

    public ProgressBarBinding(@NonNull MKLoader rootView, @NonNull MKLoader loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public MKLoader getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the MKLoader itself; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Explicit check, with the parameter name as message, because @NonNull does not reject
        // null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException here.
        MKLoader loader = (MKLoader) rootView;

        return new ProgressBarBinding((MKLoader) rootView, loader);
    }
}
