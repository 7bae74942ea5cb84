/*
 * Each MessagesView call is wrapped in a command, handed to the command queue, and then forwarded
 * to every attached view. The strategy given in each command's constructor decides what the queue
 * keeps for a view that attaches later. Both loading commands share the "progress" tag under
 * AddToEndSingleStrategy, so only the newer of show and hide survives. Every other command uses
 * OneExecutionStateStrategy.
 */
package viewstate;

import com.tornetra.client.feature.messages.view.MessagesView;

import app.snackbar.MessageType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Recording view state for the messages screen: progress is replayed as its latest state, while
 * messages, errors and the switch to the outgoing page run once.
 */
public class MessagesViewState extends MvpViewState<MessagesView> implements MessagesView {

  @Override
  public void showEmptyMessages() {
    ShowEmptyMessagesCommand command = new ShowEmptyMessagesCommand();
    // The command is queued before any view is touched. When no view is attached, the early return
    // leaves it queued, and it is replayed once a view attaches.
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.showEmptyMessages();
    }
    // Reached only after the attached views were called. For a one-execution command, this lets
    // the queue drop it so it is not shown a second time.
    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(MessageType type, String text) {
    // Type and text are kept in the command so a replay passes the same values as the original
    // call.
    ShowMessageCommand command = new ShowMessageCommand(type, text);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.showMessage(type, text);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.showLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.hideLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void restartApplication() {
    RestartApplicationCommand command = new RestartApplicationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (MessagesView view : views) {
      view.restartApplication();
    }
    viewCommands.afterApply(command);
  }

  public class ShowEmptyMessagesCommand extends ViewCommand<MessagesView> {
    ShowEmptyMessagesCommand() {
      super("showEmptyMessages", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MessagesView view) {
      view.showEmptyMessages();
    }
  }

  public class ShowMessageCommand extends ViewCommand<MessagesView> {
    public final MessageType type;

    public final String text;

    ShowMessageCommand(MessageType type, String text) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.type = type;
      this.text = text;
    }

    @Override
    public void apply(MessagesView view) {
      view.showMessage(type, text);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<MessagesView> {
    ShowLoadingCommand() {
      // Shares the "progress" tag with HideLoadingCommand. AddToEndSingleStrategy removes the
      // older command of that tag, so after showLoading then hideLoading, only the hide is
      // replayed.
      super("progress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessagesView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<MessagesView> {
    HideLoadingCommand() {
      // Same tag as ShowLoadingCommand, so this replaces any queued show rather than sitting
      // beside it.
      super("progress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MessagesView view) {
      view.hideLoading();
    }
  }

  public class HandleErrorCommand extends ViewCommand<MessagesView> {
    HandleErrorCommand() {
      super("handleError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MessagesView view) {
      view.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<MessagesView> {
    RestartApplicationCommand() {
      super("restartApplication", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MessagesView view) {
      view.restartApplication();
    }
  }
}
