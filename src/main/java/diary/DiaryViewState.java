/*
 * Moxy view state for the diary screen. Each DiaryView method wraps its arguments in a command
 * object and passes it to viewCommands.beforeApply, then forwards the call to every attached view
 * and finally calls afterApply. Each command class carries a tag and a strategy, and the strategy
 * decides how the queue keeps the command for replay. showMessage and showSnackbar use a one-shot
 * strategy, while the state-setting calls keep only their latest command per tag.
 */
package diary;

import com.tornetra.client.feature.diary.view.DiaryView;
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter;
import java.util.Date;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.snackbar.MessageType;

// Records each view call as a command so it can be replayed to views attached later.
public class DiaryViewState extends MvpViewState<DiaryView> implements DiaryView {

    @Override
    public void showMessage(MessageType messageType, String message) {
        ShowMessageCommand msgCommand = new ShowMessageCommand(messageType, message);
        // Recording happens before the view check so the command is queued even when no view is
        // attached; if the early return below fires, afterApply is skipped and the command waits
        // in the queue for the next view.
        viewCommands.beforeApply(msgCommand);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.showMessage(messageType, message);
        }

        // For a one-execution command, afterApply is the step that drops it from the queue once
        // shown, so a message delivered live is not replayed when a view attaches again.
        viewCommands.afterApply(msgCommand);
    }

    @Override
    public void restartApplication() {
        RestartApplicationCommand restartCommand = new RestartApplicationCommand();
        viewCommands.beforeApply(restartCommand);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.restartApplication();
        }

        viewCommands.afterApply(restartCommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand errorCommand = new HandleErrorCommand();
        viewCommands.beforeApply(errorCommand);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.handleError();
        }

        viewCommands.afterApply(errorCommand);
    }

    @Override
    public void showDiary(List<CollapsableCalendarAdapter.Item> calendarData) {
        // The command's tag is "showDiary" despite its class name, so a newer calendar list
        // replaces any queued one because both share that tag.
        SetCalendarDataCommand calendarCommand = new SetCalendarDataCommand(calendarData);
        viewCommands.beforeApply(calendarCommand);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.showDiary(calendarData);
        }

        viewCommands.afterApply(calendarCommand);
    }

    @Override
    public void setDate(Date date) {
        // Only the latest date survives in the queue, so a view attaching later scrolls straight
        // to the last requested date.
        ScrollToDateCommand scrollToDateCommand = new ScrollToDateCommand(date);
        viewCommands.beforeApply(scrollToDateCommand);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.setDate(date);
        }

        viewCommands.afterApply(scrollToDateCommand);
    }

    public class ShowMessageCommand extends ViewCommand<DiaryView> {

        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            // OneExecutionStateStrategy makes the message appear once; a recreated view does not
            // see it again.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(DiaryView view) {
            view.showMessage(message, text);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<DiaryView> {
        public RestartApplicationCommand() {
            // AddToEndSingleStrategy removes any queued command with the same tag and appends this
            // one, so repeated restarts leave a single entry.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryView view) {
            view.restartApplication();
        }
    }

    public class HandleErrorCommand extends ViewCommand<DiaryView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryView view) {
            view.handleError();
        }
    }

    public class SetCalendarDataCommand extends ViewCommand<DiaryView> {
        public final List<CollapsableCalendarAdapter.Item> calendarData;

        public SetCalendarDataCommand(List<CollapsableCalendarAdapter.Item> calendarData) {
            super("showDiary", AddToEndSingleStrategy.class);
            // The list reference is stored as given, so a replay shows whatever that list holds at
            // replay time.
            this.calendarData = calendarData;
        }

        @Override
        public void apply(DiaryView view) {
            view.showDiary(calendarData);
        }
    }

    public class ScrollToDateCommand extends ViewCommand<DiaryView> {
        public final Date date;

        public ScrollToDateCommand(Date date) {
            super("setDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(DiaryView view) {
            view.setDate(date);
        }
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiaryView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSnackbarCommand extends ViewCommand<DiaryView> {
        public final MessageType type;
        public final String text;
        ShowSnackbarCommand(MessageType type, String text) {
            // Snackbar calls are one-shot like showMessage, so a pending snackbar reaches one
            // attaching view and is not replayed again.
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(DiaryView view) {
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

        for (DiaryView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<DiaryView> {
        ShowLoadingCommand() {
            // Showing and hiding use separate tags, so both can sit in the queue at once. For
            // show, hide, show, the first show is removed and re-added at the end, giving hide
            // then show, so a reattached view ends in the loading state.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryView view) {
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

        for (DiaryView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<DiaryView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryView view) {
            view.hideLoading();
        }
    }
}
