/*
 * Builds MessageInfoPresenter instances for dependency injection from eleven stored providers.
 * Each get() passes five values to the constructor: the message id String, MessageFolderType,
 * GetMessageFolderUseCase, DetailMapper and DateParser. It then fills three base-presenter members
 * through BasePresenterMembersInjector and three notification members through
 * NotificationPresenterMembersInjector. createPresenter runs only the constructor step.
 */
package messageinfo;

import app.data.mapper.DetailMapper;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import routing.SchedulersProvider;
import repository.ResourceRepository;
import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;
import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.messages.domain.GetMessageFolderUseCase;
import mb.ObserveNotificationsUseCase;
import io.reactivex.disposables.CompositeDisposable;
import message.MessageFolderType;
import dates.DateParser;

public final class MessageInfoPresenterProvider implements Factory<MessageInfoPresenter> {
    /**
     * Provides the String given first to the presenter constructor, and the following four
     * providers fill the remaining constructor arguments in order.
     */
    public final Provider<String> messageIdProvider;
    public final Provider<MessageFolderType> messageInteractorProvider;
    public final Provider<GetMessageFolderUseCase> useCaseProvider;
    public final Provider<DetailMapper> resourceProvider;
    public final Provider<DateParser> dataSourceProvider;
    /**
     * From here on the providers feed member injection rather than the constructor.
     * CompositeDisposable, SchedulersProvider and ErrorHandler go to the base injector, while
     * ScreenRouter, ObserveNotificationsUseCase and ResourceRepository go to the notification
     * injector.
     */
    public final Provider<CompositeDisposable> presenterInjectionProvider;
    public final Provider<SchedulersProvider> dateFormatterProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<ScreenRouter> analyticsProvider;
    public final Provider<ObserveNotificationsUseCase> routerProvider;
    public final Provider<ResourceRepository> navigatorProvider;

    public MessageInfoPresenterProvider(
            Provider<String> messageIdProvider,
            Provider<MessageFolderType> messageInteractorProvider,
            Provider<GetMessageFolderUseCase> useCaseProvider,
            Provider<DetailMapper> resourceProvider,
            Provider<DateParser> dataSourceProvider,
            Provider<CompositeDisposable> presenterInjectionProvider,
            Provider<SchedulersProvider> dateFormatterProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ScreenRouter> analyticsProvider,
            Provider<ObserveNotificationsUseCase> routerProvider,
            Provider<ResourceRepository> navigatorProvider) {
        this.messageIdProvider = messageIdProvider;
        this.messageInteractorProvider = messageInteractorProvider;
        this.useCaseProvider = useCaseProvider;
        this.resourceProvider = resourceProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.presenterInjectionProvider = presenterInjectionProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MessageInfoPresenterProvider create(
            Provider<String> messageId,
            Provider<MessageFolderType> messageInteractor,
            Provider<GetMessageFolderUseCase> useCase,
            Provider<DetailMapper> resource,
            Provider<DateParser> dataSource,
            Provider<CompositeDisposable> presenterInjection,
            Provider<SchedulersProvider> dateFormatter,
            Provider<ErrorHandler> errorHandler,
            Provider<ScreenRouter> analytics,
            Provider<ObserveNotificationsUseCase> router,
            Provider<ResourceRepository> navigator) {
        return new MessageInfoPresenterProvider(messageId,
                messageInteractor, useCase,
                resource, dataSource,
                presenterInjection, dateFormatter,
                errorHandler, analytics,
                router, navigator);
    }

    @Override
    public MessageInfoPresenter get() {
        // Each call constructs a new presenter and reads every provider exactly once. The five
        // constructor arguments are positional, so their order must follow MessageInfoPresenter's
        // constructor.
        MessageInfoPresenter messageInfoPresenter = new MessageInfoPresenter(
                messageIdProvider.get(),
                messageInteractorProvider.get(),
                useCaseProvider.get(),
                resourceProvider.get(),
                dataSourceProvider.get());

        // Member injection writes into the already constructed presenter, so it has to follow the
        // constructor call. The base-presenter members are filled first, then the notification
        // ones.
        BasePresenterMembersInjector.injectDisposables(messageInfoPresenter, presenterInjectionProvider.get());
        BasePresenterMembersInjector.injectRouter(messageInfoPresenter, dateFormatterProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(messageInfoPresenter, errorHandlerProvider.get());
        // Sets the ScreenRouter, ObserveNotificationsUseCase and ResourceRepository members; a
        // presenter built through createPresenter is returned without these three set by this
        // class.
        NotificationPresenterMembersInjector.injectScreenRouter(messageInfoPresenter, analyticsProvider.get());
        NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(messageInfoPresenter, routerProvider.get());
        NotificationPresenterMembersInjector.injectResourceRepository(messageInfoPresenter, navigatorProvider.get());
        return messageInfoPresenter;
    }

    /**
     * Builds the presenter from constructor arguments only and skips all six member injections.
     * The disposables, schedulers, error handler and notification collaborators are left to the
     * caller.
     */
    public static MessageInfoPresenter createPresenter(
            String messageId,
            MessageFolderType messageInteractor,
            GetMessageFolderUseCase useCase,
            DetailMapper resource,
            DateParser dataSource) {
        return new MessageInfoPresenter(messageId,
                messageInteractor, useCase,
                resource, dataSource);
    }
}
