/*
 * Binds the views of the bottom_sheet_calendar_legend layout, a bottom sheet with the same three
 * icon buttons and title bar as the about sheet plus six info text views. inflate creates the
 * layout and passes its root to bind. bind checks eleven child ids one by one and builds the
 * binding only if all of them are found. The LinearLayoutCompat root is kept twice, as rootView
 * and as layout, and every field is final after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetCalendarLegendBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final AppCompatTextView info1Text;

  @NonNull
  public final AppCompatTextView info2Text;

  @NonNull
  public final AppCompatTextView info3Text;

  /**
   * Comes from R.id.textInfo3_1. The ids textInfo3_2 and textInfo3_3 map to info32Text and
   * info33Text in the same way.
   */
  @NonNull
  public final AppCompatTextView info31Text;

  @NonNull
  public final AppCompatTextView info32Text;

  @NonNull
  public final AppCompatTextView info33Text;

  /**
   * Here titleText comes from R.id.title, whereas in BottomSheetAboutBinding titleText comes from
   * textTitle and R.id.title becomes titleView.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  public BottomSheetCalendarLegendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat layout,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView doneButton,
      @NonNull AppCompatTextView info1Text, @NonNull AppCompatTextView info2Text,
      @NonNull AppCompatTextView info3Text, @NonNull AppCompatTextView info31Text,
      @NonNull AppCompatTextView info32Text, @NonNull AppCompatTextView info33Text,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layout = layout;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.info1Text = info1Text;
    this.info2Text = info2Text;
    this.info3Text = info3Text;
    this.info31Text = info31Text;
    this.info32Text = info32Text;
    this.info33Text = info33Text;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to work out layout params and never attaches. The manual
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_calendar_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarLegendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still holding the id
    // that was not found. For example, if textInfo3_2 is absent, the error names textInfo3_2 and
    // the views after it are never looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast runs right after the back lookup, so a root that is not a LinearLayoutCompat
      // throws ClassCastException before close and the other ids are checked.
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

      id = R.id.textInfo1;
      // A view with this id that is not an AppCompatTextView fails with ClassCastException on
      // assignment, not with the missing-view error.
      AppCompatTextView info1Text = ViewBindings.findChildViewById(rootView, id);
      if (info1Text == null) {
        break missingId;
      }

      id = R.id.textInfo2;
      AppCompatTextView info2Text = ViewBindings.findChildViewById(rootView, id);
      if (info2Text == null) {
        break missingId;
      }

      id = R.id.textInfo3;
      AppCompatTextView info3Text = ViewBindings.findChildViewById(rootView, id);
      if (info3Text == null) {
        break missingId;
      }

      id = R.id.textInfo3_1;
      AppCompatTextView info31Text = ViewBindings.findChildViewById(rootView, id);
      if (info31Text == null) {
        break missingId;
      }

      id = R.id.textInfo3_2;
      AppCompatTextView info32Text = ViewBindings.findChildViewById(rootView, id);
      if (info32Text == null) {
        break missingId;
      }

      id = R.id.textInfo3_3;
      AppCompatTextView info33Text = ViewBindings.findChildViewById(rootView, id);
      if (info33Text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BottomSheetCalendarLegendBinding((LinearLayoutCompat) rootView, backButton, layout,
          closeButton, doneButton, info1Text, info2Text, info3Text, info31Text, info32Text,
          info33Text, titleText, titleLayout);
    }
    // The message gives the resource name in package:id/entry form, and the failure is raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
