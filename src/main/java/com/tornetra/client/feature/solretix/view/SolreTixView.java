/*
 * Contract for the SolreTix screen, which adds its own loading show and hide calls and an error
 * state to progress and messages.
 */
package com.tornetra.client.feature.solretix.view;

import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

public interface SolreTixView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    public static void attach(SolreTixView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showLoading();
  void hideLoading();
  void showError();
}
