/*
 * Contract for the final grades screen: the presenter reports progress and messages and hands over
 * the whole grades table as one view model.
 */
package com.tornetra.client.feature.finalgrades.view;

import app.model.FinalGradesTableViewModel;

import mvp.MessageView;
import mvp.ProgressView;

import moxy.MvpView;

public interface FinalGradesView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    public static void attach(FinalGradesView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }


  void showFinalGrades(FinalGradesTableViewModel finalGradesTableViewModel);
}
