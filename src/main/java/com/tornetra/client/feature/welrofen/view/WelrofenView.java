/*
 * The presenter switches this screen between phone entry, selection from a list and code entry,
 * and toggles an info section.
 */
package com.tornetra.client.feature.welrofen.view;

import mvp.MessageView;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

/**
 * Welrofen screen contract with visibility, title, list and no-data state.
 */
public interface WelrofenView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    public static void attach(WelrofenView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void setInfo(boolean visible);

  void showCodeEntering(String code);
  void showPhoneEntering();
  /**
   * The list is a raw List, so its element type is not checked.
   */
  void showPhoneSelection(List list);
}
