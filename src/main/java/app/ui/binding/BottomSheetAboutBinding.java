/*
 * Binds the views of the bottom_sheet_about layout: three icon buttons, a logo, several text views
 * and a title bar. inflate builds the layout from the resource and passes its root to bind. bind
 * runs nine child lookups in a fixed order and stops at the first one that finds nothing. An
 * instance keeps only the final references it was built with, and the LinearLayoutCompat root is
 * stored both as rootView and as layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Found through R.id.textTitle. It is a different view from titleView, which comes from
   * R.id.title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ConstraintLayout titleLayout;

  public BottomSheetAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat layout,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView doneButton,
      @NonNull ImageView logoImage, @NonNull AppCompatTextView infoText,
      @NonNull TextView titleText, @NonNull TextView versionText,
      @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layout = layout;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.logoImage = logoImage;
    this.infoText = infoText;
    this.titleText = titleText;
    this.versionText = versionText;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true it must not be
    // null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAboutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being sought, so the code after the block can name
    // the view that was missing. For example, if back, close and done are found but imageLogo is
    // not, the message names imageLogo.
    missingId: {
      // Field names do not always match ids: backButton comes from back, closeButton from close,
      // doneButton from done and logoImage from imageLogo. Search the layout by the id on the
      // left.
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat this throws ClassCastException before any of the
      // lookups that follow.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      // The generic result is cast to the declared type when assigned, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.textInfo;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BottomSheetAboutBinding((LinearLayoutCompat) rootView, backButton, layout,
          closeButton, doneButton, logoImage, infoText, titleText, versionText, titleView,
          titleLayout);
    }
    // getResourceName turns the numeric id into a readable name for the message. A missing view is
    // reported as NullPointerException, so code that handles this failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
