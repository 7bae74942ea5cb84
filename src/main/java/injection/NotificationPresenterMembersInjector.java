/*
 * Static setters for the fields a BaseNotificationPresenter receives after construction;
 * SendMessagePresenterFactory calls all three right after the BasePresenter setters. Each writes
 * one field and none depends on another.
 */
package injection;

import repository.ResourceRepository;
import com.tornetra.client.base.BaseNotificationPresenter;
import mb.ObserveNotificationsUseCase;
import app.navigation3.ScreenRouter;

public abstract class NotificationPresenterMembersInjector {

  public static void injectObserveNotificationsUseCase(
    BaseNotificationPresenter instance, ObserveNotificationsUseCase observeNotificationsUseCase) {
    instance.observeNotificationsUseCase = observeNotificationsUseCase;
  }

  public static void injectResourceRepository(
    BaseNotificationPresenter instance, ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  /**
   * The ScreenRouter is stored in the field named router.
   */
  public static void injectScreenRouter(BaseNotificationPresenter instance, ScreenRouter screenRouter) {
    instance.router = screenRouter;
  }
}
