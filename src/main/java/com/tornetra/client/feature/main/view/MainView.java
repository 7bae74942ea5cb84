package com.tornetra.client.feature.main.view;

import app.screens.Screen;

import bottombar.BottomBarItem;

import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;

import app.model.MenuModel;

import mvp.DialogSpec;
import mvp.ProgressView;

import java.util.List;

import moxy.MvpView;

/**
 * Main screen contract: drawer menu and header, bottom bar, selected section, school choice and
 * dialogs (MainActivity, MainPresenter, app.main.MainViewState).
 */
public interface MainView extends MvpView, ProgressView, DialogSpec {

  abstract class ViewHelper {
    public static void attach(MainView view) {
      ProgressView.ViewHelper.attach(view);
    }
  }

  void showMenuItems(List<MenuModel> items);

  void showBottomBarItems(List<BottomBarItem> bottomBarItems);

  void closeDrawer();

  /** The highlight moves from the previous section (null on first selection) to the next. */
  void changeSelection(Screen previous, Screen next);

  void showName(String name);

  /** The drawer header's state line (the profile description). */
  void showState(String state);

  void showDetails(String details);

  void showDefaultAvatar(String sex);

  void showSchoolSelection(SchoolSelectionBottomSheetDialog.SchoolSelectionSource source);
}
