/*
 * Records each AnnouncementsView call as a Moxy ViewCommand and forwards it to the attached views,
 * so a view that attaches later is brought up to date by replaying the queued commands. Every
 * public method keeps one order: build the command, queue it with beforeApply, return early if no
 * view is attached, otherwise call the method on each attached view and finish with afterApply.
 * The strategy given to each command decides what stays queued. AddToEndSingle replaces an earlier
 * command of the same kind, AddToEnd keeps all of them, and OneExecution drops the command once it
 * has run.
 */
package announcements.ui;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.model.Announcement;
import app.snackbar.MessageType;

public class AnnouncementsViewState extends MvpViewState<AnnouncementsView> implements AnnouncementsView {
    @Override
    public void hideLoading() {
        // The command is queued before the view check, so it is kept even while no view is
        // attached.
        AnnouncementsViewState.HideLoadingCommand hideLoadingCommand = new AnnouncementsViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Returning here skips afterApply, which keeps OneExecution commands queued until a view
        // attaches and runs them once.
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            // Each attached view gets the same call, in the order the views collection iterates.
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.hideLoading();
        }
        // afterApply comes after every attached view has been called, so a strategy that drops a
        // command does so only once the command has been delivered.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void addData(List items) {
        // AddToEnd keeps every batch: three addData calls with no view attached leave three
        // commands, which replay in call order on attach.
        AnnouncementsViewState.AddDataCommand addDataCommand = new AnnouncementsViewState.AddDataCommand(items);
        this.viewCommands.beforeApply(addDataCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.addData(items);
        }
        this.viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showLoading() {
        AnnouncementsViewState.ShowLoadingCommand showLoadingCommand = new AnnouncementsViewState.ShowLoadingCommand();
        // Loading commands replace only their own kind. Calling showLoading, hideLoading,
        // showLoading while detached leaves hideLoading then showLoading queued, so a new view
        // replays hide, then show.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showMessage(MessageType type, String message) {
        // OneExecution means a message sent while no view is attached is shown once on the next
        // attach and then removed, so later attaches do not repeat it.
        AnnouncementsViewState.ShowMessageCommand showMessageCommand = new AnnouncementsViewState.ShowMessageCommand(type, message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        for (final AnnouncementsView view : this.views) {
            view.showMessage(type, message);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void clearData() {
        // clearData does not remove queued addData batches; replay follows call order, so
        // addData(A), clearData, addData(B) replays as add A, clear, add B.
        AnnouncementsViewState.ClearDataCommand clearDataCommand = new AnnouncementsViewState.ClearDataCommand();
        this.viewCommands.beforeApply(clearDataCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.clearData();
        }
        this.viewCommands.afterApply(clearDataCommand);
    }

    @Override
    public void restartApplication() {
        // Stays queued after running, so each view that attaches later also receives
        // restartApplication.
        AnnouncementsViewState.RestartApplicationCommand restartApplicationCommand = new AnnouncementsViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.restartApplication();
        }
        this.viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void handleError() {
        // Like showError, this stays queued and is replayed to each view that attaches later.
        AnnouncementsViewState.HandleErrorCommand handleErrorCommand = new AnnouncementsViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.handleError();
        }
        this.viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void finishLoadingPage() {
        // OneExecution, so a queued finishLoadingPage runs on the next attach and is then dropped;
        // the interface default makes it a no-op for views that do not override it.
        AnnouncementsViewState.FinishLoadingPageCommand finishLoadingPageCommand = new AnnouncementsViewState.FinishLoadingPageCommand();
        this.viewCommands.beforeApply(finishLoadingPageCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.finishLoadingPage();
        }
        this.viewCommands.afterApply(finishLoadingPageCommand);
    }

    @Override
    public void loadNextPage() {
        // Only the newest loadNextPage stays queued, so repeated calls while detached replay as a
        // single call.
        AnnouncementsViewState.LoadNextPageCommand loadNextPageCommand = new AnnouncementsViewState.LoadNextPageCommand();
        this.viewCommands.beforeApply(loadNextPageCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.loadNextPage();
        }
        this.viewCommands.afterApply(loadNextPageCommand);
    }

    @Override
    public void showError() {
        // A newer showError replaces a queued one, but otherwise the command stays queued and is
        // replayed on every later attach.
        AnnouncementsViewState.ShowErrorCommand showErrorCommand = new AnnouncementsViewState.ShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.showError();
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void updateAnnouncement(Announcement announcement) {
        // Only the latest update is kept: updateAnnouncement(a) then updateAnnouncement(b) while
        // detached replays only b, even when a and b differ.
        AnnouncementsViewState.UpdateAnnouncementCommand updateAnnouncementCommand = new AnnouncementsViewState.UpdateAnnouncementCommand(announcement);
        this.viewCommands.beforeApply(updateAnnouncementCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AnnouncementsView view = (AnnouncementsView) iterator.next();
            view.updateAnnouncement(announcement);
        }
        this.viewCommands.afterApply(updateAnnouncementCommand);
    }

    /**
     * Command classes are inner classes, so each holds a reference to this view state; the string
     * passed to super is the command tag.
     */
    public class FinishLoadingPageCommand extends ViewCommand<AnnouncementsView> {
        public FinishLoadingPageCommand() {
            // Changing a strategy alters only what is replayed, because attached views are always
            // called directly by the public method.
            super("finishLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.finishLoadingPage();
        }
    }

    public class LoadNextPageCommand extends ViewCommand<AnnouncementsView> {
        public LoadNextPageCommand() {
            super("loadNextPage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.loadNextPage();
        }
    }

    public class UpdateAnnouncementCommand extends ViewCommand<AnnouncementsView> {
        /**
         * Captured at call time and passed unchanged on replay.
         */
        public final Announcement announcement;

        public UpdateAnnouncementCommand(Announcement announcement) {
            super("updateAnnouncement", AddToEndSingleStrategy.class);
            this.announcement = announcement;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.updateAnnouncement(this.announcement);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AnnouncementsView> {
        public ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showError();
        }
    }

    public class HandleErrorCommand extends ViewCommand<AnnouncementsView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.handleError();
        }
    }

    public class ClearDataCommand extends ViewCommand<AnnouncementsView> {
        public ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.clearData();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<AnnouncementsView> {
        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.restartApplication();
        }
    }

    public class ShowMessageCommand extends ViewCommand<AnnouncementsView> {
        /**
         * Both type and text are captured, so the replay shows the same message as the original
         * call.
         */
        public final MessageType type;
        public final String message;

        public ShowMessageCommand(MessageType type, String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.message = message;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showMessage(this.type, this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AnnouncementsView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AnnouncementsView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.hideLoading();
        }
    }


    public class AddDataCommand extends ViewCommand<AnnouncementsView> {
        /**
         * Holds the caller's list reference without copying it, so changes made to that list
         * before replay are seen by the view.
         */
        public final List items;

        public AddDataCommand(List items) {
            super("addData", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AnnouncementsView view) {
            view.addData(this.items);
        }
    }
}
