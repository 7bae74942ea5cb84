/*
 * Stands between a presenter and any attached AnnouncementInfoView instances, using the Moxy
 * view-state pattern. Each view method wraps its arguments in a matching command object and lets
 * the command queue apply that command's strategy. It then forwards the call to each attached view
 * and lets the strategy finish. The queue is what a view receives when it attaches later, so
 * loading state and the announcement outlive a recreated view, while messages are delivered once.
 */
package app.announcementInfo;

import java.util.Iterator;

import app.model.Announcement;
import app.snackbar.MessageType;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AnnouncementInfoViewState extends MvpViewState implements AnnouncementInfoView {

    @Override
    public void hideLoading() {
        AnnouncementInfoViewState.HideLoadingCommand command = new AnnouncementInfoViewState.HideLoadingCommand();
        // The strategy updates the queue before delivery, so the command is recorded even when no
        // view is attached.
        viewCommands.beforeApply(command);

        // With no view attached, the method returns early and skips afterApply, which leaves the
        // command queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.hideLoading();
        }

        // afterApply runs only after every view has received the call; for a one-shot strategy it
        // removes the command so it is not replayed.
        viewCommands.afterApply(command);
    }


    @Override
    public void showLoading() {
        AnnouncementInfoViewState.ShowLoadingCommand command = new AnnouncementInfoViewState.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAnnouncement(Announcement info) {
        // AddToEndSingleStrategy drops an earlier command of this class before adding the new one,
        // so only the latest announcement is replayed: after setAnnouncement(A) and then
        // setAnnouncement(B), a view that attaches later gets only B.
        AnnouncementInfoViewState.ShowInfoCommand command = new AnnouncementInfoViewState.ShowInfoCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.setAnnouncement(info);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType error, String text) {
        // OneExecutionStateStrategy makes a message one-shot. It is delivered now if a view is
        // attached; otherwise it is kept until the first view attaches and then removed, so a
        // recreated view doesn't show it twice.
        AnnouncementInfoViewState.ShowMessageCommand command = new AnnouncementInfoViewState.ShowMessageCommand(error, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.showMessage(error, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        AnnouncementInfoViewState.RestartApplicationCommand command = new AnnouncementInfoViewState.RestartApplicationCommand();
        // Uses AddToEndSingleStrategy like the other non-message commands, so this one stays
        // queued and is replayed to a view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.restartApplication();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        AnnouncementInfoViewState.HandleErrorCommand command = new AnnouncementInfoViewState.HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AnnouncementInfoView view = (AnnouncementInfoView) iterator.next();
            view.handleError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowInfoCommand extends ViewCommand<AnnouncementInfoView> {

        public final Announcement info;

        public ShowInfoCommand(Announcement info) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.setAnnouncement(this.info);
        }
    }

    public class HandleErrorCommand extends ViewCommand<AnnouncementInfoView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<AnnouncementInfoView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.restartApplication();
        }
    }

    /**
     * Keeps both arguments so the call can be replayed to a view that attaches after showMessage
     * was called.
     */
    public class ShowMessageCommand extends ViewCommand<AnnouncementInfoView> {

        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.showMessage(this.message, this.text);
        }
    }

    /**
     * Show and hide loading are separate command classes, so each keeps its own latest entry.
     * After showLoading and then hideLoading, the queue holds both in that order, and a new view
     * replays show then hide, ending with loading hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<AnnouncementInfoView> {

        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AnnouncementInfoView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AnnouncementInfoView mvpView) {
            mvpView.hideLoading();
        }
    }
}
