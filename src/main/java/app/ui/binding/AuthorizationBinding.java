/*
 * Holds typed references to the views of the activity_authorization layout that bind looks up, so
 * callers reach the login form without searching the view tree again. Callers usually go through
 * inflate, which inflates the layout, optionally adds it to a parent and passes the root to bind;
 * bind can also be called directly on a root that is already inflated. bind checks the required
 * views one by one in a fixed order and either builds the binding from all of them or throws at
 * the first one that is absent. Every field is final and set once, and the included progress bar
 * is exposed as its own nested ProgressBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

/**
 * Immutable after construction: each field points at a view found once by bind, so reading a field
 * costs no search, but the references keep pointing at these views even if the screen later
 * inflates a new hierarchy.
 */
public final class AuthorizationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to NestedScrollView in bind; scrollContainer refers to this
   * same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView authText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView tornetraLogo;

  @NonNull
  public final LinearLayout gosAuthParameterClearCookie;

  @NonNull
  public final ImageView gosAuthParameterClearCookiesImage;

  @NonNull
  public final TextView gosAuthParameterClearCookiesText;

  @NonNull
  public final ImageView gouslugiIcon;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final ImageView imagePassword;

  @NonNull
  public final ImageView imageSchool;

  @NonNull
  public final CardView inputContainer;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final ImageView loginClear;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final EditText loginField;

  @NonNull
  public final CardView loginViaGosuslugi;

  @NonNull
  public final ConstraintLayout loginViaGosuslugiContainer;

  @NonNull
  public final ConstraintLayout loginViaGosuslugiDelimiter;

  @NonNull
  public final View loginViaGosuslugiDelimiterEnd;

  @NonNull
  public final View loginViaGosuslugiDelimiterStart;

  @NonNull
  public final AppCompatTextView loginViaGosuslugiDelimiterText;

  @NonNull
  public final TextView loginViaGosuslugiText;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group loginViaVendorGroup;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final AppCompatImageView passwordVisibility;

  /**
   * Binding of an included layout, built by ProgressBarBinding.bind from the view found under the
   * progressBarLayout id; views inside that layout are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ProgressBarBinding progressBarLayout;

  /**
   * Same object as rootView: bind takes it by casting the root instead of searching for it, so it
   * can never be reported as missing.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView schoolClear;

  @NonNull
  public final ConstraintLayout schoolContainer;

  @NonNull
  public final AppCompatEditText schoolField;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final LinearLayout vendorAuthContainer;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only stores what it is given and checks nothing; bind is the path that guarantees each view
   * was found. Many neighbouring parameters share a type (ImageView, ConstraintLayout, CardView),
   * so swapping two arguments still compiles and silently puts views in the wrong fields.
   */
  public AuthorizationBinding(@NonNull NestedScrollView rootView, @NonNull TextView authText,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView tornetraLogo,
      @NonNull LinearLayout gosAuthParameterClearCookie,
      @NonNull ImageView gosAuthParameterClearCookiesImage,
      @NonNull TextView gosAuthParameterClearCookiesText, @NonNull ImageView gouslugiIcon,
      @NonNull ImageView imageLogin, @NonNull ImageView imagePassword,
      @NonNull ImageView imageSchool, @NonNull CardView inputContainer,
      @NonNull AppCompatButton login, @NonNull ImageView loginClear,
      @NonNull ConstraintLayout loginContainer, @NonNull EditText loginField,
      @NonNull CardView loginViaGosuslugi,
      @NonNull ConstraintLayout loginViaGosuslugiContainer,
      @NonNull ConstraintLayout loginViaGosuslugiDelimiter,
      @NonNull View loginViaGosuslugiDelimiterEnd, @NonNull View loginViaGosuslugiDelimiterStart,
      @NonNull AppCompatTextView loginViaGosuslugiDelimiterText,
      @NonNull TextView loginViaGosuslugiText, @NonNull Group loginViaVendorGroup,
      @NonNull ConstraintLayout passwordContainer, @NonNull EditText passwordField,
      @NonNull AppCompatImageView passwordVisibility, @NonNull ProgressBarBinding progressBarLayout,
      @NonNull NestedScrollView scrollContainer, @NonNull ImageView schoolClear,
      @NonNull ConstraintLayout schoolContainer, @NonNull AppCompatEditText schoolField,
      @NonNull AppCompatTextView textVersion, @NonNull LinearLayout vendorAuthContainer,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.authText = authText;
    this.contentLayout = contentLayout;
    this.tornetraLogo = tornetraLogo;
    this.gosAuthParameterClearCookie = gosAuthParameterClearCookie;
    this.gosAuthParameterClearCookiesImage = gosAuthParameterClearCookiesImage;
    this.gosAuthParameterClearCookiesText = gosAuthParameterClearCookiesText;
    this.gouslugiIcon = gouslugiIcon;
    this.imageLogin = imageLogin;
    this.imagePassword = imagePassword;
    this.imageSchool = imageSchool;
    this.inputContainer = inputContainer;
    this.login = login;
    this.loginClear = loginClear;
    this.loginContainer = loginContainer;
    this.loginField = loginField;
    this.loginViaGosuslugi = loginViaGosuslugi;
    this.loginViaGosuslugiContainer = loginViaGosuslugiContainer;
    this.loginViaGosuslugiDelimiter = loginViaGosuslugiDelimiter;
    this.loginViaGosuslugiDelimiterEnd = loginViaGosuslugiDelimiterEnd;
    this.loginViaGosuslugiDelimiterStart = loginViaGosuslugiDelimiterStart;
    this.loginViaGosuslugiDelimiterText = loginViaGosuslugiDelimiterText;
    this.loginViaGosuslugiText = loginViaGosuslugiText;
    this.loginViaVendorGroup = loginViaVendorGroup;
    this.passwordContainer = passwordContainer;
    this.passwordField = passwordField;
    this.passwordVisibility = passwordVisibility;
    this.progressBarLayout = progressBarLayout;
    this.scrollContainer = scrollContainer;
    this.schoolClear = schoolClear;
    this.schoolContainer = schoolContainer;
    this.schoolField = schoolField;
    this.textVersion = textVersion;
    this.vendorAuthContainer = vendorAuthContainer;
    this.welcomeText = welcomeText;
  }

  /**
   * Returns the NestedScrollView root, the view to attach to a window or container; the narrower
   * return type spares callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so a non-null parent only supplies layout params during
   * inflation; attaching, when requested, is done afterwards with addView. Passing true with a
   * null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static AuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's descendants in the order below and returns a
   * binding only when all are present. rootView must be a NestedScrollView carrying every listed
   * id; otherwise bind throws a ClassCastException from the cast or a NullPointerException naming
   * the first absent id.
   */
  @NonNull
  public static AuthorizationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id being
    // searched; for example, if loginField is absent, id equals R.id.loginField when control
    // reaches the exception below.
    int id;
    // Labeled block used as a forward jump: each break missingId skips the return and lands on the
    // error path, avoiding a nested if for every view.
    missingId: {
      // Each step sets id before searching. findChildViewById is generic, and its result is cast
      // to the declared local type at the assignment, so a view with the right id but the wrong
      // class fails with ClassCastException rather than coming back as null.
      id = R.id.authText;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tornetraLogo;
      CardView tornetraLogo = ViewBindings.findChildViewById(rootView, id);
      if (tornetraLogo == null) {
        break missingId;
      }

      id = R.id.gosAuthParameterClearCookie;
      LinearLayout gosAuthParameterClearCookie = ViewBindings.findChildViewById(rootView, id);
      if (gosAuthParameterClearCookie == null) {
        break missingId;
      }

      id = R.id.gosAuthParameterClearCookiesImage;
      ImageView gosAuthParameterClearCookiesImage = ViewBindings.findChildViewById(rootView, id);
      if (gosAuthParameterClearCookiesImage == null) {
        break missingId;
      }

      id = R.id.gosAuthParameterClearCookiesText;
      TextView gosAuthParameterClearCookiesText = ViewBindings.findChildViewById(rootView, id);
      if (gosAuthParameterClearCookiesText == null) {
        break missingId;
      }

      id = R.id.gouslugiIcon;
      ImageView gouslugiIcon = ViewBindings.findChildViewById(rootView, id);
      if (gouslugiIcon == null) {
        break missingId;
      }

      id = R.id.image_login;
      ImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.image_password;
      ImageView imagePassword = ViewBindings.findChildViewById(rootView, id);
      if (imagePassword == null) {
        break missingId;
      }

      id = R.id.image_school;
      ImageView imageSchool = ViewBindings.findChildViewById(rootView, id);
      if (imageSchool == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      CardView inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginClear;
      ImageView loginClear = ViewBindings.findChildViewById(rootView, id);
      if (loginClear == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginField;
      EditText loginField = ViewBindings.findChildViewById(rootView, id);
      if (loginField == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugi;
      CardView loginViaGosuslugi = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugi == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiContainer;
      ConstraintLayout loginViaGosuslugiContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiContainer == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiDelimiter;
      ConstraintLayout loginViaGosuslugiDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiDelimiter == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiDelimiterEnd;
      View loginViaGosuslugiDelimiterEnd = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiDelimiterEnd == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiDelimiterStart;
      View loginViaGosuslugiDelimiterStart = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiDelimiterStart == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiDelimiterText;
      AppCompatTextView loginViaGosuslugiDelimiterText = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiDelimiterText == null) {
        break missingId;
      }

      id = R.id.loginViaGosuslugiText;
      TextView loginViaGosuslugiText = ViewBindings.findChildViewById(rootView, id);
      if (loginViaGosuslugiText == null) {
        break missingId;
      }

      id = R.id.loginViaVendorGroup;
      Group loginViaVendorGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginViaVendorGroup == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordVisibility;
      AppCompatImageView passwordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibility == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      // Kept as a plain View because the included layout is bound separately on the next step.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own missing-view exception for ids
      // inside the included layout, before any later id in this method is checked.
      ProgressBarBinding binding_progressBarLayout = ProgressBarBinding.bind(progressBarLayout);

      // No lookup and no null check, so this step can never break out of the block; a root of
      // another type throws ClassCastException here.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.schoolClear;
      ImageView schoolClear = ViewBindings.findChildViewById(rootView, id);
      if (schoolClear == null) {
        break missingId;
      }

      id = R.id.schoolContainer;
      ConstraintLayout schoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolContainer == null) {
        break missingId;
      }

      id = R.id.schoolField;
      AppCompatEditText schoolField = ViewBindings.findChildViewById(rootView, id);
      if (schoolField == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.vendorAuthContainer;
      LinearLayout vendorAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorAuthContainer == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // so the rootView and scrollContainer fields hold the same object.
      return new AuthorizationBinding((NestedScrollView) rootView, authText, contentLayout,
          tornetraLogo, gosAuthParameterClearCookie, gosAuthParameterClearCookiesImage,
          gosAuthParameterClearCookiesText, gouslugiIcon, imageLogin, imagePassword, imageSchool,
          inputContainer, login, loginClear, loginContainer, loginField, loginViaGosuslugi,
          loginViaGosuslugiContainer, loginViaGosuslugiDelimiter, loginViaGosuslugiDelimiterEnd,
          loginViaGosuslugiDelimiterStart, loginViaGosuslugiDelimiterText, loginViaGosuslugiText,
          loginViaVendorGroup, passwordContainer, passwordField, passwordVisibility,
          binding_progressBarLayout, scrollContainer, schoolClear, schoolContainer, schoolField,
          textVersion, vendorAuthContainer, welcomeText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind is called, rather than leaving a null in a @NonNull
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
