/*
 * Buffers and forwards the send-message screen's view calls through Moxy's view-state queue. Each
 * SendMessageView method becomes a command that its strategy adds to the queue. The command is
 * dispatched to every attached view and then handed back to the strategy. Recipients, the draft,
 * attachment info, transfer progress, dialogs, restart and error commands use
 * AddToEndSingleStrategy, so the latest of each kind survives and is replayed when a view attaches
 * again. Only showMessage is one-execution.
 */
package app.sendmessage.view;

import android.net.Uri;

import com.tornetra.client.feature.sendmessage.view.SendMessageView;

import app.snackbar.MessageType;

import mvp.DialogSpec.DialogContent;

import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SendMessageViewState extends MvpViewState<SendMessageView> implements SendMessageView {
  /**
   * The raw Set is passed through untyped, and the command keeps the same reference, so later
   * edits to that set show up on replay.
   */
  @Override
  public void showRecipients(Set recipients) {
    DisplayRecipientsCommand displayRecipientsCommand = new DisplayRecipientsCommand(recipients);
    viewCommands.beforeApply(displayRecipientsCommand);
    // Without an attached view the command just stays queued; afterApply is skipped, which matters
    // only for strategies that act there.
    if(hasNotView()) return;
    for (SendMessageView view : views) {
      view.showRecipients(recipients);
    }
    viewCommands.afterApply(displayRecipientsCommand);
  }

  @Override
  public void showDraft(String to, String subject, String body, String draftId) {
    // Each showDraft call replaces any queued draft, so a re-attached view gets only the latest
    // to, subject, body and draftId.
    SetupForReplyCommand setupForReplyCommand = new SetupForReplyCommand(to, subject, body, draftId);
    viewCommands.beforeApply(setupForReplyCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.showDraft(to, subject, body, draftId);
    }
    viewCommands.afterApply(setupForReplyCommand);
  }

  @Override
  public void showAttachment(String name, long size, String path, Uri uri) {
    DisplayUploadedFileInfoCommand displayUploadedFileInfoCommand = new DisplayUploadedFileInfoCommand(name, size, path, uri);
    viewCommands.beforeApply(displayUploadedFileInfoCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.showAttachment(name, size, path, uri);
    }
    viewCommands.afterApply(displayUploadedFileInfoCommand);
  }

  @Override
  public void showTransferProgress(String name, float progress, String path, String uri) {
    // Example: progress 0.25 then 0.8 while detached leaves just the 0.8 command, so an attaching
    // view jumps straight to 0.8 without seeing 0.25.
    UpdateUploadFileInfoCommand updateUploadFileInfoCommand = new UpdateUploadFileInfoCommand(name, progress, path, uri);
    viewCommands.beforeApply(updateUploadFileInfoCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.showTransferProgress(name, progress, path, uri);
    }
    viewCommands.afterApply(updateUploadFileInfoCommand);
  }

  @Override
  public void showDialog(DialogContent dialogContent) {
    // Because ShowDialogCommand stays queued, the same dialog content is shown again on each
    // re-attach until another showDialog replaces it.
    ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogContent);
    viewCommands.beforeApply(showDialogCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.showDialog(dialogContent);
    }
    viewCommands.afterApply(showDialogCommand);
  }

  @Override
  public void showMessage(MessageType messageType,
      String message) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(
        messageType, message);
    viewCommands.beforeApply(showMessageCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.showMessage(messageType, message);
    }
    viewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void restartApplication() {
    RestartApplicationCommand restartApplicationCommand = new RestartApplicationCommand();
    viewCommands.beforeApply(restartApplicationCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.restartApplication();
    }
    viewCommands.afterApply(restartApplicationCommand);
  }

  @Override
  public void handleError() {
    HandleErrorCommand handleErrorCommand = new HandleErrorCommand();
    viewCommands.beforeApply(handleErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (SendMessageView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(handleErrorCommand);
  }

  public class ShowMessageCommand extends ViewCommand<SendMessageView> {
    public final MessageType messageType;

    public final String message;

    public ShowMessageCommand(MessageType messageType,
        String message) {
      // One-execution: a message sent while detached is delivered to the first view that attaches
      // and is then removed, never replayed.
      super("showMessage", OneExecutionStateStrategy.class);
      this.messageType = messageType;
      this.message = message;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showMessage(messageType, message);
    }
  }

  public class DisplayRecipientsCommand extends ViewCommand<SendMessageView> {
    public final Set recipients;

    public DisplayRecipientsCommand(Set recipients) {
      // The queue holds at most one of these; a new recipient set replaces the previous command
      // instead of being added after it.
      super("displayRecipients", AddToEndSingleStrategy.class);
      this.recipients = recipients;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showRecipients(recipients);
    }
  }

  public class SetupForReplyCommand extends ViewCommand<SendMessageView> {
    public final String replyTo;
    public final String replySubject;
    /**
     * The replyBody parameter
     */
    public final String replyBody;

    /**
     * The replyRecipients parameter
     */
    public final String replyRecipients;

    /**
     * The fourth parameter is named uuid here and stored in replyRecipients; apply hands it back
     * as the fourth argument of showDraft, the draftId slot.
     */
    public SetupForReplyCommand(String to, String subject, String body
        , String uuid) {
      super("setupForReply", AddToEndSingleStrategy.class);
      replyTo = to;
      replySubject = subject;
      replyBody = body;
      replyRecipients = uuid;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showDraft(replyTo, replySubject, replyBody, replyRecipients);
    }
  }

  public class DisplayUploadedFileInfoCommand extends ViewCommand<SendMessageView> {
    /**
     * The name parameter
     */
    public final String fileName;

    /**
     * The size parameter
     */
    public final long fileSize;

    public final String fileType;

    public final Uri fileUri;

    /**
     * The third argument, the path, is stored as fileType and passed back in the same position, so
     * showAttachment receives its values in their original order.
     */
    public DisplayUploadedFileInfoCommand(String name, long size, String preview
        , Uri uri) {
      super("displayUploadedFileInfo", AddToEndSingleStrategy.class);
      fileName = name;
      fileSize = size;
      fileType = preview;
      fileUri = uri;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showAttachment(fileName, fileSize, fileType, fileUri);
    }
  }

  public class UpdateUploadFileInfoCommand extends ViewCommand<SendMessageView> {
    /**
     * The name parameter
     */
    public final String fileName;

    /**
     * progress is a float carried as given; no range is enforced here.
     */
    public final float progress;

    public final String fileType;
    public final String fileUrl;

    /**
     * The path and uri strings are stored as fileType and fileUrl; apply returns them to
     * showTransferProgress in the original order.
     */
    public UpdateUploadFileInfoCommand(String name, float progress, String itemTitle
        , String itemSubtitle) {
      super("updateUploadFileInfo", AddToEndSingleStrategy.class);
      fileName = name;
      this.progress = progress;
      fileType = itemTitle;
      fileUrl = itemSubtitle;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showTransferProgress(fileName, progress, fileType, fileUrl);
    }
  }

  public class ShowDialogCommand extends ViewCommand<SendMessageView> {
    public final DialogContent dialog;

    public ShowDialogCommand(DialogContent dialog) {
      super("showDialog", AddToEndSingleStrategy.class);
      this.dialog = dialog;
    }

    @Override
    public void apply(SendMessageView view) {
      view.showDialog(dialog);
    }
  }

  public class RestartApplicationCommand extends ViewCommand<SendMessageView> {
    public RestartApplicationCommand() {
      // Restart and handleError also stay queued, so each newly attached view receives them again
      // until a new call of the same kind replaces them.
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SendMessageView view) {
      view.restartApplication();
    }
  }

  public class HandleErrorCommand extends ViewCommand<SendMessageView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SendMessageView view) {
      view.handleError();
    }
  }
}
