/*
 * Binds the views of the dialog_about_app layout, whose root is a ScrollView, into final typed
 * fields. inflate creates the tree and calls bind. bind looks up ten views by id in alphabetical
 * order of their names, stops at the first one missing and reports its resource name in a
 * NullPointerException. Fields are set once in the constructor, so a binding stays tied to the
 * tree it was made from, and a new inflation needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class DialogAboutAppBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; it is not one of the ten looked-up views and is
   * obtained by a cast in bind.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView emailLink;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView phoneLink;

  @NonNull
  public final TextView supportDescription;

  @NonNull
  public final TextView supportLink;

  @NonNull
  public final TextView textCopyright;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so the view under id textInfo must
   * be of that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView workHours;

  /**
   * Stores the given views without checking them; bind is the path that makes sure they come from
   * one inflated tree.
   */
  public DialogAboutAppBinding(@NonNull ScrollView rootView, @NonNull TextView emailLink,
      @NonNull ImageView imageLogo, @NonNull TextView phoneLink,
      @NonNull TextView supportDescription, @NonNull TextView supportLink,
      @NonNull TextView textCopyright, @NonNull AppCompatTextView textInfo,
      @NonNull TextView textTitle, @NonNull TextView textVersion, @NonNull TextView workHours) {
    this.rootView = rootView;
    this.emailLink = emailLink;
    this.imageLogo = imageLogo;
    this.phoneLink = phoneLink;
    this.supportDescription = supportDescription;
    this.supportLink = supportLink;
    this.textCopyright = textCopyright;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the inflater returns the
    // inflated root for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutAppBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Lookup order decides which id is reported when several are missing: with both phoneLink and
    // workHours absent, the message names phoneLink.
    missingId: {
      id = R.id.emailLink;
      TextView emailLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.phoneLink;
      TextView phoneLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLink == null) {
        break missingId;
      }

      id = R.id.supportDescription;
      TextView supportDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportDescription == null) {
        break missingId;
      }

      id = R.id.supportLink;
      TextView supportLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportLink == null) {
        break missingId;
      }

      id = R.id.textCopyright;
      TextView textCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.textInfo;
      AppCompatTextView textInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.workHours;
      TextView workHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workHours == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the tree handed to bind has a root of
      // another class, even after all ten lookups have passed.
      return new DialogAboutAppBinding((ScrollView) rootView, emailLink, imageLogo, phoneLink,
          supportDescription, supportLink, textCopyright, textInfo, textTitle, textVersion,
          workHours);
    }
    // id holds the last value assigned before the break, which is the id just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
