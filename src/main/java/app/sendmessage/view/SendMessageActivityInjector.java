/*
 * Static setters that place injected objects directly into SendMessageActivity's fields, with no
 * checks; each call touches exactly one field, so the calls can run in any order.
 */
package app.sendmessage.view;

import android.view.inputmethod.InputMethodManager;

import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import app.snackbar.SnackbarHelper;

import app.upload.ui.UploadedFileAdapter;

import provider.PresenterProvider;

import com.github.terrakok.cicerone.Navigator;

public abstract class SendMessageActivityInjector {
  public static void injectInputMethodManager(
      SendMessageActivity instance,
      InputMethodManager inputMethodManager) {
    instance.inputManager = inputMethodManager;
  }

  /**
   * The Navigator passed as fileUploader ends up in the activity's navigator field.
   */
  public static void injectFileUploader(SendMessageActivity instance,
      Navigator fileUploader) {
    instance.navigator = fileUploader;
  }

  public static void injectPresenter(SendMessageActivity instance,
      SendMessagePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The PresenterProvider ends up in the providerPresenter field.
   */
  public static void injectMessageStore(SendMessageActivity instance,
      PresenterProvider messageStore) {
    instance.providerPresenter = messageStore;
  }

  /**
   * A SnackbarHelper arrives as navigator and is stored in snackbarDelegate.
   */
  public static void injectNavigator(SendMessageActivity instance,
      SnackbarHelper navigator) {
    instance.snackbarDelegate = navigator;
  }

  /**
   * The UploadedFileAdapter passed as fileManager lands in uploadedFileAdapter.
   */
  public static void injectFileManager(SendMessageActivity instance,
      UploadedFileAdapter fileManager) {
    instance.uploadedFileAdapter = fileManager;
  }
}
