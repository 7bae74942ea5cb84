/*
 * Binds the item_diary_online_lesson layout: a FrameLayout root holding a ConstraintLayout button
 * area with an icon and a text view. inflate produces the tree and calls bind. bind resolves the
 * three children in order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDiaryOnlineLessonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatImageView onlineLessonIcon;

  @NonNull
  public final TextView onlineLessonText;

  public ItemDiaryOnlineLessonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull AppCompatImageView onlineLessonIcon,
      @NonNull TextView onlineLessonText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.onlineLessonIcon = onlineLessonIcon;
    this.onlineLessonText = onlineLessonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryOnlineLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryOnlineLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root. The addView below performs the attach only
    // on request.
    View root = inflater.inflate(R.layout.item_diary_online_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryOnlineLessonBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is buttonLayout, iconOnlineLesson, textOnlineLesson. id holds whichever failed,
    // so the first gap decides the message.
    missingId: {
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iconOnlineLesson;
      AppCompatImageView onlineLessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineLessonIcon == null) {
        break missingId;
      }

      id = R.id.textOnlineLesson;
      TextView onlineLessonText = ViewBindings.findChildViewById(rootView, id);
      if (onlineLessonText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child is found.
      return new ItemDiaryOnlineLessonBinding((FrameLayout) rootView, buttonLayout,
          onlineLessonIcon, onlineLessonText);
    }
    // Converts the failing id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
