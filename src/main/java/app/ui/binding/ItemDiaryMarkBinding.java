/*
 * Wraps the item_diary_mark layout, whose root is itself a single TextView, so the binding needs
 * no child lookups. bind only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tornetra.client.R;

public final class ItemDiaryMarkBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final TextView text;

  public ItemDiaryMarkBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the TextView gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_diary_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryMarkBinding bind(@NonNull View rootView) {
    // With no child ids to look up, only two failures are possible: a null root, which is reported
    // here, and a root of the wrong class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView view = (TextView) rootView;
    return new ItemDiaryMarkBinding(view, view);
  }
}
