/*
 * Dagger factory for MessagesPresenter with two entry points. get resolves all seven providers and
 * returns a fully set presenter. newInstance only runs the constructor. get builds through
 * newInstance, then sets the disposables, schedulers and error handler through
 * BasePresenterMembersInjector. create is the static twin of the constructor.
 */
package app.messages.di;

import app.errors2.ErrorHandler;
import app.messages.domain.GetAllFoldersUseCase;
import app.navigation3.ScreenRouter;
import cache.MessageCache;
import com.tornetra.client.feature.messages.presenter.MessagesPresenter;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import repositories.MessageRepository;
import routing.SchedulersProvider;

/**
 * Builds a MessagesPresenter: four providers feed the constructor and three set the base presenter
 * members, as the other message screens' presenter factories do.
 */
public final class MessagesPresenterProvider implements Factory<MessagesPresenter> {
    /**
     * This field and the next three are constructor inputs, resolved again on each get.
     */
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<MessageCache> messageCacheProvider;
    public final Provider<MessageRepository> messageRepositoryProvider;
    public final Provider<GetAllFoldersUseCase> getAllFoldersUseCaseProvider;
    /**
     * This field and the two below are set after construction, not passed to it.
     */
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulersProvider> schedulersProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Only stores the providers; nothing is created until get.
     */
    public MessagesPresenterProvider(
            Provider<ScreenRouter> routerProvider,
            Provider<MessageCache> messageCacheProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<GetAllFoldersUseCase> getAllFoldersUseCaseProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.messageCacheProvider = messageCacheProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.getAllFoldersUseCaseProvider = getAllFoldersUseCaseProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Takes the same argument order as the constructor; only the parameter names differ.
     */
    public static MessagesPresenterProvider create(
            Provider<ScreenRouter> router,
            Provider<MessageCache> messageCache,
            Provider<MessageRepository> messageRepository,
            Provider<GetAllFoldersUseCase> getAllFoldersUseCase,
            Provider<CompositeDisposable> disposables,
            Provider<SchedulersProvider> schedulers,
            Provider<ErrorHandler> errorHandler) {
        return new MessagesPresenterProvider(router, messageCache, messageRepository,
                getAllFoldersUseCase, disposables, schedulers, errorHandler);
    }

    @Override
    public MessagesPresenter get() {
        // Building through newInstance keeps the constructor call in one place. The router, cache,
        // repository and use case are resolved in that order.
        MessagesPresenter presenter = newInstance(routerProvider.get(), messageCacheProvider.get(),
                messageRepositoryProvider.get(), getAllFoldersUseCaseProvider.get());
        BasePresenterMembersInjector.injectDisposables(presenter, disposablesProvider.get());
        // The SchedulersProvider is set through injectRouter.
        BasePresenterMembersInjector.injectRouter(presenter, schedulersProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        // Returned with all seven dependencies applied.
        return presenter;
    }

    /**
     * A presenter made here lacks the three base members until they are set, as get does.
     */
    public static MessagesPresenter newInstance(ScreenRouter router, MessageCache messageCache,
            MessageRepository messageRepository, GetAllFoldersUseCase getAllFoldersUseCase) {
        return new MessagesPresenter(router, messageCache, messageRepository, getAllFoldersUseCase);
    }
}
