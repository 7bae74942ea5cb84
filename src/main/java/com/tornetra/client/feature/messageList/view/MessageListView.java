/*
 * Contract for a paged message list that also listens for page loads, with an empty state and a
 * call that ends page loading.
 */
package com.tornetra.client.feature.messageList.view;

import app.provider3.PageLoadListener;
import mvp.ErrorView;
import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

import app.model.MessageViewModel;

public interface MessageListView extends MvpView, ErrorView, MessageView, ProgressView, PageLoadListener {

  abstract class ViewHelper {
    public static void attach(MessageListView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showMessages(MessageViewModel messages);

  void showEmptyState();

  void finishLoadingPage();
}
