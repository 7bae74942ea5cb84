package com.tornetra.client.feature.main.view;

import repository.StudentsRepository;

import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;

import mvp.DialogSpec;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

/**
 * Main screen contract: menu, school choice, update state and dialogs.
 */
public interface MainView extends MvpView, ProgressView, DialogSpec {

  abstract class ViewHelper {
    public static void attach(MainView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  /**
   * The request string comes back with its schools so results match the query.
   */
  void showSchools(String request, List<String> schools);

  void showMenu(List items);

  void showSchoolSelection(SchoolSelectionBottomSheetDialog.SchoolSelectionSource source);

  /**
   * Takes a length argument, unlike the MessageView screens.
   */
  void showMessage(String text, int length);

  /**
   * The update state type comes from StudentsRepository.
   */
  void showUpdate(StudentsRepository.State updateState);
}
