/*
 * Records each WelrofenView call made on it as a Moxy command and forwards that call to whatever
 * views are attached. Each interface method builds its command and hands it to
 * viewCommands.beforeApply, so the command's strategy can update the replay queue. It then returns
 * early if no view is attached; otherwise it calls the same method on each attached view and then
 * calls afterApply. A view that attaches later is brought up to date when Moxy replays the queue
 * through each command's apply method. AddToEndSingleStrategy keeps only the newest command of a
 * kind, while OneExecutionStateStrategy commands leave the queue once delivered.
 */
package app.welrofen.viewstate;

import java.util.Iterator;
import java.util.List;

import app.snackbar.MessageType;
import com.tornetra.client.feature.welrofen.view.WelrofenView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WelrofenViewState extends MvpViewState implements WelrofenView {
    @Override
    public void hideLoading() {
        // Queuing comes before the attach check, so a call made while no view is attached is not
        // lost but waits for replay.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // With no view attached, afterApply is skipped, which keeps even one-execution commands in
        // the queue until a view receives them.
        if (hasNotView()) {
            return;
        }
        // Live delivery calls the view method directly; apply is only used when the queue is
        // replayed to a newly attached view.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).hideLoading();
        }
        // For AddToEndSingleStrategy, afterApply leaves the command queued, so a view that
        // attaches later still gets hideLoading.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Show and hide are separate kinds, so both can sit in the queue. Example: showLoading,
     * hideLoading, showLoading leaves the queue as hide then show, because the second show removes
     * the first and goes to the end; replay therefore ends with loading visible.
     */
    public class HideLoadingCommand extends ViewCommand<WelrofenView> {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.hideLoading();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<WelrofenView> {
        public RestartApplicationCommand() {
            // Dropped from the queue once it has run, so a view that reattaches does not restart
            // again.
            super("restartApplication", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.restartApplication();
        }
    }

    public class SetInfoCommand extends ViewCommand<WelrofenView> {
        /**
         * Captured when the call is made, so a replay passes the same value the live views got.
         */
        public final boolean info;

        public SetInfoCommand(boolean info) {
            // Only the newest setInfo survives: setInfo(true) followed by setInfo(false) leaves
            // one queued command holding false.
            super("setInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.setInfo(info);
        }
    }

    public class HandleErrorCommand extends ViewCommand<WelrofenView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.handleError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<WelrofenView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.showLoading();
        }
    }

    @Override
    public void setInfo(boolean info) {
        SetInfoCommand setInfoCommand = new SetInfoCommand(info);
        this.viewCommands.beforeApply(setInfoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).setInfo(info);
        }
        this.viewCommands.afterApply(setInfoCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowPhoneEnteringCommand extends ViewCommand<WelrofenView> {
        public ShowPhoneEnteringCommand() {
            super("showPhoneEntering", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.showPhoneEntering();
        }
    }

    public class ShowCodeEnteringCommand extends ViewCommand<WelrofenView> {
        /**
         * Kept for replay, so a view attaching later opens code entry with the same code.
         */
        public final String code;

        public ShowCodeEnteringCommand(String code) {
            super("showCodeEntering", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.showCodeEntering(code);
        }
    }

    public class ShowMessageCommand extends ViewCommand<WelrofenView> {
        /**
         * Both arguments are stored so the pending delivery shows exactly what the presenter
         * passed.
         */
        public final MessageType error;
        public final String message;

        public ShowMessageCommand(MessageType error, String message) {
            // Unlike the single-per-kind commands, each showMessage is appended without replacing
            // earlier ones, so two messages posted with no view attached are both shown, in order,
            // on the next attach and then dropped.
            super("showMessage", OneExecutionStateStrategy.class);
            this.error = error;
            this.message = message;
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.showMessage(error, message);
        }
    }

    public class ShowPhoneSelectionCommand extends ViewCommand<WelrofenView> {
        /**
         * Holds the caller's list reference as given, so later changes to that list are what a
         * replay will show.
         */
        public final List welrofenPhones;

        public ShowPhoneSelectionCommand(List welrofenPhones) {
            super("showPhoneSelection", AddToEndSingleStrategy.class);
            this.welrofenPhones = welrofenPhones;
        }

        @Override
        public void apply(WelrofenView paramWelrofenView) {
            paramWelrofenView.showPhoneSelection(welrofenPhones);
        }
    }

    @Override
    public void restartApplication() {
        // With no view attached, the restart waits in the queue and fires on the next attach.
        RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
        this.viewCommands.beforeApply(restartApplicationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).restartApplication();
        }
        this.viewCommands.afterApply(restartApplicationCommand);
    }

    @Override
    public void handleError() {
        HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
        this.viewCommands.beforeApply(handleErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).handleError();
        }
        this.viewCommands.afterApply(handleErrorCommand);
    }

    @Override
    public void showPhoneEntering() {
        ShowPhoneEnteringCommand showPhoneEnteringCommand = new ShowPhoneEnteringCommand();
        this.viewCommands.beforeApply(showPhoneEnteringCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).showPhoneEntering();
        }
        this.viewCommands.afterApply(showPhoneEnteringCommand);
    }

    @Override
    public void showPhoneSelection(List welrofenPhones) {
        // The same list reference goes to the live views and into the queued command.
        ShowPhoneSelectionCommand showPhoneSelectionCommand = new ShowPhoneSelectionCommand(welrofenPhones);
        this.viewCommands.beforeApply(showPhoneSelectionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).showPhoneSelection(welrofenPhones);
        }
        this.viewCommands.afterApply(showPhoneSelectionCommand);
    }

    @Override
    public void showCodeEntering(String code) {
        ShowCodeEnteringCommand showCodeEnteringCommand = new ShowCodeEnteringCommand(code);
        this.viewCommands.beforeApply(showCodeEnteringCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).showCodeEntering(code);
        }
        this.viewCommands.afterApply(showCodeEnteringCommand);
    }

    @Override
    public void showMessage(MessageType error, String message) {
        // If several views are attached, each receives the message, and then afterApply removes it
        // from the queue.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(error, message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((WelrofenView) it.next()).showMessage(error, message);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }
}
