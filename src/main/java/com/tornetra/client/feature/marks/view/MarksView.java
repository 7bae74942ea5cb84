/*
 * Contract for the marks screen, offering only progress display and its attach helper.
 */
package com.tornetra.client.feature.marks.view;

import mvp.ProgressView;

import moxy.MvpView;

public interface MarksView extends MvpView, ProgressView {

  abstract class ViewHelper {
    public static void attach(MarksView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }
}
