/*
 * Makes a new ReceiversPresenter on each get, in three stages. First, seven values go into the
 * constructor. Then BasePresenterMembersInjector sets the disposables, schedulers and error
 * handler. Last, NotificationPresenterMembersInjector sets the screen router, the notifications
 * use case and the resource repository. All thirteen providers are held unresolved and each is
 * read once per get, so every get yields a separately wired presenter.
 */
package app.receivers.di2;

import app.data.mapper.ReceiverUserMapper;
import app.data.mapper.UserGroupViewMapper;
import app.errors2.ErrorHandler;
import app.groups.GroupSearch;
import app.groups.GroupSelection;
import app.groups.GroupUsers;
import app.navigation3.ScreenRouter;
import app.provider2.GetReceiverGroupsUseCase;
import cache.MessageCache;
import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import mb.ObserveNotificationsUseCase;
import repository.ResourceRepository;
import routing.SchedulersProvider;

/**
 * Builds a ReceiversPresenter: seven providers feed the constructor, three set the base presenter
 * members and three the notification members, as SendMessagePresenterFactory does.
 */
public final class ReceiversPresenterFactory implements Factory<ReceiversPresenter> {
    /**
     * This field and the next six feed the constructor, in this order.
     */
    public final Provider<GetReceiverGroupsUseCase> getReceiverGroupsUseCaseProvider;
    public final Provider<UserGroupViewMapper> mapperGroupProvider;
    /**
     * Holds a MessageCache provider, which the presenter receives as its third constructor
     * argument.
     */
    public final Provider<MessageCache> repositoryProvider;
    public final Provider<GroupUsers> groupUsersProvider;
    public final Provider<ReceiverUserMapper> userMapperProvider;
    /**
     * The selection and search inputs are the sixth and seventh constructor arguments.
     */
    public final Provider<GroupSelection> groupSelectionProvider;
    public final Provider<GroupSearch> groupSearchProvider;
    /**
     * This field and the next two are base presenter members, set after construction.
     */
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulersProvider> schedulersProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * This field and the two below are notification members, set last. This ScreenRouter goes only
     * to the notification injector, not to the constructor.
     */
    public final Provider<ScreenRouter> screenRouterProvider;
    public final Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider;
    public final Provider<ResourceRepository> resourceRepositoryProvider;

    /**
     * Only stores the providers; no dependency is created until get.
     */
    public ReceiversPresenterFactory(
            Provider<GetReceiverGroupsUseCase> getReceiverGroupsUseCaseProvider,
            Provider<UserGroupViewMapper> mapperGroupProvider,
            Provider<MessageCache> repositoryProvider,
            Provider<GroupUsers> groupUsersProvider,
            Provider<ReceiverUserMapper> userMapperProvider,
            Provider<GroupSelection> groupSelectionProvider,
            Provider<GroupSearch> groupSearchProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ScreenRouter> screenRouterProvider,
            Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        this.getReceiverGroupsUseCaseProvider = getReceiverGroupsUseCaseProvider;
        this.mapperGroupProvider = mapperGroupProvider;
        this.repositoryProvider = repositoryProvider;
        this.groupUsersProvider = groupUsersProvider;
        this.userMapperProvider = userMapperProvider;
        this.groupSelectionProvider = groupSelectionProvider;
        this.groupSearchProvider = groupSearchProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.observeNotificationsUseCaseProvider = observeNotificationsUseCaseProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    @Override
    public ReceiversPresenter get() {
        // Resolved in field order. If any provider throws, the build stops before a presenter
        // exists.
        ReceiversPresenter presenter = new ReceiversPresenter(
                getReceiverGroupsUseCaseProvider.get(),
                mapperGroupProvider.get(),
                repositoryProvider.get(),
                groupUsersProvider.get(),
                userMapperProvider.get(),
                groupSelectionProvider.get(),
                groupSearchProvider.get());
        // The base members are set only once the constructor has finished.
        BasePresenterMembersInjector.injectDisposables(presenter, disposablesProvider.get());
        // The SchedulersProvider is set through injectRouter.
        BasePresenterMembersInjector.injectRouter(presenter, schedulersProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        // The notification members are set after the base ones.
        NotificationPresenterMembersInjector.injectScreenRouter(presenter, screenRouterProvider.get());
        NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(presenter, observeNotificationsUseCaseProvider.get());
        NotificationPresenterMembersInjector.injectResourceRepository(presenter, resourceRepositoryProvider.get());
        // Returned with all thirteen dependencies applied.
        return presenter;
    }
}
