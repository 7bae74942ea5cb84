/*
 * Sits between a presenter and its DownloadFileView. Each call is wrapped in a command, recorded
 * in viewCommands according to that command's Moxy strategy, and then forwarded to every attached
 * view. Recording happens before the no-view check, so a call made while no view is attached is
 * still kept, and Moxy replays it when a view attaches. afterApply runs only after the command has
 * been delivered, which lets the strategy decide whether to drop it or keep it.
 */
package app.download2;

import app.snackbar.MessageType;

import com.tornetra.client.feature.downloadFile.view.DownloadFileView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DownloadFileViewState
        extends MvpViewState<DownloadFileView>
        implements DownloadFileView {

    @Override
    public void showMessage(MessageType sender, String message) {
        // When no view is attached, the early return skips afterApply. A one-execution message
        // therefore stays queued until a view appears, is delivered at that point, and is then
        // removed.
        ShowMessageCommand command = new ShowMessageCommand(sender, message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DownloadFileView view : views) {
            view.showMessage(sender, message);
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
        for (DownloadFileView view : views) {
            view.restartApplication();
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
        for (DownloadFileView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DownloadFileView> {

        public final MessageType sender;

        public final String message;

        public ShowMessageCommand(MessageType sender, String message) {
            // With OneExecutionStateStrategy the message reaches the views once and is then
            // dropped, so a view that reattaches later does not see it again.
            super("showMessage", OneExecutionStateStrategy.class);
            this.sender = sender;
            this.message = message;
        }

        @Override
        public void apply(DownloadFileView mvpView) {
            mvpView.showMessage(sender, message);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<DownloadFileView> {

        public RestartApplicationCommand() {
            // AddToEndSingleStrategy removes any earlier command of this class before appending
            // the new one. A reattached view is therefore sent restartApplication once, however
            // many times it was called.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadFileView mvpView) {
            mvpView.restartApplication();
        }
    }

    public class HandleErrorCommand extends ViewCommand<DownloadFileView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadFileView mvpView) {
            mvpView.handleError();
        }
    }
}
