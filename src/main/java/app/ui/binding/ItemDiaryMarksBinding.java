/*
 * Binds the item_diary_marks layout, a FrameLayout holding a marks recycler. The root is exposed
 * both as rootView and as rootFrame. inflate builds the tree and bind resolves the recycler by id,
 * throwing with the id's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemDiaryMarksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerMarks;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public ItemDiaryMarksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerMarks, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.recyclerMarks = recyclerMarks;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no attachment and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself. Attaching is a separate addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diary_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryMarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerMarks is the only required child. A null result jumps to the throw.
      id = R.id.recyclerMarks;
      RecyclerView recyclerMarks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMarks == null) {
        break missingId;
      }

      // This cast runs only after the recycler lookup succeeds. A non-FrameLayout root then fails
      // with ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ItemDiaryMarksBinding((FrameLayout) rootView, recyclerMarks, rootFrame);
    }
    // Reports the failed id by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
