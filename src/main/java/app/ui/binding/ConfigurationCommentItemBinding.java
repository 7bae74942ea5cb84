/*
 * Binds the configuration_comment_item layout, whose root is itself the only bound view: a single
 * TextView exposed as both root and text. bind does no child lookup, so it cannot report a missing
 * ID; it only checks for null and casts.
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

public final class ConfigurationCommentItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView text;

  public ConfigurationCommentItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ConfigurationCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens below, so bind still gets the
    // TextView root.
    View root = inflater.inflate(R.layout.configuration_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurationCommentItemBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts unchanged and produce a holder with null
    // fields, because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and root are the same object. A root that is not a TextView throws ClassCastException
    // here.
    TextView text = (TextView) rootView;
    return new ConfigurationCommentItemBinding((TextView) rootView, text);
  }
}
