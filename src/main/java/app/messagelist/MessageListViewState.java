/*
 * Relays calls from a presenter to any attached MessageListView instances using the Moxy
 * view-state pattern, and records them so a view that attaches later can be brought up to date.
 * Each view method builds a command carrying its arguments, lets the command queue apply that
 * command's strategy, forwards the call to each attached view and then finishes the strategy.
 * Strategies differ by command: list pages accumulate, most state commands keep only their latest
 * call, and messages and finished-page signals are delivered once.
 */
package app.messagelist;

import java.util.Iterator;
import java.util.List;

import app.model.MessageViewModel;
import app.snackbar.MessageType;
import com.tornetra.client.feature.messageList.view.MessageListView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so the presenter can call it just as it would a real list
 * view.
 */
public class MessageListViewState extends MvpViewState implements MessageListView {

    @Override
    public void hideLoading() {
        MessageListViewState.HideLoadingCommand command = new MessageListViewState.HideLoadingCommand();
        // The command is recorded in the queue before the view check, so the call is kept even
        // with no view attached.
        viewCommands.beforeApply(command);

        // Without a view, the method returns before afterApply, so the command waits in the queue
        // for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addData(List items) {
        // AddDataCommand uses AddToEndStrategy, which appends every call: after three addData
        // calls with 20 items each, a view that attaches later replays all three and receives 60
        // items in the original order.
        MessageListViewState.AddDataCommand command = new MessageListViewState.AddDataCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.addData(items);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void showLoading() {
        MessageListViewState.ShowLoadingCommand command = new MessageListViewState.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType error, String text) {
        MessageListViewState.ShowMessageCommand command = new MessageListViewState.ShowMessageCommand(error, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.showMessage(error, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState is recorded as a ClearDataCommand with the tag clearData, and only its
        // latest call is kept.
        MessageListViewState.ClearDataCommand command = new MessageListViewState.ClearDataCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        MessageListViewState.RestartApplicationCommand command = new MessageListViewState.RestartApplicationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.restartApplication();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        MessageListViewState.HandleErrorCommand command = new MessageListViewState.HandleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.handleError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishLoadingPage() {
        // Uses OneExecutionStateStrategy, so the signal is delivered once, either now or to the
        // first view that attaches, and is then removed from the queue.
        MessageListViewState.FinishLoadingPageCommand command = new MessageListViewState.FinishLoadingPageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.finishLoadingPage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessages(MessageViewModel message) {
        // showMessages is recorded as an InsertOrUpdateMessageCommand under
        // AddToEndSingleStrategy, so a later call removes the earlier one: after showMessages(m1)
        // and showMessages(m2), a view that attaches later receives only m2.
        MessageListViewState.InsertOrUpdateMessageCommand command = new MessageListViewState.InsertOrUpdateMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.showMessages(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        MessageListViewState.ShowErrorCommand command = new MessageListViewState.ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void loadNextPage() {
        // loadNextPage also passes through the queue under AddToEndSingleStrategy, so a view
        // attaching later is asked once to load the next page even if the method was called
        // several times.
        MessageListViewState.LoadNextPageCommand command = new MessageListViewState.LoadNextPageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessageListView view = (MessageListView) iterator.next();
            view.loadNextPage();
        }

        viewCommands.afterApply(command);
    }

    public class InsertOrUpdateMessageCommand extends ViewCommand<MessageListView> {

        public final MessageViewModel message;

        public InsertOrUpdateMessageCommand(MessageViewModel message) {
            super("insertOrUpdateMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.showMessages(this.message);
        }
    }

    public class ClearDataCommand extends ViewCommand<MessageListView> {

        public ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class FinishLoadingPageCommand extends ViewCommand<MessageListView> {

        public FinishLoadingPageCommand() {
            super("finishLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.finishLoadingPage();
        }
    }

    /**
     * Stores the list reference it receives without copying, so if the caller later changes that
     * same list, the replay shows the changed contents.
     */
    public class AddDataCommand extends ViewCommand<MessageListView> {

        public final List items;

        public AddDataCommand(List items) {
            super("addData", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.addData(this.items);
        }
    }

    /**
     * ShowErrorCommand is kept under AddToEndSingleStrategy, so an error state, unlike a message,
     * is replayed to each view that attaches later.
     */
    public class ShowErrorCommand extends ViewCommand<MessageListView> {

        public ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.showError();
        }
    }

    public class LoadNextPageCommand extends ViewCommand<MessageListView> {

        public LoadNextPageCommand() {
            super("loadNextPage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.loadNextPage();
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so AddToEndSingleStrategy
     * keeps the latest of each. showLoading then hideLoading leaves both queued in that order, and
     * a new view ends with loading hidden; hideLoading then showLoading ends with it shown.
     */
    public class ShowLoadingCommand extends ViewCommand<MessageListView> {

        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MessageListView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The handleError and restartApplication commands each keep only their latest call, so a view
     * attaching later gets each of them at most once.
     */
    public class HandleErrorCommand extends ViewCommand<MessageListView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<MessageListView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.restartApplication();
        }
    }

    public class ShowMessageCommand extends ViewCommand<MessageListView> {

        public final MessageType error;
        public final String text;

        public ShowMessageCommand(MessageType error, String text) {
            // A message is one-shot: it is kept only until some view has received it, then removed
            // from the queue.
            super("showMessage", OneExecutionStateStrategy.class);
            this.error = error;
            this.text = text;
        }

        @Override
        public void apply(MessageListView mvpView) {
            mvpView.showMessage(this.error, this.text);
        }
    }
}
