/*
 * Contract for the updates screen: the presenter opens an update dialog, shows update progress,
 * and shows or hides an update error.
 */
package com.tornetra.client.feature.updates.view;

import mvp.ErrorView;
import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

public interface UpdatesView extends MvpView, ProgressView, ErrorView, MessageView {

  abstract class ViewHelper {
    public static void attach(UpdatesView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showUpdateDialog();

  void showUpdateProgress();

  void showUpdateError();

  void hideUpdateError();
}
