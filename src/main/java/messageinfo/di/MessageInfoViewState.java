/*
 * Moxy view state for MessageInfoView: each call becomes a queued ViewCommand and is passed to
 * every attached view, so a view that attaches later receives the queued commands. Each method
 * builds its command, queues it through beforeApply and returns early if no view is attached;
 * otherwise it calls every view and then afterApply. Every command except showMessage uses
 * AddToEndSingleStrategy, so only the latest of each kind is replayed. showMessage uses
 * OneExecutionStateStrategy and is dropped after it runs.
 */
package messageinfo.di;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.model.MessageViewModel;
import app.snackbar.MessageType;
import com.tornetra.client.feature.messageinfo.view.MessageInfoView;

public class MessageInfoViewState extends MvpViewState<MessageInfoView> implements MessageInfoView {
    @Override
    public void hideLoading() {
        MessageInfoViewState.HideLoadingCommand command = new MessageInfoViewState.HideLoadingCommand();
        // Queued first, so the command survives even when no view is attached.
        this.viewCommands.beforeApply(command);
        // Returning early skips afterApply, which leaves one-shot commands queued for the next
        // attach.
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Calling showLoading, hideLoading, showLoading while detached leaves hide then show
        // queued, since each kind replaces only its own earlier command.
        MessageInfoViewState.ShowLoadingCommand command = new MessageInfoViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(MessageType type, String message) {
        // If no view is attached, the message waits in the queue, is shown once on the next
        // attach, and is then dropped.
        MessageInfoViewState.ShowMessageCommand command = new MessageInfoViewState.ShowMessageCommand(type, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.showMessage(type, message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void restartApplication() {
        // Kept in the queue after delivery, so every later attach replays restartApplication.
        MessageInfoViewState.RestartApplicationCommand command = new MessageInfoViewState.RestartApplicationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.restartApplication();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void handleError() {
        // handleError stays queued after running and is replayed to each view that attaches later.
        MessageInfoViewState.HandleErrorCommand command = new MessageInfoViewState.HandleErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.handleError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessageInfo(MessageViewModel message) {
        // A newer call replaces the queued one, so a view attaching after two calls sees only the
        // second MessageViewModel.
        MessageInfoViewState.ShowMessageInfoCommand command = new MessageInfoViewState.ShowMessageInfoCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        final Iterator iterator = this.views.iterator();
        // Every attached view receives the same model instance.
        while(iterator.hasNext()) {
            MessageInfoView view = (MessageInfoView)iterator.next();
            view.showMessageInfo(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Inner class, so it references this view state; the first super argument is the tag.
     */
    public class ShowMessageInfoCommand extends ViewCommand<MessageInfoView> {

        /**
         * Stored by reference, so replay passes the same object, including any changes made to it
         * since.
         */
        public final MessageViewModel message;

        public ShowMessageInfoCommand(MessageViewModel message) {
            super("showMessageInfo", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessageInfoView view) {
            view.showMessageInfo(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageInfoView> {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageInfoView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MessageInfoView> {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageInfoView view) {
            view.hideLoading();
        }
    }

    public class HandleErrorCommand extends ViewCommand<MessageInfoView> {
        public HandleErrorCommand() {
            super("handleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageInfoView view) {
            view.handleError();
        }
    }

    public class RestartApplicationCommand extends ViewCommand<MessageInfoView> {

        public RestartApplicationCommand() {
            super("restartApplication", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessageInfoView view) {
            view.restartApplication();
        }
    }

    public class ShowMessageCommand extends ViewCommand<MessageInfoView> {
        public final MessageType type;
        /**
         * Both type and text are captured, so the replayed message matches the original call.
         */
        public final String message;

        public ShowMessageCommand(MessageType type, String message) {
            // OneExecution removes the command in afterApply once it has reached the views.
            super("showMessage", OneExecutionStateStrategy.class);
            this.type = type;
            this.message = message;
        }

        @Override
        public void apply(MessageInfoView view) {
            view.showMessage(this.type, this.message);
        }
    }
}
