/*
 * Each SchoolsView call is wrapped in a command, queued, and forwarded to every attached view.
 * With no view attached it stops after queuing. Every command but ShowMessageCommand uses
 * AddToEndSingleStrategy, each under its own tag, so the queue holds the newest call of each kind
 * and replays them in call order. The message is delivered once only.
 */
package viewstate;

import app.model.SchoolsViewModel;
import app.snackbar.MessageType;
import com.tornetra.client.feature.schools.view.SchoolsView;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Relays every SchoolsView call to the attached views and records it as a command, so a view that
 * attaches later is replayed the state.
 */
public class SchoolsViewState extends MvpViewState<SchoolsView> implements SchoolsView {

  @Override
  public void showEmptySchools() {
    ShowEmptySchoolsCommand command = new ShowEmptySchoolsCommand();
    viewCommands.beforeApply(command);
    // With no view attached the command stays only in the queue. It reaches the view when one
    // attaches.
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showEmptySchools();
    }
    // For AddToEndSingleStrategy commands, the command stays queued after delivery, so a view that
    // reattaches sees it again.
    viewCommands.afterApply(command);
  }

  @Override
  public void showSchoolList(List<SchoolsViewModel> schools) {
    // The command stores the list reference it is given, so a replay passes that same list object.
    ShowSchoolListCommand command = new ShowSchoolListCommand(schools);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showSchoolList(schools);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(MessageType type, String text) {
    ShowMessageCommand command = new ShowMessageCommand(type, text);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.showMessage(type, text);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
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
    for (SchoolsView view : views) {
      view.hideLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void handleError() {
    HandleErrorCommand command = new HandleErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.handleError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void restartApplication() {
    RestartApplicationCommand command = new RestartApplicationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SchoolsView view : views) {
      view.restartApplication();
    }
    viewCommands.afterApply(command);
  }

  public class ShowEmptySchoolsCommand extends ViewCommand<SchoolsView> {
    ShowEmptySchoolsCommand() {
      super("showEmptySchools", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView view) {
      view.showEmptySchools();
    }
  }

  public class ShowSchoolListCommand extends ViewCommand<SchoolsView> {
    public final List<SchoolsViewModel> schools;

    ShowSchoolListCommand(List<SchoolsViewModel> schools) {
      // Its tag differs from ShowEmptySchoolsCommand's, so both can stay queued. After
      // showEmptySchools then showSchoolList, a new view gets the empty state first and the list
      // last.
      super("showSchoolList", AddToEndSingleStrategy.class);
      this.schools = schools;
    }

    @Override
    public void apply(SchoolsView view) {
      view.showSchoolList(schools);
    }
  }

  public class ShowMessageCommand extends ViewCommand<SchoolsView> {
    public final MessageType type;
    public final String text;

    ShowMessageCommand(MessageType type, String text) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.type = type;
      this.text = text;
    }

    @Override
    public void apply(SchoolsView view) {
      view.showMessage(type, text);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SchoolsView> {
    ShowLoadingCommand() {
      // Its tag differs from hideLoading's, so neither replaces the other. Both stay queued and
      // replay in call order, and the later call decides what the view ends with.
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<SchoolsView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView view) {
      view.hideLoading();
    }
  }

  public class HandleErrorCommand extends ViewCommand<SchoolsView> {
    HandleErrorCommand() {
      // Errors are kept under their own tag, so a view attaching later gets handleError again, not
      // just once.
      super("handleError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView view) {
      view.handleError();
    }
  }

  public class RestartApplicationCommand extends ViewCommand<SchoolsView> {
    RestartApplicationCommand() {
      // Kept for replay like the others, so each view that attaches after the call is asked to
      // restart too.
      super("restartApplication", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchoolsView view) {
      view.restartApplication();
    }
  }
}
