/*
 * inflate creates the layout and passes its root to bind. bind fetches seven child views by id,
 * from drawerTopBlock to textState. The first one missing ends the search with a
 * NullPointerException that names its resource; otherwise all seven go to the constructor in the
 * same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

/**
 * Holds the views of layout_drawer_content: the main screen's drawer with the profile header, the
 * menu list and the logout row.
 */
public final class LayoutDrawerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerTopBlock;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final AppCompatTextView textDetails;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textState;

  /**
   * Takes the views as given; bind is the path that checks they exist.
   */
  public LayoutDrawerContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerTopBlock, @NonNull AppCompatImageView imageAvatar,
      @NonNull LinearLayout layoutLogout, @NonNull RecyclerView recyclerMenu,
      @NonNull AppCompatTextView textDetails, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textState) {
    this.rootView = rootView;
    this.drawerTopBlock = drawerTopBlock;
    this.imageAvatar = imageAvatar;
    this.layoutLogout = layoutLogout;
    this.recyclerMenu = recyclerMenu;
    this.textDetails = textDetails;
    this.textName = textName;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because inflate must return the drawer's own root; attaching,
    // when requested, happens next.
    View root = inflater.inflate(R.layout.layout_drawer_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView has this id.
      id = R.id.drawerTopBlock;
      LinearLayout drawerTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopBlock == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: drawerTopBlock is
      // checked first and textState last.
      id = R.id.imageAvatar;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.recyclerMenu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.textDetails;
      AppCompatTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textState;
      AppCompatTextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutDrawerContentBinding((LinearLayout) rootView, drawerTopBlock, imageAvatar,
          layoutLogout, recyclerMenu, textDetails, textName, textState);
    }
    // Reached only by a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
