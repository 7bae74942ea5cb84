/*
 * Stands between the presenter-side calls and the attached MoreView instances, using Moxy's
 * view-state queue. Each MoreView method wraps its arguments in a command and lets the command's
 * strategy update the queue. It then forwards the call to every attached view and lets the
 * strategy react again. While no view is attached, the call stops after queueing, and the queued
 * commands are what Moxy replays on the next attach. OneExecutionStateStrategy commands fire once,
 * while AddToEndSingleStrategy ones stay queued and replace an earlier command of the same kind.
 */
package app.more.view;

import com.tornetra.client.common.bottomsheet.SupportBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog;
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import app.snackbar.MessageType;

import app.model.ItemViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MoreFragmentViewState extends MvpViewState<MoreView> implements
    MoreView {
  /**
   * Every method here follows the same order: beforeApply, attach check, dispatch, afterApply.
   * beforeApply must come first so the command is queued even when the early return skips
   * dispatch.
   */
  @Override
  public void showStudentSelectionDialog(
      SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource) {
    ShowStudentSelectionCommand showStudentSelectionCommand = new ShowStudentSelectionCommand(
        schoolSelectionSource);
    viewCommands.beforeApply(showStudentSelectionCommand);
    // With no view attached, afterApply is skipped, so a one-execution command stays queued until
    // a view attaches and runs it then.
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showStudentSelectionDialog(schoolSelectionSource);
    }
    viewCommands.afterApply(showStudentSelectionCommand);
  }

  /**
   * showMessage, restartApplication and handleError are not declared in MoreView itself; they are
   * implemented here for its supertypes.
   */
  @Override
  public void showMessage(MessageType messageType,
      String message) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(
        messageType, message);
    viewCommands.beforeApply(showMessageCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showMessage(messageType, message);
    }
    viewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void showAbout() {
    ShowAboutCommand showAboutCommand = new ShowAboutCommand();
    viewCommands.beforeApply(showAboutCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showAbout();
    }
    viewCommands.afterApply(showAboutCommand);
  }

  @Override
  public void showSupport(SupportBottomSheetDialog.Source source) {
    ShowSupportCommand showSupportCommand = new ShowSupportCommand(
        source);
    viewCommands.beforeApply(showSupportCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showSupport(source);
    }
    viewCommands.afterApply(showSupportCommand);
  }

  @Override
  public void restartApplication() {
    RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
    viewCommands.beforeApply(restartApplicationCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.restartApplication();
    }
    viewCommands.afterApply(restartApplicationCommand);
  }

  /**
   * The command holds the list reference itself, so a later replay shows the same list object,
   * including any changes made to it after this call.
   */
  @Override
  public void showItems(List<ItemViewModel> items) {
    ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
    viewCommands.beforeApply(showItemsCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showItems(items);
    }
    viewCommands.afterApply(showItemsCommand);
  }

  @Override
  public void handleError() {
    HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
    viewCommands.beforeApply(handleErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(handleErrorCommand);
  }

  @Override
  public void showConfiguration() {
    ShowConfigurationCommand showConfigurationCommand = new ShowConfigurationCommand();
    viewCommands.beforeApply(showConfigurationCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showConfiguration();
    }
    viewCommands.afterApply(showConfigurationCommand);
  }

  @Override
  public void showYesNoDialog(YesNoBottomSheetDialog.Source source) {
    ShowYesNoDialogCommand showYesNoDialogCommand = new ShowYesNoDialogCommand(
        source);
    viewCommands.beforeApply(showYesNoDialogCommand);
    if (hasNotView()) {
      return;
    }
    for (MoreView view : views) {
      view.showYesNoDialog(source);
    }
    viewCommands.afterApply(showYesNoDialogCommand);
  }

  /**
   * Commands are inner classes, so each instance also keeps a reference to this view state.
   */
  public class ShowMessageCommand extends ViewCommand<MoreView> {
    public final MessageType messageType;

    public final String message;

    public ShowMessageCommand(MessageType messageType,
        String message) {
      // One-execution: the command is queued if no view is present, then dropped after it has been
      // applied once, so a message is never shown again on a later re-attach.
      super("showMessage", OneExecutionStateStrategy.class);
      this.messageType = messageType;
      this.message = message;
    }

    @Override
    public void apply(MoreView view) {
      view.showMessage(messageType, message);
    }
  }

  public class ShowStudentSelectionCommand extends ViewCommand<MoreView> {
    /**
     * The schoolSelectionSource parameter
     */
    public final SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource;

    public ShowStudentSelectionCommand(
        SchoolSelectionBottomSheetDialog.SchoolSelectionSource schoolSelectionSource) {
      // Student selection is a one-shot dialog command and is not replayed after it has run.
      super("showStudentSelectionDialog", OneExecutionStateStrategy.class);
      this.schoolSelectionSource = schoolSelectionSource;
    }

    @Override
    public void apply(MoreView view) {
      view.showStudentSelectionDialog(schoolSelectionSource);
    }
  }

  public class ShowAboutCommand extends ViewCommand<MoreView> {
    public ShowAboutCommand() {
      super("showAbout", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MoreView view) {
      view.showAbout();
    }
  }

  public class ShowSupportCommand extends ViewCommand<MoreView> {
    public final SupportBottomSheetDialog.Source source;

    public ShowSupportCommand(SupportBottomSheetDialog.Source source) {
      super("showSupport", OneExecutionStateStrategy.class);
      this.source = source;
    }

    @Override
    public void apply(MoreView view) {
      view.showSupport(source);
    }
  }

  public class ShowYesNoDialogCommand extends ViewCommand<MoreView> {
    public final YesNoBottomSheetDialog.Source source;

    public ShowYesNoDialogCommand(YesNoBottomSheetDialog.Source source) {
      super("showYesNoDialog", OneExecutionStateStrategy.class);
      this.source = source;
    }

    @Override
    public void apply(MoreView view) {
      view.showYesNoDialog(source);
    }
  }

  /**
   * handleError uses AddToEndSingleStrategy, so after the first call it stays queued and is
   * applied again to each newly attached view; a second call replaces the first rather than
   * stacking.
   */
  public class HandleErrorCommand extends ViewCommand<MoreView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MoreView view) {
      view.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<MoreView> {
    public RestartApplicationCommand() {
      // Restart also stays queued under AddToEndSingleStrategy and is replayed on every re-attach,
      // unlike the dialog commands above.
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MoreView view) {
      view.restartApplication();
    }
  }

  public class ShowConfigurationCommand extends ViewCommand<MoreView> {
    /**
     * Configuration, like About and Support, uses one-execution, so it opens once per call even if
     * the view is recreated.
     */
    public ShowConfigurationCommand() {
      super("showConfiguration", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MoreView view) {
      view.showConfiguration();
    }
  }

  public class ShowItemsCommand extends ViewCommand<MoreView> {
    /**
     * The items parameter
     */
    public final List<ItemViewModel> items;

    public ShowItemsCommand(List<ItemViewModel> items) {
      // Example: showItems(a) then showItems(b) while detached leaves only the b command queued,
      // so a newly attached view receives b once.
      super("showItems", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(MoreView view) {
      view.showItems(items);
    }
  }
}
