/*
 * Binds the views of the item_diary_lesson_info layout: four text views under a FrameLayout root.
 * inflate creates the layout and bind finds each child by id in order, throwing if any is missing.
 * The root is stored as both rootView and layout, and nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDiaryLessonInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView roomDelimiter;

  @NonNull
  public final TextView roomInfo;

  /**
   * Holds the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  public ItemDiaryLessonInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView roomDelimiter, @NonNull TextView roomInfo, @NonNull FrameLayout layout,
      @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.roomDelimiter = roomDelimiter;
    this.roomInfo = roomInfo;
    this.layout = layout;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_diary_lesson_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryLessonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing id. For example, if roomInfo
    // is absent, the error names roomInfo and textName is never searched.
    missingId: {
      id = R.id.roomDelimiter;
      TextView roomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (roomDelimiter == null) {
        break missingId;
      }

      id = R.id.roomInfo;
      TextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before textName and
      // textTime are looked up.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemDiaryLessonInfoBinding((FrameLayout) rootView, roomDelimiter, roomInfo, layout,
          textName, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
