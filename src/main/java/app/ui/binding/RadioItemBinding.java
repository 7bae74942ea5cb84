/*
 * Binds a layout whose LinearLayout root contains two AppCompatImageViews, image and radioSign,
 * and a TextView named text. inflate loads the layout and delegates to bind. bind finds the three
 * children by ID in that order, stops at the first missing one and throws a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView radioSign;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public RadioItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView radioSign, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.radioSign = radioSign;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the LinearLayout root; attaching by hand needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.configuration_radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // Set before each of the three lookups, so after a break it identifies the child that was
        // missing.
        int id;
        missingId: {
            // image is checked first and text last; if image and text are both absent, the message
            // names image.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.radioSign;
            AppCompatImageView radioSign = ViewBindings.findChildViewById(rootView, id);
            if (radioSign == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once every child was found.
            return new RadioItemBinding((LinearLayout) rootView, image, radioSign, text);
        }
        // The failing ID becomes its resource name in the message rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
