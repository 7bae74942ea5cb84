/*
 * Contract for the MelleNex screen: marks grouped per lesson, marks state, progress, messages and
 * a yes/no bottom sheet.
 */
package com.tornetra.client.feature.melleNex.view;

import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import feature.marks.LessonMarksViewModel;

import mvp.MarksState;
import mvp.MessageView;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

public interface MelleNexView extends MvpView, MessageView, ProgressView, MarksState {

  abstract class ViewHelper {
    /**
     * Only ProgressView is attached, even though MessageView and MarksState are also extended.
     */
    public static void attach(MelleNexView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showYesNoDialog(YesNoBottomSheetDialog.Source source);

  void showMarks(List<LessonMarksViewModel> items);
}
