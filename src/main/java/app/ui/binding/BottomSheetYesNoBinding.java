/*
 * Wraps the bottom_sheet_yes_no layout in a holder of typed view references. The root is a
 * vertical LinearLayoutCompat that holds back, close and done image views, a RecyclerView, a title
 * text and a title layout. inflate produces the tree and always delegates to bind. bind resolves
 * six children by ID in a fixed order and either returns the holder or throws on the first one
 * absent. The root is exposed twice, as root and as container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetYesNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  public BottomSheetYesNoBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView done,
      @NonNull RecyclerView list, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.root = root;
    this.back = back;
    this.container = container;
    this.close = close;
    this.done = done;
    this.list = list;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params. The root is attached separately,
    // so the view passed on is the layout root, which bind must cast to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.bottom_sheet_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast below throws ClassCastException. The lookup
   * order matters only for error reporting: if both done and list are missing, the message names
   * done because it is checked first.
   */
  @NonNull
  public static BottomSheetYesNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root itself fills container. It sits between two lookups but cannot fail, so it never
      // triggers the break.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatImageView done = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BottomSheetYesNoBinding((LinearLayoutCompat) rootView, back, container, close,
          done, list, title, titleLayout);
    }
    // Reached only through a break. id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
