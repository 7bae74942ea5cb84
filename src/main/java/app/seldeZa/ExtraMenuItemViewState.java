/*
 * Sits between a presenter and any attached ExtraMenuItemView instances as a Moxy view state. Each
 * of the four view methods wraps its arguments in a command, lets the queue apply the command's
 * strategy, calls each attached view and then completes the strategy. As a result, a view that
 * attaches later gets the current page and any error state replayed, plus a pending message once.
 */
package app.seldeZa;

import java.util.Iterator;

import app.snackbar.MessageType;
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExtraMenuItemViewState extends MvpViewState implements ExtraMenuItemView {

    @Override
    public void loadStudentPage(String page) {
        // UpdatePageCommand under AddToEndSingleStrategy keeps only the latest page:
        // loadStudentPage("a") then loadStudentPage("b") leaves just "b" to replay.
        ExtraMenuItemViewState.UpdatePageCommand command = new ExtraMenuItemViewState.UpdatePageCommand(page);
        // The queue is updated before the view check, so the page is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, and the command stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ExtraMenuItemView view = (ExtraMenuItemView) iterator.next();
            view.loadStudentPage(page);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void showMessage(MessageType error, String text) {
        // Messages use OneExecutionStateStrategy, so each is delivered once and then dropped, not
        // replayed after the view is recreated.
        ExtraMenuItemViewState.ShowMessageCommand command = new ExtraMenuItemViewState.ShowMessageCommand(error, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ExtraMenuItemView view = (ExtraMenuItemView) iterator.next();
            view.showMessage(error, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        // Kept under AddToEndSingleStrategy, so the request stays queued and also reaches a view
        // that attaches later.
        ExtraMenuItemViewState.RestartApplicationCommand command = new ExtraMenuItemViewState.RestartApplicationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ExtraMenuItemView view = (ExtraMenuItemView) iterator.next();
            view.restartApplication();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        ExtraMenuItemViewState.HandleErrorCommand command = new ExtraMenuItemViewState.HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ExtraMenuItemView view = (ExtraMenuItemView) iterator.next();
            view.handleError();
        }

        viewCommands.afterApply(command);
    }

    public class UpdatePageCommand extends ViewCommand<ExtraMenuItemView> {

        public final String page;

        public UpdatePageCommand(String page) {
            super("updatePage", AddToEndSingleStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(ExtraMenuItemView mvpView) {
            mvpView.loadStudentPage(this.page);
        }
    }

    public class HandleErrorCommand extends ViewCommand<ExtraMenuItemView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExtraMenuItemView mvpView) {
            mvpView.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<ExtraMenuItemView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExtraMenuItemView mvpView) {
            mvpView.restartApplication();
        }
    }

    /**
     * Keeps both arguments so that a message sent while no view is attached can still be shown on
     * the first attach.
     */
    public class ShowMessageCommand extends ViewCommand<ExtraMenuItemView> {

        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(ExtraMenuItemView mvpView) {
            mvpView.showMessage(this.message, this.text);
        }
    }
}
