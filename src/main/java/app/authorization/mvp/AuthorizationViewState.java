/*
 * Records every call made on an authorization screen as a Moxy command, so the screen can be
 * rebuilt after it detaches and reattaches. Each view method builds a command and hands it to
 * viewCommands.beforeApply so the queue's strategy can store it. It returns early when no view is
 * attached; otherwise it calls the same method on each attached view and lets afterApply update
 * the queue. The command classes hold the call's arguments and replay them through apply when Moxy
 * restores a view, and each command type here has its own tag.
 */
package app.authorization.mvp;

import java.util.List;

import app.model.LoginViewModel;

import app.snackbar.MessageType;

import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog;

import com.tornetra.client.feature.authorization.view.AuthorizationView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthorizationViewState extends MvpViewState<AuthorizationView> implements AuthorizationView {

    /**
     * view (Screen) commands
     */

    @Override
    public void showMessage(MessageType type, String msg) {
        // Messages use a one-execution command, so a message raised with no view attached is kept
        // until a view attaches, shown once, and then dropped from the queue.
        ShowMessageCommand command = new ShowMessageCommand(type, msg);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued so it reaches the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }
        // Calls go straight to the attached views; the stored command's apply is only used when
        // replaying to a view that attaches later.
        for (AuthorizationView view : views) {
            view.showMessage(type, msg);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Showing and hiding loading carry different tags, so neither replaces the other: after
        // showLoading then hideLoading both stay queued, and a reattached view gets them in that
        // order, ending hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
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
        for (AuthorizationView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDomains(final String title, final List<YesNoBottomSheetDialog.Case> yesNoViewModel) {
        // Queued under the showYesNoBottomSheetDialog tag; a later call replaces the earlier one,
        // so only the latest title and list are replayed.
        ShowYesNoBottomSheetDialogCommand command = new ShowYesNoBottomSheetDialogCommand(title, yesNoViewModel);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.showDomains(title, yesNoViewModel);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAccounts(final String intentUrl, final List<String> args) {
        // Queued under the tryToShowActivityByIntentUrl tag, so a reattached view receives only
        // the most recent intent URL and argument list.
        TryToShowActivityByIntentUrlCommand command = new TryToShowActivityByIntentUrlCommand(intentUrl, args);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.showAccounts(intentUrl, args);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUser(LoginViewModel loginViewModel) {
        // Only the latest LoginViewModel survives in the queue, so a restored screen shows the
        // last user passed here.
        SetLoginViewModelCommand command = new SetLoginViewModelCommand(loginViewModel);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.showUser(loginViewModel);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoginState(boolean loginEnabled, boolean passwordEnabled,
                                  boolean passwordRememberEnabled, String errorMessage) {
        // All four values travel in one command, so a restore reapplies them together from the
        // last call rather than mixing values from different calls.
        SetLoginAuthStateCommand command = new SetLoginAuthStateCommand(loginEnabled, passwordEnabled, passwordRememberEnabled, errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.setLoginState(loginEnabled, passwordEnabled, passwordRememberEnabled, errorMessage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean enabled) {
        // Stored under the enableLoginButton tag, which is separate from the showLoading and
        // hideLoading tags, so this flag and those calls are replayed independently.
        EnableLoginButtonCommand command = new EnableLoginButtonCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.setLoading(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        // Uses add-to-end-single like the others, so once issued the restart command stays queued
        // and is applied again to any view that later attaches.
        RestartApplicationCommand command = new RestartApplicationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.restartApplication();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        // Carries no arguments; the queue keeps at most one handleError entry, which is replayed
        // to each view that attaches after it.
        HandleErrorCommand command = new HandleErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthorizationView view : views) {
            view.handleError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * view commands class
     */

    public class ShowMessageCommand extends ViewCommand<AuthorizationView> {

        /**
         * Holds the MessageType; the message string itself is kept in text.
         */
        public final MessageType message;
        public final String text;

        public ShowMessageCommand(MessageType message, String text) {
            // The first super argument is the tag Moxy compares when a strategy looks for earlier
            // commands of the same kind; the second picks that strategy.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.text = text;
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.showMessage(message, text);
        }
    }

    /**
     * Command classes are inner, not static, so every instance keeps a reference to the view state
     * that created it.
     */
    public class ShowLoadingCommand extends ViewCommand<AuthorizationView> {

        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AuthorizationView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.hideLoading();
        }
    }

    public class ShowYesNoBottomSheetDialogCommand extends ViewCommand<AuthorizationView> {

        public final String title;
        /**
         * The list reference is stored as passed in, so changes the caller makes to it after the
         * call show up when the command is replayed.
         */
        public final List<YesNoBottomSheetDialog.Case> yesNoViewModel;

        public ShowYesNoBottomSheetDialogCommand(String title, List<YesNoBottomSheetDialog.Case> yesNoViewModel) {
            super("showYesNoBottomSheetDialog", AddToEndSingleStrategy.class);
            this.title = title;
            this.yesNoViewModel = yesNoViewModel;
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.showDomains(title, yesNoViewModel);
        }
    }

    public class TryToShowActivityByIntentUrlCommand extends ViewCommand<AuthorizationView> {

        public final String intentUrl;
        public final List<String> intentUrlArgs;


        public TryToShowActivityByIntentUrlCommand(final String intentUrl, final List<String> intentUrlArgs) {
            super("tryToShowActivityByIntentUrl", AddToEndSingleStrategy.class);
            this.intentUrl = intentUrl;
            this.intentUrlArgs = intentUrlArgs;
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.showAccounts(intentUrl, intentUrlArgs);
        }
    }


    public class SetLoginViewModelCommand extends ViewCommand<AuthorizationView> {

        public final LoginViewModel viewModel;

        public SetLoginViewModelCommand(LoginViewModel viewModel) {
            super("setLoginViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.showUser(viewModel);
        }
    }

    public class SetLoginAuthStateCommand extends ViewCommand<AuthorizationView> {

        public final boolean loginEnabled;
        public final boolean passwordEnabled;
        public final boolean passwordRememberEnabled;
        public final String errorMessage;
        

        public SetLoginAuthStateCommand(boolean loginEnabled, boolean passwordEnabled, boolean passwordRememberEnabled, String errorMessage) {
            super("setLoginAuthState", AddToEndSingleStrategy.class);
            this.loginEnabled = loginEnabled;
            this.passwordEnabled = passwordEnabled;
            this.passwordRememberEnabled = passwordRememberEnabled;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.setLoginState(loginEnabled, passwordEnabled, passwordRememberEnabled, errorMessage);
        }
    }

    public class EnableLoginButtonCommand extends ViewCommand<AuthorizationView> {

        public final boolean enabled;

        public EnableLoginButtonCommand(boolean enabled) {
            super("enableLoginButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(AuthorizationView screen) {
            // Replays through setLoading, the view method that created this command.
            screen.setLoading(enabled);
        }
    }

    public class RestartApplicationCommand extends ViewCommand<AuthorizationView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.restartApplication();
        }
    }

    public class HandleErrorCommand extends ViewCommand<AuthorizationView> {

        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthorizationView screen) {
            screen.handleError();
        }
    }

}
