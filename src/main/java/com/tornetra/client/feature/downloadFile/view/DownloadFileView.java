/*
 * Contract for the file download screen, which adds nothing beyond progress display and its attach
 * helper.
 */
package com.tornetra.client.feature.downloadFile.view;

import mvp.ProgressView;

import moxy.MvpView;

public interface DownloadFileView extends MvpView, ProgressView {

  abstract class ViewHelper {
    public static void attach(DownloadFileView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }
}
