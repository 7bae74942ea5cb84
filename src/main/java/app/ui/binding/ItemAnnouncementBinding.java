/*
 * Binds the item_announcement layout, a FrameLayout root with an arrow image, two plain views
 * named readSign and separator, and four text views for date, message, name and title. inflate
 * creates the tree, attaches it if asked, and then calls bind. bind resolves all seven children by
 * ID in declaration order and builds the holder. Any missing child stops the lookups and raises a
 * NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Bound as a plain View, so without a cast callers can change only View-level properties such as
   * visibility or background.
   */
  @NonNull
  public final View readSign;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  public ItemAnnouncementBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView arrow,
      @NonNull View readSign, @NonNull View separator, @NonNull TextView textDate,
      @NonNull TextView textMessage, @NonNull TextView textName, @NonNull TextView textTitle) {
    this.root = root;
    this.arrow = arrow;
    this.readSign = readSign;
    this.separator = separator;
    this.textDate = textDate;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false resolves the root's layout params against parent
    // without adding it. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in a fixed order: arrow, readSign, separator, textDate, textMessage,
   * textName, textTitle. For example, if only textName is missing, the first five succeed and the
   * message names textName.
   */
  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.readSign;
      // No cast here, since readSign and separator are stored as View, so a view of any type with
      // these IDs is accepted.
      View readSign = ViewBindings.findChildViewById(rootView, id);
      if (readSign == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemAnnouncementBinding((FrameLayout) rootView, arrow, readSign, separator,
          textDate, textMessage, textName, textTitle);
    }
    // Built from the ID left over by the break, so the error always points at one concrete child
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
