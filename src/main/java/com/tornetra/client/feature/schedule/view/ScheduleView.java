/*
 * Contract for the schedule screen: the presenter picks the day of the week and sends that day's
 * lessons along with the same day index.
 */
package com.tornetra.client.feature.schedule.view;

import mvp.MarksState;
import mvp.ProgressView;
import app.model.SpinnerStudentViewModel;

import java.util.List;

import moxy.MvpView;

public interface ScheduleView extends MvpView, ProgressView, MarksState {


  abstract class ViewHelper {
    public static void attach(ScheduleView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showWeek(int dayOfWeek);

  void showLessons(List<SpinnerStudentViewModel> lessons, int dayOfWeek);
}
