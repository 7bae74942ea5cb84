/*
 * Contract for the splash screen: show the splash, start the logo animation and clear it, plus
 * progress and messages.
 */
package com.tornetra.client.feature.splash.view;

import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

public interface SplashView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    public static void attach(SplashView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showSplash();

  void animateLogo();

  void clearLogoAnimation();
}
