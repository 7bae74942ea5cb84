/*
 * Connects the bottom_sheet_input_field layout to typed fields for its image buttons, images, edit
 * field, inner layouts and labels. inflate builds the tree and hands its root to bind, which
 * checks ten child IDs in a fixed order. bind throws a NullPointerException naming the first one
 * that is absent. When all are present, the constructor receives the root LinearLayoutCompat
 * twice, so root and container are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetInputFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView back;

    /**
     * Same object as root; bind passes its single cast of the root view for both parameters.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView done;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final ImageView imageInput;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ConstraintLayout inputView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatTextView wrongCaseInfo;

    /**
     * Only assigns fields; the non-null guarantee for each argument comes from the checks in bind.
     */
    public BottomSheetInputFieldBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView back,
            @NonNull LinearLayoutCompat container,
            @NonNull AppCompatImageView close,
            @NonNull AppCompatImageView done,
            @NonNull ImageView imageClear,
            @NonNull ImageView imageInput,
            @NonNull EditText inputField,
            @NonNull ConstraintLayout inputView,
            @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout titleLayout,
            @NonNull AppCompatTextView wrongCaseInfo) {
        this.root = rootView;
        this.back = back;
        this.container = container;
        this.close = close;
        this.done = done;
        this.imageClear = imageClear;
        this.imageInput = imageInput;
        this.inputField = inputField;
        this.inputView = inputView;
        this.title = title;
        this.titleLayout = titleLayout;
        this.wrongCaseInfo = wrongCaseInfo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the caller must supply a parent, since the view is attached through
     * parent.addView rather than by the inflater.
     */
    @NonNull
    public static BottomSheetInputFieldBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind expects, while parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.bottom_sheet_input_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInputFieldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name
        int id;
        // Lookups run in this order, and the first null jumps past the return to the error path
        // with id naming that view. Later views are not checked, so a layout missing both close
        // and title reports only close.
        missingId:
        {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The root is cast only after back is found, so a missing back is reported first;
            // otherwise a root that is not a LinearLayoutCompat raises ClassCastException here.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.done;
            AppCompatImageView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.imageClear;
            ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.imageInput;
            ImageView imageInput = ViewBindings.findChildViewById(rootView, id);
            if (imageInput == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.inputView;
            ConstraintLayout inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.wrongCaseInfo;
            AppCompatTextView wrongCaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (wrongCaseInfo == null) {
                break missingId;
            }

            // container fills both the root and the container argument, which makes those two
            // fields identical.
            return new BottomSheetInputFieldBinding(container, back, container, close, done, imageClear,
                    imageInput, inputField, inputView, title, titleLayout, wrongCaseInfo);
        }
        // id still holds the ID whose lookup returned null, so this resource name identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
