package app.more.view;

import com.tornetra.client.common.bottomsheet.SupportBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

/**
 * Contract of the More screen; ProgressView adds the progress methods the presenter may call.
 */
public interface MoreView extends MvpView, ProgressView {
  void showStudentSelectionDialog(
      SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource);

  void showAbout();

  void showSupport(SupportBottomSheetDialog.Source source);

  /**
   * Untyped list; the element type is set by whatever the presenter and fragment agree on.
   */
  void showItems(List items);

  void showConfiguration();

  void showYesNoDialog(YesNoBottomSheetDialog.Source source);
}
