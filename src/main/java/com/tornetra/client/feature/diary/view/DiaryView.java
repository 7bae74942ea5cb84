package com.tornetra.client.feature.diary.view;

import java.util.Date;
import java.util.List;

import moxy.MvpView;

import mvp.ProgressView;

/**
 * Screen contract for the diary of one chosen date.
 */
public interface DiaryView extends MvpView, ProgressView {

  abstract class ViewHelper {
    public static void attach(DiaryView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  /**
   * Raw list, so item types are not checked at compile time.
   */
  void showDiary(List diaries);

  void setDate(Date date);
}
