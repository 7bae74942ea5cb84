/*
 * Contract for the messages screen, with progress display and a state shown when there are no
 * messages.
 */
package com.tornetra.client.feature.messages.view;

import mvp.ProgressView;

import moxy.MvpView;

public interface MessagesView extends MvpView, ProgressView {

  abstract class ViewHelper {
    public static void attach(MessagesView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showEmptyMessages();
}
