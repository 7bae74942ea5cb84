/*
 * Declares what the More screen's view can be told to do: open the student selection, about,
 * support, configuration and yes/no dialogs, and show the item list. The MvpView and ProgressView
 * supertypes add the remaining calls, and MoreFragmentViewState implements all of them.
 */
package app.more.view;

import com.tornetra.client.common.bottomsheet.SupportBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import app.model.ItemViewModel;

import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

public interface MoreView extends MvpView, ProgressView {
  void showStudentSelectionDialog(
      SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource);

  void showAbout();

  void showSupport(SupportBottomSheetDialog.Source source);

  /**
   * The rows of the More list (profile, links, buttons).
   */
  void showItems(List<ItemViewModel> items);

  void showConfiguration();

  void showYesNoDialog(YesNoBottomSheetDialog.Source source);
}
