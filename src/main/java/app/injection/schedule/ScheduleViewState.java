/*
 * Moxy view state for ScheduleView. Each view method builds a command, records it in viewCommands,
 * forwards the call to every attached view, and then calls afterApply. Two strategies are mixed.
 * showMessage and showSnackbar are one-execution: they are delivered once, or held until a view
 * attaches and then delivered once. Every other method uses add-to-end-single, which keeps only
 * the newest command of each class in the queue so that a reattached view is sent the latest
 * state. Calls made with no view attached skip afterApply but remain recorded.
 */
package app.injection.schedule;

import java.util.List;

import app.snackbar.MessageType;

import mvp.MarksState;

import com.tornetra.client.feature.schedule.view.ScheduleView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ScheduleViewState
        extends MvpViewState<ScheduleView>
        implements ScheduleView {

    /**
     * If the weeks info is updated several times while detached, only the last WeeksInfo is
     * replayed on attach.
     */
    @Override
    public void showWeeksInfo(MarksState.WeeksInfo periods) {
        ShowPeriodsCommand command = new ShowPeriodsCommand(periods);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ScheduleView view : views) {
            view.showWeeksInfo(periods);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showWeek(int period) {
        // Example: with no view attached, showWeek(2) and then showWeek(5) leave only the command
        // for 5 in the queue, so the attaching view is sent showWeek(5) alone.
        ShowCurrentPeriodCommand command = new ShowCurrentPeriodCommand(period);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ScheduleView view : views) {
            view.showWeek(period);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType sender, String message) {
        ShowMessageCommand command = new ShowMessageCommand(sender, message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ScheduleView view : views) {
            view.showMessage(sender, message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLessons(List students, int currentIndex) {
        // The command keeps the same list reference it is given. A list changed after this call is
        // replayed in its changed form.
        ShowStudentsCommand command = new ShowStudentsCommand(students, currentIndex);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ScheduleView view : views) {
            view.showLessons(students, currentIndex);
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
        for (ScheduleView view : views) {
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
        for (ScheduleView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag passed to super is only the method name. Which earlier commands add-to-end-single
     * removes is decided by the command class.
     */
    public class ShowPeriodsCommand extends ViewCommand<ScheduleView> {

        public final MarksState.WeeksInfo periods;

        public ShowPeriodsCommand(MarksState.WeeksInfo periods) {
            super("showWeeksInfo", AddToEndSingleStrategy.class);
            this.periods = periods;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showWeeksInfo(periods);
        }
    }

    public class ShowCurrentPeriodCommand extends ViewCommand<ScheduleView> {

        /**
         * The week index is stored unchanged, and apply passes it back to showWeek.
         */
        public final int period;

        public ShowCurrentPeriodCommand(int period) {
            super("showWeek", AddToEndSingleStrategy.class);
            this.period = period;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showWeek(period);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ScheduleView> {

        public final MessageType sender;

        public final String message;

        public ShowMessageCommand(MessageType sender, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.sender = sender;
            this.message = message;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showMessage(sender, message);
        }
    }

    public class ShowStudentsCommand extends ViewCommand<ScheduleView> {

        /**
         * This is a raw List, so the element type is not checked when the command is replayed.
         */
        public final List students;

        public final int index;

        public ShowStudentsCommand(List students, int index) {
            super("showLessons", AddToEndSingleStrategy.class);
            this.students = students;
            this.index = index;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showLessons(students, index);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<ScheduleView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.restartApplication();
        }
    }

    public class HandleErrorCommand extends ViewCommand<ScheduleView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.handleError();
        }
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        // Like showMessage, this is one-execution, and the two are separate command classes. A
        // queued message and a queued snackbar are both delivered on attach, in the order they
        // were recorded.
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSnackbarCommand extends ViewCommand<ScheduleView> {
        public final MessageType type;
        public final String text;
        /**
         * The constructor is package-private, so only code in this package can build the command.
         */
        ShowSnackbarCommand(MessageType type, String text) {
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(ScheduleView view) {
            view.showSnackbar(type, text);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are distinct classes, so each replaces only its own kind.
        // Example while detached: showLoading, hideLoading, showLoading gives a queue of
        // hideLoading followed by showLoading, so on attach the view ends up showing loading.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ScheduleView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // For the loading indicator to end up hidden, the last call must be hideLoading, because
        // replay follows queue order.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<ScheduleView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleView view) {
            view.hideLoading();
        }
    }
}
