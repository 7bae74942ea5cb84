/*
 * Binds the check-list row layout, a checkbox image and a text label under a LinearLayout root.
 * inflate creates the layout and hands it to bind, which finds both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckListCaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Same object as rootView; bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public CheckListCaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull LinearLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the parent only supplies layout
    // params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_check_list_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast after the checkbox lookup, so a missing checkbox is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in root.
      return new CheckListCaseBinding((LinearLayout) rootView, checkbox, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
