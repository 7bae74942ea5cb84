/*
 * Moxy view state placed between the presenter and any attached SolreTixView. Each view method
 * wraps its call in a ViewCommand, records it in viewCommands through beforeApply, forwards it to
 * every attached view and then calls afterApply. With no view attached it returns before
 * forwarding and leaves the command stored, so it can be replayed when a view attaches. The
 * strategy class decides what stays queued: five methods use AddToEndSingleStrategy, and only
 * showMessage uses OneExecutionStateStrategy.
 */
package app.ui.solretix;

import app.snackbar.MessageType;
import com.tornetra.client.feature.solretix.view.SolreTixView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SolreTixViewState extends MvpViewState<SolreTixView> implements SolreTixView {

    @Override
    public void showLoading() {

        SolreTixViewState.AuthInProgressCommand authInProgressCommand
                = new SolreTixViewState.AuthInProgressCommand();
        // Recording comes first so the state survives even when no view is attached; without it, a
        // view that attaches later would never see this call.
        viewCommands.beforeApply(authInProgressCommand);

        // Returning here also skips afterApply, so a command meant to be dropped after execution
        // stays queued until a view receives it.
        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.showLoading();
        }

        // afterApply lets the strategy prune the queue once the command has been delivered.
        viewCommands.afterApply(authInProgressCommand);
    }

    @Override
    public void hideLoading() {

        SolreTixViewState.AuthSuccessCommand authSuccessCommand
                = new SolreTixViewState.AuthSuccessCommand();
        viewCommands.beforeApply(authSuccessCommand);

        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.hideLoading();
        }

        viewCommands.afterApply(authSuccessCommand);
    }

    @Override
    public void showMessage(MessageType type, String message) {

        SolreTixViewState.ShowMessageCommand showMessageCommand
                = new SolreTixViewState.ShowMessageCommand(type, message);
        // Under OneExecutionStateStrategy the message is delivered once: afterApply drops it, so a
        // view that reattaches does not show it again, and with no view it waits for the first
        // one.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.showMessage(type, message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void restartApplication() {

        SolreTixViewState.RestartApplicationCommand restartApplicationCommand
                = new SolreTixViewState.RestartApplicationCommand();
        // Under AddToEndSingleStrategy this stays queued after delivery and is replayed to any
        // view that attaches later.
        viewCommands.beforeApply(restartApplicationCommand);

        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.restartApplication();
        }

        viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void handleError() {

        SolreTixViewState.HandleErrorCommand handleErrorCommand
                = new SolreTixViewState.HandleErrorCommand();
        viewCommands.beforeApply(handleErrorCommand);

        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.handleError();
        }

        viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void showError() {

        SolreTixViewState.AuthErrorCommand authErrorCommand
                = new SolreTixViewState.AuthErrorCommand();
        viewCommands.beforeApply(authErrorCommand);

        if (hasNotView()) return;

        for (SolreTixView solreTixView : views) {
            solreTixView.showError();
        }

        viewCommands.afterApply(authErrorCommand);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of a class. For example, after
     * showLoading and then hideLoading with no view attached, both commands wait in that order, so
     * an attaching view shows the indicator and then hides it; a second showLoading would move its
     * single copy to the end.
     */
    public class AuthInProgressCommand extends ViewCommand<SolreTixView> {

        public AuthInProgressCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.showLoading();
        }
    }

    public class AuthSuccessCommand extends ViewCommand<SolreTixView> {

        public AuthSuccessCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class HandleErrorCommand extends ViewCommand<SolreTixView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<SolreTixView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.restartApplication();
        }
    }

    public class ShowMessageCommand extends ViewCommand<SolreTixView> {

        /**
         * Carries the call's arguments, so a delayed delivery shows the same type and text as the
         * original call.
         */
        public final MessageType message;

        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.showMessage(message, text);
        }
    }

    public class AuthErrorCommand extends ViewCommand<SolreTixView> {

        public AuthErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SolreTixView mvpView) {
            mvpView.showError();
        }
    }
}
