/*
 * Binds the item_uploaded_file layout, a ConstraintLayout root with seven required children: two
 * TextViews, three ImageViews, a LinearLayout and a ProgressBar. The inflate overloads create the
 * tree and call bind. bind resolves the children by ID in declaration order and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class UploadedFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final ImageView removeUploadedFile;

  @NonNull
  public final ImageView retryUploadFile;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Held as a ProgressBar; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  public UploadedFileItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView fileName, @NonNull final TextView fileSize,
      @NonNull final ImageView imageFile, @NonNull final ImageView removeUploadedFile,
      @NonNull final ImageView retryUploadFile, @NonNull final LinearLayout textLayout,
      @NonNull final ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.imageFile = imageFile;
    this.removeUploadedFile = removeUploadedFile;
    this.retryUploadFile = retryUploadFile;
    this.textLayout = textLayout;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadedFileItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a container; the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadedFileItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate is not allowed to attach, so its return value is the item root and not parent, which
    // is what bind expects.
    final View root = inflater.inflate(R.layout.item_uploaded_file, parent, false);
    // Needs a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadedFileItemBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id first, so breaking out leaves id at the view that was not found.
    missingId: {
      id = R.id.fileName;
      final TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      final TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.imageFile;
      final ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.removeUploadedFile;
      final ImageView removeUploadedFile = ViewBindings.findChildViewById(rootView, id);
      if (removeUploadedFile == null) {
        break missingId;
      }

      id = R.id.retryUploadFile;
      // Example: with retryUploadFile missing, the four lookups above succeed and the block is
      // left with id equal to R.id.retryUploadFile.
      final ImageView retryUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (retryUploadFile == null) {
        break missingId;
      }

      id = R.id.textLayout;
      final LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      final ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root cast requires a ConstraintLayout.
      return new UploadedFileItemBinding((ConstraintLayout) rootView, fileName, fileSize, imageFile,
          removeUploadedFile, retryUploadFile, textLayout, uploadProgress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
