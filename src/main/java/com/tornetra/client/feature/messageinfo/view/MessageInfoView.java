/*
 * Contract for a single message screen, which shows one message view model together with progress
 * and messages.
 */
package com.tornetra.client.feature.messageinfo.view;

import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

import app.model.MessageViewModel;

public interface MessageInfoView extends MvpView, MessageView, ProgressView {

  abstract class ViewHelper {
    public static void attach(MessageInfoView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showMessageInfo(MessageViewModel messageInfoViewModel);

}
