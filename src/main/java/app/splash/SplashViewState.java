/*
 * Moxy view-state proxy for SplashView: each interface call becomes a ViewCommand that is handed
 * to viewCommands, delivered to every attached view, then reported back. Commands stay in
 * viewCommands according to their strategy class, which lets a view that attaches later, such as
 * after recreation, receive the current splash state. Each nested command class stores its
 * arguments and repeats the matching SplashView call in apply().
 */
package app.splash;

import app.snackbar.MessageType;

import com.tornetra.client.feature.splash.view.SplashView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashViewState extends MvpViewState<SplashView> implements SplashView {

  @Override
  public void showSplash() {
    app.splash.SplashViewState.UpdateCommand viewCommand = new app.splash.SplashViewState.UpdateCommand();
    // beforeApply runs before the no-view check, so a call made while no view is attached is still
    // recorded by the strategy and can reach a view that attaches afterwards.
    viewCommands.beforeApply(viewCommand);

    // The early return also skips afterApply; for ShowMessageCommand this keeps the message queued
    // until some view has actually received it.
    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.showSplash();
    }

    // afterApply lets the strategy drop commands that are meant to be delivered only once, as
    // OneExecutionStateStrategy does.
    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void animateLogo() {
    app.splash.SplashViewState.AnimateLogoCommand viewCommand = new app.splash.SplashViewState.AnimateLogoCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.animateLogo();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void clearLogoAnimation() {
    app.splash.SplashViewState.ClearLogoAnimationCommand viewCommand = new app.splash.SplashViewState.ClearLogoAnimationCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.clearLogoAnimation();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void handleError() {
    app.splash.SplashViewState.HandleErrorCommand viewCommand = new app.splash.SplashViewState.HandleErrorCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.handleError();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void restartApplication() {
    // Queued under AddToEndSingleStrategy like the other non-message commands, so a view attaching
    // after this call also receives it.
    app.splash.SplashViewState.RestartApplicationCommand viewCommand = new app.splash.SplashViewState.RestartApplicationCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.restartApplication();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showMessage(MessageType message, String content) {
    // The message type and text are captured in the command so a deferred delivery shows the same
    // values.
    app.splash.SplashViewState.ShowMessageCommand viewCommand = new app.splash.SplashViewState.ShowMessageCommand(message, content);
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.showMessage(message, content);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showLoading() {
    app.splash.SplashViewState.ShowLoadingCommand viewCommand = new app.splash.SplashViewState.ShowLoadingCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void hideLoading() {
    app.splash.SplashViewState.HideLoadingCommand viewCommand = new app.splash.SplashViewState.HideLoadingCommand();
    viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
      return;
    }

    for (SplashView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(viewCommand);
  }

  /**
   * Registered under the tag "update" though it drives showSplash; apply() must stay in step with
   * the direct call in showSplash() so live and replayed delivery do the same thing.
   */
  public class UpdateCommand extends ViewCommand<SplashView> {
    public UpdateCommand() {
      super("update", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showSplash();
    }
  }

  /**
   * Both logo commands share the "logo" tag, so only the latest of the two is replayed.
   */
  public class AnimateLogoCommand extends ViewCommand<SplashView> {
    public AnimateLogoCommand() {
      super("logo", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.animateLogo();
    }
  }

  public class ClearLogoAnimationCommand extends ViewCommand<SplashView> {
    public ClearLogoAnimationCommand() {
      super("logo", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.clearLogoAnimation();
    }
  }

  /**
   * HandleError, RestartApplication, ShowLoading and HideLoading each take a tag equal to their
   * method name and keep no arguments, so a replay repeats the bare call.
   */
  public class HandleErrorCommand extends ViewCommand<SplashView> {
    public HandleErrorCommand() {
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<SplashView> {
    public RestartApplicationCommand() {
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.restartApplication();
    }
  }

  public class ShowMessageCommand extends ViewCommand<SplashView> {
    public final MessageType message;
    public final String content;

    public ShowMessageCommand(MessageType message, String content) {
      // OneExecutionStateStrategy delivers the message once: it stays queued while no view is
      // attached and is removed after the first delivery, so it is not shown again when a view
      // reattaches.
      super("showMessage", OneExecutionStateStrategy.class);
      this.message = message;
      this.content = content;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showMessage(message, content);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SplashView> {
    public ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<SplashView> {
    public HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.hideLoading();
    }
  }
}
