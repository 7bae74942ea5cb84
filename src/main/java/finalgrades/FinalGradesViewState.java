/*
 * Moxy view state for the final grades screen. Every FinalGradesView call is wrapped in a
 * ViewCommand, recorded in the command queue, forwarded to each attached view if there is one, and
 * then reported back to the queue. The per-command strategy decides what is replayed when a view
 * attaches later, so calls made while no view is attached are not lost. Loading, grades, restart
 * and error commands use AddToEndSingleStrategy, which keeps only the latest command of the same
 * kind. Messages and snackbars use OneExecutionStateStrategy, so each one is shown once and then
 * dropped.
 */
package finalgrades;

import app.model.FinalGradesTableViewModel;
import app.snackbar.MessageType;
import com.tornetra.client.feature.finalgrades.view.FinalGradesView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FinalGradesViewState extends MvpViewState<FinalGradesView> implements FinalGradesView {

    @Override
    public void hideLoading() {
        // beforeApply must run before the attached-view check. It queues the command so it can be
        // replayed, and the AddToEndSingle strategy removes any older hideLoading entry.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the method stops here, so afterApply is skipped and the command
        // stays queued for the next attach.
        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.hideLoading();
        }

        // afterApply lets the strategy react to delivery. For these AddToEndSingle commands the
        // entry stays queued for views that reattach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are different command kinds, so both can sit in the queue at
        // once. Replay keeps their call order, so whichever came last decides the final state on
        // screen.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showMessage(MessageType type, String msg) {
        // The type and text are captured in the command, so the message can still be delivered to
        // a view that attaches after this call.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(type, msg);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.showMessage(type, msg);
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once it has been
        // delivered, so a reattaching view does not show the message again.
        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showFinalGrades(FinalGradesTableViewModel grades) {
        // A new grades table replaces any earlier queued one, so a view that attaches later
        // receives only the most recent table.
        ShowGradesCommand showGradesCommand = new ShowGradesCommand(grades);
        viewCommands.beforeApply(showGradesCommand);

        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.showFinalGrades(grades);
        }

        viewCommands.afterApply(showGradesCommand);
    }

    @Override
    public void restartApplication() {
        RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
        viewCommands.beforeApply(restartApplicationCommand);

        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.restartApplication();
        }

        viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
        viewCommands.beforeApply(handleErrorCommand);

        if (hasNotView()) return;

        for (FinalGradesView view : views) {
            view.handleError();
        }

        viewCommands.afterApply(handleErrorCommand);
    }

    /**
     * Each command passes a tag and strategy class to ViewCommand, and its apply replays the
     * matching view call with the captured arguments.
     */
    public class HideLoadingCommand extends ViewCommand<FinalGradesView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FinalGradesView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowMessageCommand extends ViewCommand<FinalGradesView> {
        public final MessageType message;
        public final String msg;

        public ShowMessageCommand(MessageType message, String msg) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.msg = msg;
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showMessage(message, msg);
        }
    }

    public class ShowGradesCommand extends ViewCommand<FinalGradesView> {
        public final FinalGradesTableViewModel grades;

        public ShowGradesCommand(FinalGradesTableViewModel grades) {
            super("showGrades", AddToEndSingleStrategy.class);
            this.grades = grades;
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.showFinalGrades(grades);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<FinalGradesView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.restartApplication();
        }
    }

    public class HandleErrorCommand extends ViewCommand<FinalGradesView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinalGradesView mvpView) {
            mvpView.handleError();
        }
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        // Same flow as showMessage: the snackbar is queued first, delivered to any attached views,
        // and then dropped after that single delivery.
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinalGradesView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSnackbarCommand extends ViewCommand<FinalGradesView> {
        public final MessageType type;
        public final String text;
        ShowSnackbarCommand(MessageType type, String text) {
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(FinalGradesView view) {
            view.showSnackbar(type, text);
        }
    }
}
