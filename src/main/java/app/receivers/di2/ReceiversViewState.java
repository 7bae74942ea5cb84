/*
 * Moxy proxy for ReceiversView. Each method records a command in viewCommands, forwards the call
 * to every attached view, and then reports the command as applied. With no view attached it stops
 * after recording, so the command stays queued and is replayed through apply to views that attach
 * later. Most commands use AddToEndSingleStrategy, which keeps only the newest command of each
 * class. showMessage instead uses OneExecutionStateStrategy, which drops its command after a
 * single delivery.
 */
package app.receivers.di2;

import java.util.List;

import app.model.ReceiverViewModel;
import app.model.UserGroupViewModel;
import app.snackbar.MessageType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReceiversViewState extends MvpViewState<ReceiversView> implements ReceiversView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for ( ReceiversView v: views) {
            v.hideLoading();
        }
        viewCommands.afterApply(command);
    }
    /**
     * Show and hide are different classes, so each replaces only its own earlier copy. After
     * hideLoading then showLoading with no view, the queue holds hide then show and replay leaves
     * the loading state on.
     */
    public class HideLoadingCommand extends ViewCommand<ReceiversView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ReceiversView v: views) {
            v.showLoading();
        }
        viewCommands.afterApply(command);
    }
    public class ShowLoadingCommand extends ViewCommand<ReceiversView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showMessage(MessageType type, String message) {
        ShowMessageCommand command = new ShowMessageCommand(type, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiversView v: views) {
            v.showMessage(type, message);
        }
        viewCommands.afterApply(command);
    }
    /**
     * OneExecutionStateStrategy removes this command once it has been applied, so a message queued
     * without a view is delivered to the first view that attaches and then dropped.
     */
    public class ShowMessageCommand extends ViewCommand<ReceiversView> {

        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.showMessage(this.message, this.text);
        }
    }

    @Override
    public void restartApplication() {
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ReceiversView v: views) {
            v.restartApplication();
        }
        viewCommands.afterApply(command);
    }
    /**
     * Only the newest restart request stays queued, and it is replayed to every view that attaches
     * later.
     */
    public class RestartApplicationCommand extends ViewCommand<ReceiversView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.restartApplication();
        }
    }

    @Override
    public void updateItem(int position, ReceiverViewModel receiver) {
        UpdateItemCommand command = new UpdateItemCommand(position, receiver);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ReceiversView v: views) {
            v.updateItem(position, receiver);
        }
        viewCommands.afterApply(command);
    }
    /**
     * The strategy matches on command class, not position, so a newer updateItem removes the
     * queued one even when the position differs. For example, after updateItem(2, a) then
     * updateItem(5, b) with no view attached, only position 5 is replayed.
     */
    public class UpdateItemCommand extends ViewCommand<ReceiversView> {

        public final int position;
        public final ReceiverViewModel receiver;

        public UpdateItemCommand(int position, ReceiverViewModel receiver) {
            super("updateItem", AddToEndSingleStrategy.class);
            this.position = position;
            this.receiver = receiver;
        }

        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.updateItem(this.position, this.receiver);
        }
    }

    @Override
    public void handleError() {
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ReceiversView v: views) {
            v.handleError();
        }
        viewCommands.afterApply(command);
    }
    /**
     * Keeps a single queued error call, replayed to each view that attaches later.
     */
    public class HandleErrorCommand extends ViewCommand<ReceiversView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.handleError();
        }
    }

    @Override
    public void displayReceivers(List<UserGroupViewModel> receivers) {
        DisplayReceiversCommand command = new DisplayReceiversCommand(receivers);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ReceiversView v: views) {
            v.displayReceivers(receivers);
        }
        viewCommands.afterApply(command);
    }
    /**
     * Holds the list reference it was given, and only the newest list is kept for replay. Order
     * matters too: if displayReceivers follows updateItem, the queue holds update then display, so
     * replay applies the item update before the full list.
     */
    public class DisplayReceiversCommand extends ViewCommand<ReceiversView> {

        public final List<UserGroupViewModel> receivers;

        public DisplayReceiversCommand(List<UserGroupViewModel> receivers) {
            super("displayReceivers", AddToEndSingleStrategy.class);
            this.receivers = receivers;
        }
        @Override
        public void apply(ReceiversView mvpView) {
            mvpView.displayReceivers(this.receivers);
        }
    }
}
