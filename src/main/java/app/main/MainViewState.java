/*
 * Moxy view state for MainView. Each method wraps its arguments in a ViewCommand, records it in
 * viewCommands, forwards the call to every attached view, then lets the command's strategy update
 * the queue. Commands recorded while no view is attached stay in viewCommands and are applied when
 * a view attaches, so a recreated view can rebuild its UI. AddToEndSingleStrategy keeps only the
 * newest command of each type for replay, while OneExecutionStateStrategy drops a command once it
 * has run. The nested command classes carry the arguments and apply them to a single view.
 */
package app.main;

import app.screens.Screen;

import app.snackbar.MessageType;

import bottombar.BottomBarItem;

import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;

import com.tornetra.client.feature.main.view.MainView;

import app.model.MenuModel;

import mvp.DialogSpec;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainViewState extends MvpViewState<MainView> implements MainView {
  @Override
  public void showMenuItems(List<MenuModel> items) {
    // The command is built even when no view is attached, because beforeApply must record it for
    // later replay.
    MainViewState.ShowMenuItemsCommand command = new MainViewState.ShowMenuItemsCommand(items);
    viewCommands.beforeApply(command);
    // With no view attached the method returns after recording and skips afterApply, so the
    // command stays queued and is applied when a view attaches.
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showMenuItems(items);
    }
    // For AddToEndSingleStrategy this leaves the queue unchanged, so the items are shown again to
    // any view that attaches later.
    viewCommands.afterApply(command);
  }

  @Override
  public void showBottomBarItems(List<BottomBarItem> bottomBarItems) {
    MainViewState.ShowBottomBarItemsCommand command = new MainViewState.ShowBottomBarItemsCommand(bottomBarItems);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showBottomBarItems(bottomBarItems);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void closeDrawer() {
    // closeDrawer uses OneExecutionStateStrategy, so afterApply removes it and a recreated view
    // does not close its drawer again.
    MainViewState.CloseDrawerCommand command = new MainViewState.CloseDrawerCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.closeDrawer();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void changeSelection(Screen previous, Screen next) {
    // Both screens travel in one command; a later changeSelection replaces this one in the queue,
    // so a reattached view gets only the latest previous/next pair.
    MainViewState.ChangeSelectionCommand command = new MainViewState.ChangeSelectionCommand(previous, next);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.changeSelection(previous, next);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showName(String name) {
    // Name, state and details each have their own command type, so each keeps its own latest value
    // in the queue independently of the others.
    MainViewState.ShowNameCommand command = new MainViewState.ShowNameCommand(name);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showName(name);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showState(String state) {
    MainViewState.ShowStateCommand command = new MainViewState.ShowStateCommand(state);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showState(state);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDetails(String details) {
    MainViewState.ShowDetailsCommand command = new MainViewState.ShowDetailsCommand(details);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showDetails(details);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDefaultAvatar(String sex) {
    MainViewState.ShowDefaultAvatarCommand command = new MainViewState.ShowDefaultAvatarCommand(sex);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showDefaultAvatar(sex);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSchoolSelection(SchoolSelectionBottomSheetDialog.SchoolSelectionSource source) {
    // One-execution: the sheet opens once, and if no view was attached it opens on the next attach
    // and is then removed.
    MainViewState.ShowSchoolSelectionCommand command = new MainViewState.ShowSchoolSelectionCommand(source);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MainView view : views) {
      view.showSchoolSelection(source);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDialog(DialogSpec.DialogContent dialogContent) {
    // Unlike messages, the dialog command is kept after it runs, so the last dialog content is
    // applied again to a view that attaches later.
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
  public void showMessage(MessageType messageType, String message) {
    // Messages are one-execution, so a shown message is removed and not repeated on reattach.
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

  /**
   * Holds the menu list by reference, so changes made to that list after the call are seen when
   * the command is replayed.
   */
  public class ShowMenuItemsCommand extends ViewCommand<MainView> {
    public final List<MenuModel> items;

    public ShowMenuItemsCommand(List<MenuModel> items) {
      // The first argument is the command's tag; the second picks the queue strategy that
      // beforeApply and afterApply follow.
      super("showMenuItems", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(MainView view) {
      view.showMenuItems(items);
    }
  }

  public class ShowBottomBarItemsCommand extends ViewCommand<MainView> {
    public final List<BottomBarItem> bottomBarItems;

    public ShowBottomBarItemsCommand(List<BottomBarItem> bottomBarItems) {
      super("showBottomBarItems", AddToEndSingleStrategy.class);
      this.bottomBarItems = bottomBarItems;
    }

    @Override
    public void apply(MainView view) {
      view.showBottomBarItems(bottomBarItems);
    }
  }

  public class CloseDrawerCommand extends ViewCommand<MainView> {
    public CloseDrawerCommand() {
      super("closeDrawer", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView view) {
      view.closeDrawer();
    }
  }

  public class ChangeSelectionCommand extends ViewCommand<MainView> {
    public final Screen previous;

    public final Screen next;

    public ChangeSelectionCommand(Screen previous, Screen next) {
      // Replay restores the selection by passing the stored previous and next screens again, not
      // just the current one.
      super("changeSelection", AddToEndSingleStrategy.class);
      this.previous = previous;
      this.next = next;
    }

    @Override
    public void apply(MainView view) {
      view.changeSelection(previous, next);
    }
  }

  public class ShowNameCommand extends ViewCommand<MainView> {
    public final String name;

    public ShowNameCommand(String name) {
      super("showName", AddToEndSingleStrategy.class);
      this.name = name;
    }

    @Override
    public void apply(MainView view) {
      view.showName(name);
    }
  }

  public class ShowStateCommand extends ViewCommand<MainView> {
    public final String state;

    public ShowStateCommand(String state) {
      super("showState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(MainView view) {
      view.showState(state);
    }
  }

  public class ShowDetailsCommand extends ViewCommand<MainView> {
    public final String details;

    public ShowDetailsCommand(String details) {
      super("showDetails", AddToEndSingleStrategy.class);
      this.details = details;
    }

    @Override
    public void apply(MainView view) {
      view.showDetails(details);
    }
  }

  public class ShowDefaultAvatarCommand extends ViewCommand<MainView> {
    public final String sex;

    public ShowDefaultAvatarCommand(String sex) {
      super("showDefaultAvatar", AddToEndSingleStrategy.class);
      this.sex = sex;
    }

    @Override
    public void apply(MainView view) {
      view.showDefaultAvatar(sex);
    }
  }

  public class ShowSchoolSelectionCommand extends ViewCommand<MainView> {
    public final SchoolSelectionBottomSheetDialog.SchoolSelectionSource source;

    public ShowSchoolSelectionCommand(SchoolSelectionBottomSheetDialog.SchoolSelectionSource source) {
      // OneExecutionStateStrategy keeps the selection sheet from reopening every time the view is
      // recreated.
      super("showSchoolSelection", OneExecutionStateStrategy.class);
      this.source = source;
    }

    @Override
    public void apply(MainView view) {
      view.showSchoolSelection(source);
    }
  }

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

  public class RestartApplicationCommand extends ViewCommand<MainView> {
    public RestartApplicationCommand() {
      // AddToEndSingleStrategy keeps this command in the queue after it has run, so it is applied
      // again to each view that attaches later.
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView view) {
      view.restartApplication();
    }
  }

  public class ShowMessageCommand extends ViewCommand<MainView> {
    public final MessageType messageType;

    public final String message;

    public ShowMessageCommand(MessageType messageType, String message) {
      // The type and the text are stored together so the message can still be shown on a later
      // attach if no view was attached when it was sent.
      super("showMessage", OneExecutionStateStrategy.class);
      this.messageType = messageType;
      this.message = message;
    }

    @Override
    public void apply(MainView view) {
      view.showMessage(messageType, message);
    }
  }

  public class HandleErrorCommand extends ViewCommand<MainView> {
    public HandleErrorCommand() {
      // Takes no arguments; with AddToEndSingleStrategy at most one HandleErrorCommand sits in the
      // queue.
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView view) {
      view.handleError();
    }
  }
}
