package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class DialogGooglePlayServicesBinding implements ViewBinding {
  /**
   * Root of the dialog, obtained by casting in bind rather than by an id lookup.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textCopyright;

  /**
   * A plain TextView here, so any TextView under id textInfo is accepted.
   */
  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersion;

  public DialogGooglePlayServicesBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageLogo, @NonNull TextView textCopyright, @NonNull TextView textInfo,
      @NonNull TextView textTitle, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textCopyright = textCopyright;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGooglePlayServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGooglePlayServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog root; a given parent only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_google_play_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGooglePlayServicesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Checks run imageLogo, textCopyright, textInfo, textTitle, textVersion; if both textInfo and
    // textVersion are missing, only textInfo is reported.
    missingId: {
      id = R.id.imageLogo;
      ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textCopyright;
      TextView textCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ScrollView; a root of another class throws ClassCastException here,
      // after all five lookups have passed.
      return new DialogGooglePlayServicesBinding((ScrollView) rootView, imageLogo, textCopyright,
          textInfo, textTitle, textVersion);
    }
    // Runs only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
