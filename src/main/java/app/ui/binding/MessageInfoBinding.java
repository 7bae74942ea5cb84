/*
 * Binds the message detail screen: a toolbar, title, date, a chip group under the name ID, a file
 * list, a web content area with a text view beside it, a delimiter and a loading indicator.
 * inflate and bind follow the same path as the other bindings: bind looks up each required view in
 * turn, stops at the first one missing, and throws a NullPointerException naming it. The toolbar
 * is an included layout, so bind wraps it in ToolbarBinding, which treats the found view itself as
 * the Toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.R;
import com.google.android.material.chip.ChipGroup;
import com.tuyenmonkey.mkloader.MKLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MKLoader; the cast in bind fails with ClassCastException if the layout uses a
   * different widget under this ID.
   */
  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final TextView textDate;

  /**
   * Despite its name this is typed as a ChipGroup, so TextView setters are not available on it.
   */
  @NonNull
  public final ChipGroup textName;

  @NonNull
  public final TextView textTitle;

  /**
   * Plain View with no cast, so any view type under this ID is accepted.
   */
  @NonNull
  public final View titleDelimiter;

  /**
   * Nested binding whose toolbar field is the view found under toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout webContentLayout;

  @NonNull
  public final TextView webMessageNoView;

  public MessageInfoBinding(@NonNull LinearLayout rootView, @NonNull MKLoader progressBar,
      @NonNull RecyclerView recyclerFiles, @NonNull TextView textDate, @NonNull ChipGroup textName,
      @NonNull TextView textTitle, @NonNull View titleDelimiter,
      @NonNull ToolbarBinding toolbarLayout, @NonNull FrameLayout webContentLayout,
      @NonNull TextView webMessageNoView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerFiles = recyclerFiles;
    this.textDate = textDate;
    this.textName = textName;
    this.textTitle = textTitle;
    this.titleDelimiter = titleDelimiter;
    this.toolbarLayout = toolbarLayout;
    this.webContentLayout = webContentLayout;
    this.webMessageNoView = webMessageNoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name and the first missing view decides the
      // message, so with several missing only the first in this order is reported.
      id = R.id.progressBar;
      MKLoader progressBar = (MKLoader) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerFiles;
      RecyclerView recyclerFiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiles == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textName;
      ChipGroup textName = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleDelimiter;
      View titleDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (titleDelimiter == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts this view to Toolbar, so the included layout's root must be a
      // Toolbar or a ClassCastException follows.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webContentLayout;
      FrameLayout webContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContentLayout == null) {
        break missingId;
      }

      id = R.id.webMessageNoView;
      TextView webMessageNoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webMessageNoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a wrong root
      // type surfaces only when all IDs are present.
      return new MessageInfoBinding((LinearLayout) rootView, progressBar, recyclerFiles, textDate,
          textName, textTitle, titleDelimiter, binding_toolbarLayout, webContentLayout,
          webMessageNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
