/*
 * Contract for the diary screen: the presenter supplies diary entries as items of the collapsible
 * calendar adapter and sets the selected date.
 */
package com.tornetra.client.feature.diary.view;

import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter;

import java.util.Date;
import java.util.List;

import moxy.MvpView;

import mvp.ProgressView;

public interface DiaryView extends MvpView, ProgressView {

  abstract class ViewHelper {
    public static void attach(DiaryView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showDiary(List<CollapsableCalendarAdapter.Item> diaries);

  void setDate(Date date);
}
