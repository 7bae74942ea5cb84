/*
 * Stands in for a MarksView inside Moxy. Each view method wraps its arguments in a command and
 * records it in viewCommands, forwards the call to every attached view, and then reports the
 * command as applied. When no view is attached, the method returns right after recording, so the
 * command waits in the queue until Moxy replays it through its apply method on a view that
 * attaches. The strategy named in each command's constructor decides how long it stays queued.
 */
package app.marks.di2;

import app.snackbar.MessageType;

import com.tornetra.client.feature.marks.view.MarksView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarksViewState extends MvpViewState<MarksView> implements MarksView {

    @Override
    public void showMessage(MessageType type, String message) {
        ShowMessageCommand command = new ShowMessageCommand(type, message);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what leaves the command queued for replay.
        if (hasNotView()) return;

        for (MarksView v: views) {
            v.showMessage(type, message);
        }
        viewCommands.afterApply(command);
    }
    /**
     * OneExecutionStateStrategy keeps this command only until it has been applied once, so a
     * message reaches a view a single time and is not shown again when that view is recreated.
     */
    public class ShowMessageCommand extends ViewCommand<MarksView> {

        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.showMessage(this.message, this.text);
        }
    }

    @Override
    public void restartApplication() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MarksView v: views) {
            v.restartApplication();
        }
        viewCommands.afterApply(command);
    }
    /**
     * AddToEndSingleStrategy removes any earlier queued command of the same class and appends this
     * one, so at most one restart request waits in the queue, and it stays there for views that
     * attach later.
     */
    public class RestartApplicationCommand extends ViewCommand<MarksView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.restartApplication();
        }
    }

    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MarksView v: views) {
            v.handleError();
        }
        viewCommands.afterApply(command);
    }
    /**
     * Same strategy as restart: only the latest error call is kept, and it is replayed to each
     * newly attached view.
     */
    public class HandleErrorCommand extends ViewCommand<MarksView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView mvpView) {
            mvpView.handleError();
        }
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarksView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Behaves like ShowMessageCommand: a snackbar queued while no view is attached is shown once
     * when a view attaches, and is then dropped.
     */
    public class ShowSnackbarCommand extends ViewCommand<MarksView> {
        public final MessageType type;
        public final String text;
        ShowSnackbarCommand(MessageType type, String text) {
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(MarksView view) {
            view.showSnackbar(type, text);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarksView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowLoading and HideLoading are separate classes, so each replaces only its own earlier
     * copy. After showLoading, hideLoading, showLoading the queue holds hide then show, so a newly
     * attached view ends up in the loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<MarksView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarksView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<MarksView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MarksView view) {
            view.hideLoading();
        }
    }
}
