/*
 * Every UpdatesView call passes through here: it is wrapped in a command object, handed to Moxy's
 * command queue, forwarded to each attached view, then reported back to the queue. The strategy
 * each command class gives its superclass decides what the queue keeps for views that attach
 * later: all of them, only the newest of a kind, or just until one delivery.
 */
package app.updates.state;

import app.snackbar.MessageType;
import com.tornetra.client.feature.updates.view.UpdatesView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the updates feed: each call is recorded as a command before it reaches the
 * attached views. The list commands (clear, pages, error row, scroll attach) are all kept in order,
 * so a re-created view rebuilds the same list.
 */
public class UpdatesViewState extends MvpViewState<UpdatesView> implements UpdatesView {

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        // Recording comes before delivery so that a call made while no view is attached is not
        // lost; the command is already queued and is applied when a view attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply too, which matters for one-time commands: they stay
        // queued until the next attach instead of being dropped.
        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showUpdateDialog();
        }

        // afterApply lets the strategy drop what should not be replayed. With
        // OneExecutionStateStrategy the command is removed here, after every attached view has
        // received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showUpdateProgress() {
        ShowUpdateProgressCommand command = new ShowUpdateProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showUpdateProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUpdateError() {
        ShowUpdateErrorCommand command = new ShowUpdateErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showUpdateError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideUpdateError() {
        HideUpdateErrorCommand command = new HideUpdateErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.hideUpdateError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addData(List data) {
        // The command keeps the list reference it was given, and replays pass that same object to
        // each re-created view.
        AddDataCommand command = new AddDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.addData(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType type, String text) {
        ShowMessageCommand command = new ShowMessageCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showMessage(type, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.handleError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UpdatesView view : views) {
            view.restartApplication();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUpdateDialogCommand extends ViewCommand<UpdatesView> {
        ShowUpdateDialogCommand() {
            // With AddToEndStrategy every dialog request stays queued, so each view that attaches
            // later is shown the dialog again, once per recorded call.
            super("showUpdateDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.showUpdateDialog();
        }
    }

    public class ShowUpdateProgressCommand extends ViewCommand<UpdatesView> {
        ShowUpdateProgressCommand() {
            // Progress, messages and snackbars use OneExecutionStateStrategy. They are delivered
            // once to the views attached at call time, or to the first view to attach if none was,
            // and are never replayed after that.
            super("showUpdateProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.showUpdateProgress();
        }
    }

    public class ShowUpdateErrorCommand extends ViewCommand<UpdatesView> {
        ShowUpdateErrorCommand() {
            super("showUpdateError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.showUpdateError();
        }
    }

    public class HideUpdateErrorCommand extends ViewCommand<UpdatesView> {
        HideUpdateErrorCommand() {
            // Show and hide of the update error are both kept in call order, so a replay ends in
            // whichever state was set last; show, hide, show replays all three and leaves the
            // error visible.
            super("hideUpdateError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.hideUpdateError();
        }
    }

    public class AddDataCommand extends ViewCommand<UpdatesView> {
        public final List data;

        AddDataCommand(List data) {
            super("addData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(UpdatesView view) {
            view.addData(data);
        }
    }

    public class ShowErrorCommand extends ViewCommand<UpdatesView> {
        ShowErrorCommand() {
            super("showError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.showError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdatesView> {
        ShowLoadingCommand() {
            // AddToEndSingleStrategy drops an earlier command of the same kind before queueing
            // this one. showLoading and hideLoading are separate kinds, so both can sit in the
            // queue. After showLoading, hideLoading, showLoading the queue holds hideLoading then
            // showLoading, and a new view ends up showing loading.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<UpdatesView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.hideLoading();
        }
    }

    public class ShowMessageCommand extends ViewCommand<UpdatesView> {
        public final MessageType type;
        public final String text;

        ShowMessageCommand(MessageType type, String text) {
            // The type and text are captured now, so a delayed delivery to a later view shows the
            // same message.
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(UpdatesView view) {
            view.showMessage(type, text);
        }
    }

    public class ShowSnackbarCommand extends ViewCommand<UpdatesView> {
        public final MessageType type;
        public final String text;

        ShowSnackbarCommand(MessageType type, String text) {
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(UpdatesView view) {
            view.showSnackbar(type, text);
        }
    }

    public class HandleErrorCommand extends ViewCommand<UpdatesView> {
        HandleErrorCommand() {
            // Only the newest handleError is queued, so a view attaching later gets it once,
            // however many times it was called.
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<UpdatesView> {
        RestartApplicationCommand() {
            // As with handleError, only the latest restart request is queued, and it is applied
            // again to every view that attaches afterwards.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdatesView view) {
            view.restartApplication();
        }
    }
}
