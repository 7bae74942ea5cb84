/*
 * Binds the activity_send_message layout, exposing views such as chipsContainer, the edTheme and
 * edTextMessage inputs, the reply views, fabUploadFile and uploadedFilesRecycler. inflate creates
 * the tree, and bind finds each child by id in a fixed order, building the binding only when every
 * lookup succeeds. The view under R.id.toolbarLayout is found as a plain View and wrapped in a
 * ToolbarBinding, so this binding exposes it as a nested binding rather than a view. The first
 * missing id stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SendMessageBinding implements ViewBinding {
    /**
     * The root CoordinatorLayout returned by getRoot; the coordinatorLayout field below is the
     * same object.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final FlexboxLayout chipsContainer;

    @NonNull
    public final ConstraintLayout containerTo;

    @NonNull
    public final EditText edTextMessage;

    @NonNull
    public final EditText edTheme;

    @NonNull
    public final FloatingActionButton fabUploadFile;

    @NonNull
    public final FrameLayout flexContainer;

    @NonNull
    public final ImageView imageReceivers;

    @NonNull
    public final ImageView imageReply;

    @NonNull
    public final LinearLayout layoutInput;

    @NonNull
    public final ConstraintLayout layoutReply;

    @NonNull
    public final NestedScrollView mesageContentContainer;

    /**
     * Set by bind to the root itself rather than found by id, so it always equals rootLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView textReply;

    @NonNull
    public final TextView textReplyDate;

    @NonNull
    public final TextView textReplyName;

    /**
     * A nested binding over the toolbar view, not the view itself; its root is the view bind found
     * under R.id.toolbarLayout.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final View underlineTheme;

    @NonNull
    public final View underlineTo;

    @NonNull
    public final RecyclerView uploadedFilesRecycler;

    /**
     * Stores the given views and the toolbar binding as they are, with no null or type checks.
     * Several parameters share a type, such as the TextViews and the plain Views, so an argument
     * swapped in a call would still compile. The order in bind must therefore match this parameter
     * list exactly.
     */
    public SendMessageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FlexboxLayout chipsContainer, @NonNull ConstraintLayout containerTo,
            @NonNull EditText edTextMessage, @NonNull EditText edTheme,
            @NonNull FloatingActionButton fabUploadFile, @NonNull FrameLayout flexContainer,
            @NonNull ImageView imageReceivers, @NonNull ImageView imageReply,
            @NonNull LinearLayout layoutInput, @NonNull ConstraintLayout layoutReply,
            @NonNull NestedScrollView mesageContentContainer,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textReply,
            @NonNull TextView textReplyDate, @NonNull TextView textReplyName,
            @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvTheme,
            @NonNull TextView tvTo, @NonNull View underlineTheme, @NonNull View underlineTo,
            @NonNull RecyclerView uploadedFilesRecycler) {
        this.rootLayout = rootView;
        this.chipsContainer = chipsContainer;
        this.containerTo = containerTo;
        this.edTextMessage = edTextMessage;
        this.edTheme = edTheme;
        this.fabUploadFile = fabUploadFile;
        this.flexContainer = flexContainer;
        this.imageReceivers = imageReceivers;
        this.imageReply = imageReply;
        this.layoutInput = layoutInput;
        this.layoutReply = layoutReply;
        this.mesageContentContainer = mesageContentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.textReply = textReply;
        this.textReplyDate = textReplyDate;
        this.textReplyName = textReplyName;
        this.toolbarLayout = toolbarLayout;
        this.tvTheme = tvTheme;
        this.tvTo = tvTo;
        this.underlineTheme = underlineTheme;
        this.underlineTo = underlineTo;
        this.uploadedFilesRecycler = uploadedFilesRecycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only shapes LayoutParams. addView runs
        // only when attachToParent is true, and throws a NullPointerException if parent is then
        // null.
        View root = inflater.inflate(R.layout.activity_send_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves the missing id in place. For example, if
        // textReply is absent, every lookup up to mesageContentContainer has succeeded, id is
        // R.id.textReply, and the later views are never searched for.
        missingId: {
            id = R.id.chipsContainer;
            FlexboxLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipsContainer == null) {
                break missingId;
            }

            id = R.id.containerTo;
            ConstraintLayout containerTo = ViewBindings.findChildViewById(rootView, id);
            if (containerTo == null) {
                break missingId;
            }

            id = R.id.edTextMessage;
            EditText edTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (edTextMessage == null) {
                break missingId;
            }

            id = R.id.edTheme;
            EditText edTheme = ViewBindings.findChildViewById(rootView, id);
            if (edTheme == null) {
                break missingId;
            }

            id = R.id.fabUploadFile;
            FloatingActionButton fabUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (fabUploadFile == null) {
                break missingId;
            }

            id = R.id.flexContainer;
            FrameLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
            if (flexContainer == null) {
                break missingId;
            }

            id = R.id.imageReceivers;
            ImageView imageReceivers = ViewBindings.findChildViewById(rootView, id);
            if (imageReceivers == null) {
                break missingId;
            }

            id = R.id.imageReply;
            ImageView imageReply = ViewBindings.findChildViewById(rootView, id);
            if (imageReply == null) {
                break missingId;
            }

            id = R.id.layoutInput;
            LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.layoutReply;
            ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
            if (layoutReply == null) {
                break missingId;
            }

            id = R.id.mesageContentContainer;
            NestedScrollView mesageContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mesageContentContainer == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, because findChildViewById searches only
            // below the root; it needs no null check since rootView is the method's own argument.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.textReply;
            TextView textReply = ViewBindings.findChildViewById(rootView, id);
            if (textReply == null) {
                break missingId;
            }

            id = R.id.textReplyDate;
            TextView textReplyDate = ViewBindings.findChildViewById(rootView, id);
            if (textReplyDate == null) {
                break missingId;
            }

            id = R.id.textReplyName;
            TextView textReplyName = ViewBindings.findChildViewById(rootView, id);
            if (textReplyName == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Looked up as a plain View, and only its presence is checked here.
            // ToolbarBinding.bind below builds the nested binding, and any exception it throws
            // passes straight out of this method instead of through the missingId path.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.tvTheme;
            TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTheme == null) {
                break missingId;
            }

            id = R.id.tvTo;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.underlineTheme;
            View underlineTheme = ViewBindings.findChildViewById(rootView, id);
            if (underlineTheme == null) {
                break missingId;
            }

            id = R.id.underlineTo;
            View underlineTo = ViewBindings.findChildViewById(rootView, id);
            if (underlineTo == null) {
                break missingId;
            }

            id = R.id.uploadedFilesRecycler;
            RecyclerView uploadedFilesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (uploadedFilesRecycler == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or this cast throws ClassCastException;
            // binding_toolbarLayout fills the slot of the toolbarLayout field.
            return new SendMessageBinding((CoordinatorLayout) rootView, chipsContainer, containerTo,
                    edTextMessage, edTheme, fabUploadFile, flexContainer, imageReceivers, imageReply,
                    layoutInput, layoutReply, mesageContentContainer, coordinatorLayout, textReply,
                    textReplyDate, textReplyName, binding_toolbarLayout, tvTheme, tvTo,
                    underlineTheme, underlineTo, uploadedFilesRecycler);
        }
        // Names the first id that was not found, as held in id at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
