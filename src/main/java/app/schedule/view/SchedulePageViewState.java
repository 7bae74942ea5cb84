/*
 * Moxy view state for CheckListView that records each view call as a command, so the call can be
 * replayed on views that attach later. Every interface method builds a command and passes it to
 * viewCommands.beforeApply, so the command's strategy can store it. It then forwards the call to
 * each attached view and calls afterApply. When no view is attached, the method returns right
 * after beforeApply, which leaves the command queued. Most commands use AddToEndSingleStrategy, so
 * only the latest of each class is kept; showMessage and showSnackbar use
 * OneExecutionStateStrategy and are delivered once.
 */
package app.schedule.view;

import com.tornetra.client.common.bottomsheet.checkList.CheckListBottomSheetDialog;

import app.snackbar.MessageType;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Attached views live in the inherited views collection and stored commands in viewCommands;
 * MvpViewState manages both as views attach and detach.
 */
public class SchedulePageViewState extends MvpViewState<CheckListView> implements CheckListView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply runs before the no-view check so the command is stored even when no view is
        // attached. Moving it below the return would lose the state for views that attach later.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the stored command is left for MvpViewState to
        // replay when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Several views can be attached at once, and each gets the call directly rather than
        // through the command.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.hideLoading();
        }

        // afterApply lets the strategy adjust the queue after delivery. Under
        // AddToEndSingleStrategy the command stays queued, so a later view also has loading
        // hidden.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSelectionState(String tag, boolean selected) {
        // The command keeps tag and selected, so a replay restores this selection on a new view.
        // Because only the latest command of this class is kept, setSelectionState("a", true)
        // followed by setSelectionState("b", false) leaves only the "b" command queued.
        SchedulePageViewState.UpdateExtraLessonCommand command = new SchedulePageViewState.UpdateExtraLessonCommand(tag, selected);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.setSelectionState(tag, selected);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Show and hide loading are separate command classes, so the latest of each is kept, and
        // their queued order decides the outcome. For example, showLoading then hideLoading leaves
        // [show, hide], and a new view ends up hidden. Another showLoading removes the old show
        // and appends, giving [hide, show].
        SchedulePageViewState.ShowLoadingCommand command = new SchedulePageViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType type, String msg) {
        // ShowMessageCommand is one-execution: afterApply removes it once the attached views get
        // it. If no view is attached, it waits and is shown only to the next view.
        SchedulePageViewState.ShowMessageCommand command = new SchedulePageViewState.ShowMessageCommand(type, msg);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.showMessage(type, msg);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBottomSheet(CheckListBottomSheetDialog.Source bottomsheetSource) {
        // Only the latest Source is kept, so a reattached view has showBottomSheet called again
        // with the last requested Source.
        SchedulePageViewState.ShowGroupSelectionDialogCommand command = new SchedulePageViewState.ShowGroupSelectionDialogCommand(bottomsheetSource);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.showBottomSheet(bottomsheetSource);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSchedule(List scheduleSource, int dayId) {
        // The command holds the same List reference, not a copy, so a replaying view sees that
        // list as it is at replay time.
        SchedulePageViewState.ShowScheduleCommand command = new SchedulePageViewState.ShowScheduleCommand(scheduleSource, dayId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.showSchedule(scheduleSource, dayId);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        // Under AddToEndSingleStrategy this command stays queued after delivery, so a view that
        // attaches later also receives restartApplication.
        SchedulePageViewState.RestartApplicationCommand command = new SchedulePageViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.restartApplication();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        // Like restartApplication, handleError stays queued and is replayed to each newly attached
        // view.
        SchedulePageViewState.HandleErrorCommand command = new SchedulePageViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CheckListView view = (CheckListView)iterator.next();
            view.handleError();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class below gives its super call a name and a strategy class. apply forwards to
     * dispatch, which repeats the view call with the stored arguments; dayId from showSchedule is
     * stored here as position.
     */
    public class ShowScheduleCommand extends ViewCommand<CheckListView> {
        public final List lessons;
        public final int position;

        public ShowScheduleCommand(List lessons, int position) {
            super("showSchedule", AddToEndSingleStrategy.class);
            this.lessons = lessons;
            this.position = position;
        }

        public void dispatch(CheckListView view) {
            view.showSchedule(this.lessons, this.position);
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class UpdateExtraLessonCommand extends ViewCommand<CheckListView> {
        public final String tag;
        public final boolean selected;

        public UpdateExtraLessonCommand(String tag, boolean selected) {
            super("updateExtraLesson", AddToEndSingleStrategy.class);
            this.tag = tag;
            this.selected = selected;
        }

        public void dispatch(CheckListView view) {
            view.setSelectionState(this.tag, this.selected);
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class ShowGroupSelectionDialogCommand extends ViewCommand<CheckListView> {
        public final CheckListBottomSheetDialog.Source source;

        public ShowGroupSelectionDialogCommand(CheckListBottomSheetDialog.Source source) {
            super("showGroupSelectionDialog", AddToEndSingleStrategy.class);
            this.source = source;
        }

        public void dispatch(CheckListView view) {
            view.showBottomSheet(this.source);
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class HandleErrorCommand extends ViewCommand<CheckListView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckListView view) {
            view.handleError();
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<CheckListView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckListView view) {
            view.restartApplication();
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class ShowMessageCommand extends ViewCommand<CheckListView> {
        public final MessageType type;
        public final String message;

        public ShowMessageCommand(MessageType type, String message) {
            // Only this command and ShowSnackbarCommand use OneExecutionStateStrategy, so these
            // two are the only ones removed after being applied.
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.message = message;
        }

        public void dispatch(CheckListView view) {
            view.showMessage(this.type, this.message);
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CheckListView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckListView view) {
            view.showLoading();
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CheckListView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckListView view) {
            view.hideLoading();
        }

        @Override
        public void apply(CheckListView view) {
            dispatch(view);
        }
    }

    /**
     * Uses the same order as the methods above (store, check for a view, deliver, afterApply),
     * with a for-each over views instead of an explicit Iterator.
     */
    @Override
    public void showSnackbar(MessageType type, String text) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckListView view : views) {
            view.showSnackbar(type, text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no dispatch method; apply calls showSnackbar directly with the stored type and text.
     */
    public class ShowSnackbarCommand extends ViewCommand<CheckListView> {
        public final MessageType type;
        public final String text;
        ShowSnackbarCommand(MessageType type, String text) {
            // One-execution like ShowMessageCommand: if it is queued while no view is attached,
            // only the first view to attach shows the snackbar.
            super("showSnackbar", OneExecutionStateStrategy.class);
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(CheckListView view) {
            view.showSnackbar(type, text);
        }
    }

    @Override
    public void updateErrorVisibility() {
        // Carries no arguments, and with AddToEndSingleStrategy at most one is queued however
        // often this is called.
        UpdateErrorVisibilityCommand command = new UpdateErrorVisibilityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckListView view : views) {
            view.updateErrorVisibility();
        }

        viewCommands.afterApply(command);
    }

    public class UpdateErrorVisibilityCommand extends ViewCommand<CheckListView> {
        UpdateErrorVisibilityCommand() {
            super("updateErrorVisibility", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckListView view) {
            view.updateErrorVisibility();
        }
    }
}
