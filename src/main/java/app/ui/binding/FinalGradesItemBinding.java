/*
 * Binds a final-grades cell, a FrameLayout root holding one text view for the value. bind checks
 * for that single child and otherwise reports its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tornetra.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinalGradesItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; both constructor parameters receive the cast root.
   */
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final AppCompatTextView value;

  public FinalGradesItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.item = item;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalGradesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalGradesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.final_grades_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalGradesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before the
      // ID check.
      FrameLayout item = (FrameLayout) rootView;

      // id is assigned inside the argument, so it is already set if the null check below breaks to
      // the error path.
      AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = R.id.tvValue);
      if (value == null) {
        break missingId;
      }

      return new FinalGradesItemBinding(item, item, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
