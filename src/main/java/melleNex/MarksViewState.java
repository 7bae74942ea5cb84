/*
 * Moxy view state for MelleNexView. Each view method wraps its arguments in a command and passes
 * it to viewCommands.beforeApply. It then forwards the call to every attached view and reports the
 * command through afterApply. While no view is attached, commands stay in the queue, and Moxy
 * replays them when a view attaches. Each command's strategy decides what the queue keeps:
 * AddToEndSingleStrategy keeps only the latest command of its kind, even after delivery.
 * OneExecutionStateStrategy removes the command once it has been applied.
 */
package melleNex;

import app.snackbar.MessageType;

import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import com.tornetra.client.feature.melleNex.view.MelleNexView;

import mvp.MarksState;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarksViewState extends MvpViewState<MelleNexView> implements MelleNexView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, afterApply is skipped and the command waits in the queue for the
        // next attached view.
        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.hideLoading();
        }

        // Lets the strategy drop or keep the command now that every attached view has received it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showWeeksInfo(MarksState.WeeksInfo periods) {
        // Under AddToEndSingleStrategy a new weeks info replaces any queued one, so a reattached
        // view sees only the latest.
        ShowPeriodsCommand showPeriodsCommand = new ShowPeriodsCommand(periods);
        viewCommands.beforeApply(showPeriodsCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.showWeeksInfo(periods);
        }

        viewCommands.afterApply(showPeriodsCommand);
    }

    @Override
    public void showYesNoDialog(YesNoBottomSheetDialog.Source source) {
        // The command class name differs from the method, but its tag is "showYesNoDialog"; a
        // later dialog replaces a queued one.
        ShowPeriodSelectionDialogCommand showPeriodSelectionDialogCommand = new ShowPeriodSelectionDialogCommand(source);
        viewCommands.beforeApply(showPeriodSelectionDialogCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.showYesNoDialog(source);
        }

        viewCommands.afterApply(showPeriodSelectionDialogCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showMessage(MessageType type, String message) {
        // Uses a one-execution command, so a message reaches the views present once and is not
        // replayed to views attaching later.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(type, message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.showMessage(type, message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void restartApplication() {
        // Its command stays queued after delivery, so a view attaching later also receives
        // restartApplication.
        RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
        viewCommands.beforeApply(restartApplicationCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.restartApplication();
        }

        viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void showMarks(List lessons) {
        // The command keeps the same list reference it was given, so later changes to that list
        // appear when the command is replayed.
        ShowLessonsMarksCommand showLessonsMarksCommand = new ShowLessonsMarksCommand(lessons);
        viewCommands.beforeApply(showLessonsMarksCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.showMarks(lessons);
        }

        viewCommands.afterApply(showLessonsMarksCommand);
    }

    @Override
    public void handleError() {
        // Kept in the queue after delivery like the other single-strategy commands, so a
        // reattached view handles the error again.
        HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
        viewCommands.beforeApply(handleErrorCommand);

        if (hasNotView()) return;

        for (MelleNexView view : views) {
            view.handleError();
        }

        viewCommands.afterApply(handleErrorCommand);
    }

    /**
     * Command for showWeeksInfo; the tag string passed to super matches the view method name.
     */
    public class ShowPeriodsCommand extends ViewCommand<MelleNexView> {
        public final MarksState.WeeksInfo periods;

        public ShowPeriodsCommand(MarksState.WeeksInfo periods) {
            super("showWeeksInfo", AddToEndSingleStrategy.class);
            this.periods = periods;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showWeeksInfo(periods);
        }
    }

    public class ShowPeriodSelectionDialogCommand extends ViewCommand<MelleNexView> {
        public final YesNoBottomSheetDialog.Source source;

        public ShowPeriodSelectionDialogCommand(YesNoBottomSheetDialog.Source source) {
            super("showYesNoDialog", AddToEndSingleStrategy.class);
            this.source = source;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showYesNoDialog(source);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MelleNexView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MelleNexView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.hideLoading();
        }
    }

    public class ShowMessageCommand extends ViewCommand<MelleNexView> {
        /**
         * Here message holds the MessageType and text holds the string shown.
         */
        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            // After afterApply the strategy removes this command, so it is never replayed.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showMessage(message, text);
        }
    }

    public class ShowLessonsMarksCommand extends ViewCommand<MelleNexView> {
        /**
         * Raw List, passed to showMarks as is without element type checks.
         */
        public final List lessons;

        public ShowLessonsMarksCommand(List lessons) {
            super("showMarks", AddToEndSingleStrategy.class);
            this.lessons = lessons;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showMarks(lessons);
        }
    }

    public class HandleErrorCommand extends ViewCommand<MelleNexView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<MelleNexView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MelleNexView view) {
            view.restartApplication();
        }
    }

    /**
     * Follows the same queue-then-deliver order as the other view methods.
     */
    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MelleNexView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSnackbarCommand extends ViewCommand<MelleNexView> {
        public final MessageType type;
        public final String text;
        /**
         * Package-private constructor, so only code in this package can create the command
         * directly.
         */
        ShowSnackbarCommand(MessageType type, String text) {
            // One-execution, like showMessage: a snackbar shown to attached views is not shown
            // again on reattach.
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(MelleNexView view) {
            view.showSnackbar(type, text);
        }
    }
}
