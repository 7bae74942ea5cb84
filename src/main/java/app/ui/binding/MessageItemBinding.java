/*
 * Binds a message row: a FrameLayout root with an AppCompatImageView named arrow, two plain Views
 * named readSign and separator, and four TextViews. Both inflate overloads end in bind. bind looks
 * up the seven children by ID in a fixed order and records each ID before its lookup. On the first
 * miss it leaves the labeled block to throw a NullPointerException carrying that ID's resource
 * name. The root type is checked only by the cast at construction, after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView arrow;

    /**
     * A plain View, like separator, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View readSign;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTitle;

    public MessageItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView arrow,
            @NonNull View readSign, @NonNull View separator, @NonNull TextView textDate,
            @NonNull TextView textMessage, @NonNull TextView textName, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.readSign = readSign;
        this.separator = separator;
        this.textDate = textDate;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the FrameLayout root; attaching by hand needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it is the missing one.
        int id;
        missingId: {
            // The lookups run from arrow through textTitle, and the first ID found missing in that
            // order is the one reported.
            id = R.id.arrow;
            AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.readSign;
            View readSign = ViewBindings.findChildViewById(rootView, id);
            if (readSign == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Casting the root comes last, so a missing child is reported before a root that is
            // not a FrameLayout, which throws ClassCastException here.
            return new MessageItemBinding((FrameLayout) rootView, arrow, readSign, separator,
                    textDate, textMessage, textName, textTitle);
        }
        // Turns the failing ID into its resource name for the message, for example a name ending
        // in id/separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
