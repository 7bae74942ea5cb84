/*
 * Moxy view state for the diary page: each DiaryPageView call becomes a ViewCommand, goes to the
 * command queue, then is forwarded to every attached view. Every method follows the same sequence
 * of beforeApply, an early return when no view is attached, forwarding, and afterApply. Each
 * command class's apply repeats its call on a view that attaches later, and the strategy passed to
 * each command decides whether it stays queued.
 */
package diaryview;

import app.snackbar.MessageType;
import com.tornetra.client.model.diary.DiaryViewType;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records each view call as a command so it can be replayed to views attached later.
public class DiaryPageViewState extends MvpViewState<DiaryPageView> implements DiaryPageView {

    @Override
    public void showDiary(List<? extends DiaryViewType> diary, int position) {
        ShowDiaryCommand command = new ShowDiaryCommand(diary, position);
        // beforeApply lets the command's strategy update the queue first, so the call is kept even
        // when no view is attached.
        viewCommands.beforeApply(command);

        // With no view the call is only queued; afterApply is skipped and the command is applied
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (DiaryPageView view : views) {
            view.showDiary(diary, position);
        }

        // afterApply lets the strategy drop or keep the command once every attached view has run
        // it.
        viewCommands.afterApply(command);
    }

    @Override
    public void updateErrorState() {
        UpdateErrorStateCommand command = new UpdateErrorStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiaryPageView view : views) {
            view.updateErrorState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType type, String text) {
        ShowMessageCommand command = new ShowMessageCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiaryPageView view : views) {
            view.showMessage(type, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiaryPageView view : views) {
            view.showSnackbar(type, text);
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

        for (DiaryPageView view : views) {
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

        for (DiaryPageView view : views) {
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

        for (DiaryPageView view : views) {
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

        for (DiaryPageView view : views) {
            view.restartApplication();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the call's arguments so apply can repeat it with the same list and position.
     */
    public class ShowDiaryCommand extends ViewCommand<DiaryPageView> {
        public final List<? extends DiaryViewType> diary;
        public final int position;

        ShowDiaryCommand(List<? extends DiaryViewType> diary, int position) {
            // AddToEndSingleStrategy keeps one queued command of this kind at the end of the
            // queue, so a reattached view gets only the latest list and position.
            super("showDiary", AddToEndSingleStrategy.class);
            this.diary = diary;
            this.position = position;
        }

        @Override
        public void apply(DiaryPageView view) {
            view.showDiary(diary, position);
        }
    }

    public class UpdateErrorStateCommand extends ViewCommand<DiaryPageView> {
        UpdateErrorStateCommand() {
            // Takes no data; repeated calls still leave a single queued entry.
            super("updateErrorState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryPageView view) {
            view.updateErrorState();
        }
    }

    public class ShowMessageCommand extends ViewCommand<DiaryPageView> {
        public final MessageType type;
        public final String text;

        ShowMessageCommand(MessageType type, String text) {
            // OneExecutionStateStrategy drops the message once it has been shown, so it is not
            // repeated after the view is recreated; with no view attached it waits for the next
            // one.
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(DiaryPageView view) {
            view.showMessage(type, text);
        }
    }

    public class ShowSnackbarCommand extends ViewCommand<DiaryPageView> {
        public final MessageType type;
        public final String text;

        ShowSnackbarCommand(MessageType type, String text) {
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(DiaryPageView view) {
            view.showSnackbar(type, text);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DiaryPageView> {
        ShowLoadingCommand() {
            // Showing and hiding the loading state are separate kinds, so both can stay queued and
            // each new call moves its own command to the end: showLoading then hideLoading replays
            // as shown then hidden, while hideLoading then showLoading leaves the view loading.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryPageView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DiaryPageView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryPageView view) {
            view.hideLoading();
        }
    }

    public class HandleErrorCommand extends ViewCommand<DiaryPageView> {
        HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryPageView view) {
            view.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<DiaryPageView> {
        RestartApplicationCommand() {
            // Queued like the others, so a view attached after this call also receives
            // restartApplication.
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiaryPageView view) {
            view.restartApplication();
        }
    }
}
