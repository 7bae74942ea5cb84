/*
 * Binds the configuration_checkbox_item layout, a LinearLayout root with an image view and a text
 * view, to a holder so callers reach both children without their own lookups. inflate creates the
 * tree and passes its root to bind. bind finds radioSign and then text, and fails fast with the
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ConfigurationCheckboxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView radioSign;

  @NonNull
  public final TextView text;

  public ConfigurationCheckboxItemBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView radioSign, @NonNull TextView text) {
    this.root = root;
    this.radioSign = radioSign;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfigurationCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater, so the view handed to bind is
    // always this layout's root and not the parent.
    View root = inflater.inflate(R.layout.configuration_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. A root of another type makes the final cast throw even when
   * both children are found.
   */
  @NonNull
  public static ConfigurationCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioSign;
      AppCompatImageView radioSign =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioSign == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ConfigurationCheckboxItemBinding((LinearLayout) rootView, radioSign, text);
    }
    // If radioSign is absent, the text lookup never runs, so each call reports at most one missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
