package app.main;

import repository.StudentsRepository;

import app.snackbar.MessageType;

import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;

import com.tornetra.client.feature.main.view.MainView;

import mvp.DialogSpec;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: each call is recorded as a command so views that attach later receive it too.
 */
public class MainViewState extends MvpViewState<MainView> implements MainView {
  @Override
  public void updateNewToRead(String storyUuid, int period) {
    MainViewState.UpdateNewToReadCommand command = new MainViewState.UpdateNewToReadCommand(storyUuid, period);
    // The command is queued before the view check, so it is kept for replay even when no view is
    // attached yet.
    viewCommands.beforeApply(command);
    // With no view attached, the command stays queued and is applied when a view attaches.
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.updateNewToRead(storyUuid, period);
    }
    // Lets the strategy drop the command once every attached view has run it. OneExecution
    // commands are removed here; AddToEndSingle ones stay.
    viewCommands.afterApply(command);
  }

  @Override
  public void showWrongRoleDialog(String role, List studentInfoList) {
    MainViewState.ShowWrongRoleDialogCommand command = new MainViewState.ShowWrongRoleDialogCommand(role, studentInfoList);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showWrongRoleDialog(role, studentInfoList);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDialog(DialogSpec.DialogContent dialogContent) {
    MainViewState.ShowDialogCommand command = new MainViewState.ShowDialogCommand(dialogContent);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showDialog(dialogContent);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void restartApplication() {
    MainViewState.RestartApplicationCommand command = new MainViewState.RestartApplicationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.restartApplication();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSchoolAndStudentSelectionDialog(SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource) {
    MainViewState.ShowSchoolAndStudentSelectionDialogCommand command = new MainViewState.ShowSchoolAndStudentSelectionDialogCommand(schoolSelectionSource);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showSchoolAndStudentSelectionDialog(schoolSelectionSource);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(MessageType messageType, String message) {
    MainViewState.ShowMessageCommand command = new MainViewState.ShowMessageCommand(messageType, message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showMessage(messageType, message);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBottomBarMenu(List items) {
    MainViewState.ShowBottomBarMenuCommand command = new MainViewState.ShowBottomBarMenuCommand(items);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showBottomBarMenu(items);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    MainViewState.HandleErrorCommand command = new MainViewState.HandleErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void updateCurrentSelectionInfo(StudentsRepository.State state) {
    MainViewState.UpdateCurrentSelectionInfoCommand command = new MainViewState.UpdateCurrentSelectionInfoCommand(state);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.updateCurrentSelectionInfo(state);
    }
    viewCommands.afterApply(command);
  }

  /**
   * AddToEndSingle keeps only the newest "updateNewToRead" command. A late view gets just the last
   * key and count, not every update.
   */
  public class UpdateNewToReadCommand extends ViewCommand<MainView> {
    public final String key;

    public final int count;

    public UpdateNewToReadCommand(String key, int count) {
      // Two calls with different keys still share this tag, so the second replaces the first in
      // the queue.
      super("updateNewToRead", AddToEndSingleStrategy.class);
      this.key = key;
      this.count = count;
    }

    @Override
    public void apply(MainView view) {
      view.updateNewToRead(key, count);
    }
  }

  /**
   * OneExecution: the dialog is shown once and not replayed after view recreation. Changing the
   * strategy would re-show it on every re-attach.
   */
  public class ShowWrongRoleDialogCommand extends ViewCommand<MainView> {
    public final String role;

    public final List studentInfoList;

    public ShowWrongRoleDialogCommand(String role, List studentInfoList) {
      super("showWrongRoleDialog", OneExecutionStateStrategy.class);
      this.role = role;
      this.studentInfoList = studentInfoList;
    }

    @Override
    public void apply(MainView view) {
      view.showWrongRoleDialog(role, studentInfoList);
    }
  }

  /**
   * AddToEndSingle keeps the last dialog content queued, so a recreated view shows that dialog
   * again.
   */
  public class ShowDialogCommand extends ViewCommand<MainView> {
    public final DialogSpec.DialogContent dialogContent;

    public ShowDialogCommand(DialogSpec.DialogContent dialogContent) {
      super("showDialog", AddToEndSingleStrategy.class);
      this.dialogContent = dialogContent;
    }

    @Override
    public void apply(MainView view) {
      view.showDialog(dialogContent);
    }
  }

  /**
   * Kept as the last "restartApplication" command, so a view attaching later is still asked to
   * restart.
   */
  public class RestartApplicationCommand extends ViewCommand<MainView> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView view) {
      view.restartApplication();
    }
  }

  /**
   * Shown only once. A recreated view does not reopen the selection sheet.
   */
  public class ShowSchoolAndStudentSelectionDialogCommand extends ViewCommand<MainView> {
    public final SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource;

    public ShowSchoolAndStudentSelectionDialogCommand(SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource) {
      super("showSchoolAndStudentSelectionDialog", OneExecutionStateStrategy.class);
      this.schoolSelectionSource = schoolSelectionSource;
    }

    @Override
    public void apply(MainView view) {
      view.showSchoolAndStudentSelectionDialog(schoolSelectionSource);
    }
  }

  /**
   * Messages run once and are never replayed. One sent with no view attached reaches only the next
   * view to attach.
   */
  public class ShowMessageCommand extends ViewCommand<MainView> {
    public final MessageType messageType;

    public final String message;

    public ShowMessageCommand(MessageType messageType, String message) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.messageType = messageType;
      this.message = message;
    }

    @Override
    public void apply(MainView view) {
      view.showMessage(messageType, message);
    }
  }

  public class ShowBottomBarMenuCommand extends ViewCommand<MainView> {
    public final List items;

    public ShowBottomBarMenuCommand(List items) {
      super("showBottomBarMenu", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(MainView view) {
      view.showBottomBarMenu(items);
    }
  }

  /**
   * Stays queued under its tag, so every later view attach calls handleError again.
   */
  public class HandleErrorCommand extends ViewCommand<MainView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView view) {
      view.handleError();
    }
  }

  /**
   * Applied once only. A view attaching afterwards does not receive this state from the view state
   * queue.
   */
  public class UpdateCurrentSelectionInfoCommand extends ViewCommand<MainView> {
    public final StudentsRepository.State state;

    public UpdateCurrentSelectionInfoCommand(StudentsRepository.State state) {
      super("updateCurrentSelectionInfo", OneExecutionStateStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(MainView view) {
      view.updateCurrentSelectionInfo(state);
    }
  }
}
