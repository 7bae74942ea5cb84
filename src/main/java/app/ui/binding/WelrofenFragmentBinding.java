/*
 * Gives typed access to the fragment_welrofen layout, whose root is a NestedScrollView. Both
 * inflate methods inflate the layout without attaching, optionally add it to a parent, and pass
 * the root to bind. bind resolves ten children by ID in declaration order, including two
 * constraint Barrier views and an MKLoader progress view, and stops at the first absent one with a
 * NullPointerException. The root itself is not looked up but cast, so a layout with a different
 * root type fails with ClassCastException after the child checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds fragment_welrofen; all eleven views are required and resolved by bind.
 */
public final class WelrofenFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonDetachWelrofen;

  @NonNull
  public final AppCompatButton buttonLinkWelrofen;

  @NonNull
  public final AppCompatButton buttonToWelrofen;

  @NonNull
  public final ConstraintLayout buttonsLinkedWelrofenLayout;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout Barrier is a layout helper, so this field serves positioning rules rather
   * than visible content.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as MKLoader from the mkloader library, so the view under this ID must be of that class.
   */
  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView title;

  public WelrofenFragmentBinding(@NonNull final NestedScrollView rootView,
      @NonNull final AppCompatButton buttonDetachWelrofen,
      @NonNull final AppCompatButton buttonLinkWelrofen,
      @NonNull final AppCompatButton buttonToWelrofen,
      @NonNull final ConstraintLayout buttonsLinkedWelrofenLayout, @NonNull final TextView description,
      @NonNull final Barrier endBarrier, @NonNull final LinearLayout infoLayout,
      @NonNull final MKLoader progressBar, @NonNull final Barrier startBarrier,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.buttonDetachWelrofen = buttonDetachWelrofen;
    this.buttonLinkWelrofen = buttonLinkWelrofen;
    this.buttonToWelrofen = buttonToWelrofen;
    this.buttonsLinkedWelrofenLayout = buttonsLinkedWelrofenLayout;
    this.description = description;
    this.endBarrier = endBarrier;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.startBarrier = startBarrier;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelrofenFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelrofenFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps the return value the NestedScrollView root instead of parent.
    final View root = inflater.inflate(R.layout.fragment_welrofen, parent, false);
    // Only a true flag triggers addView, which requires the parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelrofenFragmentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so that, after break missingId, it names the view that
    // failed.
    missingId: {
      id = R.id.buttonDetachWelrofen;
      final AppCompatButton buttonDetachWelrofen = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetachWelrofen == null) {
        break missingId;
      }

      id = R.id.buttonLinkWelrofen;
      final AppCompatButton buttonLinkWelrofen = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkWelrofen == null) {
        break missingId;
      }

      id = R.id.buttonToWelrofen;
      final AppCompatButton buttonToWelrofen = ViewBindings.findChildViewById(rootView, id);
      if (buttonToWelrofen == null) {
        break missingId;
      }

      id = R.id.buttonsLinkedWelrofenLayout;
      final ConstraintLayout buttonsLinkedWelrofenLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinkedWelrofenLayout == null) {
        break missingId;
      }

      id = R.id.description;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      // Barriers are looked up like any other view and are required, so a layout without
      // endBarrier fails here even though a barrier draws nothing.
      final Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Example: if progressBar is absent, seven lookups succeed and the block is left with id set
      // to R.id.progressBar, so the message names that ID.
      final MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      final Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all ten lookups return non-null.
      return new WelrofenFragmentBinding((NestedScrollView) rootView, buttonDetachWelrofen,
          buttonLinkWelrofen, buttonToWelrofen, buttonsLinkedWelrofenLayout, description, endBarrier,
          infoLayout, progressBar, startBarrier, title);
    }
    // Converting the integer ID to its package:type/entry name makes the message readable without
    // a lookup table.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
