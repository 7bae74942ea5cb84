/*
 * Contract for composing a message: recipients as chips, an attachment with name, size, id and
 * URI, transfer progress, and restoring a draft.
 */
package com.tornetra.client.feature.sendmessage.view;

import android.net.Uri;

import app.model.ChipViewModel;

import mvp.DialogSpec;
import mvp.ProgressView;

import java.util.Set;

import moxy.MvpView;

public interface SendMessageView extends MvpView, ProgressView,DialogSpec {

  void showRecipients(Set<ChipViewModel> recipients);

  void showAttachment(String fileName, long fileSize, String id, Uri uri);

  /**
   * Progress is a float, while both sizes come already formatted as strings.
   */
  void showTransferProgress(String filename, float progress, String transferedSize, String totalSize);

  void showDraft(String subject, String text, String recepients, String attachmentName);

  abstract class ViewHelper {
    public static void attach(SendMessageView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }


}
