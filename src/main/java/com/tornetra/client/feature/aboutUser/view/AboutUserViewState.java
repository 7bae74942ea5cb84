/*
 * Stands in for AboutUserView in Moxy: every view method becomes a command object that is handed
 * to viewCommands and, when views are attached, delivered to each of them. Recording happens
 * through beforeApply even with no view attached, so the command queue can bring a later-attached
 * view up to date. Most commands use AddToEndSingleStrategy and so stay queued; only showMessage
 * uses OneExecutionStateStrategy, so a message is delivered once rather than kept.
 */
package com.tornetra.client.feature.aboutUser.view;

import java.util.Iterator;

import app.snackbar.MessageType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every view method follows this pattern: build the command, call beforeApply, then, only if a
 * view is attached, call the method on each view and finish with afterApply.
 */
public class AboutUserViewState extends MvpViewState<AboutUserView> implements AboutUserView {  @Override
public void hideLoading() {
    AboutUserViewState.HideLoadingCommand hideLoadingCommand = new AboutUserViewState.HideLoadingCommand();
    // beforeApply comes first and runs unconditionally, so the command's strategy records it even
    // while no view is attached.
    this.viewCommands.beforeApply(hideLoadingCommand);
    if (!this.hasNotView()) {
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AboutUserView view = (AboutUserView) iterator.next();
            view.hideLoading();
        }

        // afterApply is skipped when no view received the call, leaving the strategy to handle the
        // command when a view attaches.
        this.viewCommands.afterApply(hideLoadingCommand);
    }
}

    @Override
    public void showLoading() {
        AboutUserViewState.ShowLoadingCommand showLoadingCommand = new AboutUserViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AboutUserView view = (AboutUserView) iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showMessage(MessageType message, String text) {
        // The message arguments are captured in the command so they can still be delivered if no
        // view is attached now.
        AboutUserViewState.ShowMessageCommand showMessageCommand = new AboutUserViewState.ShowMessageCommand(message, text);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AboutUserView view = (AboutUserView) iterator.next();
                view.showMessage(message, text);
            }

            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public void restartApplication() {
        // restartApplication stays in the queue like the other AddToEndSingleStrategy commands, so
        // a view attaching later receives it too.
        AboutUserViewState.RestartApplicationCommand restartApplicationCommand = new AboutUserViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AboutUserView view = (AboutUserView) iterator.next();
                view.restartApplication();
            }

            this.viewCommands.afterApply(restartApplicationCommand);
        }
    }

    @Override
    public void handleError() {
        // handleError likewise stays queued and is applied again to any view that attaches later.
        AboutUserViewState.HandleErrorCommand handleErrorCommand = new AboutUserViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AboutUserView view = (AboutUserView) iterator.next();
                view.handleError();
            }

            this.viewCommands.afterApply(handleErrorCommand);
        }
    }

    @Override
    public void showUserInfo(AboutUserView.AboutUserData data) {
        AboutUserViewState.UpdateCommand updateCommand = new AboutUserViewState.UpdateCommand(data);
        this.viewCommands.beforeApply(updateCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AboutUserView view = (AboutUserView) iterator.next();
                view.showUserInfo(data);
            }

            this.viewCommands.afterApply(updateCommand);
        }
    }

    /**
     * Holds the data by reference, so a replay to a later view passes the same object, with any
     * changes made to it since.
     */
    public class UpdateCommand extends ViewCommand<AboutUserView> {
        public final AboutUserView.AboutUserData update;

        public UpdateCommand(AboutUserView.AboutUserData update) {
            // AddToEndSingleStrategy keeps only the newest command of this type, so replay shows
            // the latest user info, not every earlier one.
            super("update", AddToEndSingleStrategy.class);
            this.update = update;
        }

        public void dispatch(AboutUserView view) {
            view.showUserInfo(this.update);
        }

        /**
         * apply is what Moxy calls when replaying from the queue; it routes through dispatch to
         * the same view method the live path calls.
         */
        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }

    public class HandleErrorCommand extends ViewCommand<AboutUserView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        public void dispatch(AboutUserView view) {
            view.handleError();
        }

        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<AboutUserView> {


        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        public void dispatch(AboutUserView view) {
            view.restartApplication();
        }

        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }

    public class ShowMessageCommand extends ViewCommand<AboutUserView> {

        public final MessageType message;

        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            // OneExecutionStateStrategy drops the command once it has been applied, so the message
            // is not shown again to a view attaching later.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        public void dispatch(AboutUserView view) {
            view.showMessage(this.message, this.text);
        }

        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AboutUserView> {


        public ShowLoadingCommand() {
            // Being different command types, a ShowLoadingCommand and a HideLoadingCommand can
            // both sit in the queue; each new one moves to the end, so after show then hide,
            // replay runs show then hide and ends hidden.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(AboutUserView view) {
            view.showLoading();
        }

        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }

    public class HideLoadingCommand extends ViewCommand<AboutUserView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(AboutUserView view) {
            view.hideLoading();
        }

        @Override
        public void apply(AboutUserView view) {
            dispatch(view);
        }
    }
}
