/*
 * Binds the item_diary_topic layout, a FrameLayout root with a topic text view. The root is
 * exposed both as rootView and as rootFrame. inflate creates the tree and bind resolves the text
 * view, throwing with the id's resource name if it is absent.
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

public final class ItemDiaryTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same FrameLayout instance as rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView topicText;

  public ItemDiaryTopicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. The optional attach happens through addView.
    View root = inflater.inflate(R.layout.item_diary_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup. A root of another type raises ClassCastException even
      // when textTopic is present.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // textTopic is the only required child. A null lookup jumps to the throw with id set to it.
      id = R.id.textTopic;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      return new ItemDiaryTopicBinding((FrameLayout) rootView, rootFrame, topicText);
    }
    // Builds the message from the failing id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
