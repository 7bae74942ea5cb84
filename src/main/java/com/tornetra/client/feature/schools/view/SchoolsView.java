/*
 * Contract for the school list screen, which shows schools as view models or an empty state, plus
 * progress and messages.
 */
package com.tornetra.client.feature.schools.view;

import mvp.MessageView;
import mvp.ProgressView;

import app.model.SchoolsViewModel;

import java.util.List;

import moxy.MvpView;

public interface SchoolsView extends MvpView, ProgressView, MessageView {

  abstract class ViewHelper {
    public static void attach(SchoolsView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showEmptySchools();

  void showSchoolList(List<SchoolsViewModel> schools);
}
