/*
 * Creates one MessageListPresenter per get by resolving all eleven providers at that moment. The
 * first eight go to the constructor in this order: router, folder type, messages use case,
 * filtered-folders use case, all-folders use case, page counter, mapper and resource repository.
 * The last three are set afterwards through BasePresenterMembersInjector. Providers are resolved
 * per call, so whether two presenters share a PageDelegate depends on how that provider is bound.
 */
package app.messagelist;

import app.data.mapper.DetailMapper;
import app.errors2.ErrorHandler;
import app.messages.domain.GetAllFoldersUseCase;
import app.messages.domain.GetFilteredFoldersUseCase;
import app.messages.domain.GetMessagesUseCase;
import app.navigation3.ScreenRouter;
import app.provider3.PageDelegate;
import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import message.MessageFolderType;
import repository.ResourceRepository;
import routing.SchedulersProvider;

/**
 * Builds a MessageListPresenter for one folder (the type MessageListModule reads from the
 * fragment's arguments): eight providers feed the constructor and three set the base presenter
 * members.
 */
public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
    /**
     * Held unresolved; each provider is read once per get.
     */
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<MessageFolderType> messagesTypeProvider;
    public final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;
    /**
     * Holds the GetFilteredFoldersUseCase provider, passed as the fourth constructor argument.
     */
    public final Provider<GetFilteredFoldersUseCase> observeMessageChangesUseCaseProvider;
    /**
     * Holds the GetAllFoldersUseCase provider, passed as the fifth constructor argument.
     */
    public final Provider<GetAllFoldersUseCase> observeMessageSendingUseCaseProvider;
    /**
     * Supplies the page counter. It starts at page 1, moves on only through addPage, and reset
     * sets it back to 1.
     */
    public final Provider<PageDelegate> pageDelegateProvider;
    /**
     * Holds the DetailMapper provider, passed as the seventh constructor argument.
     */
    public final Provider<DetailMapper> messageMapperProvider;
    public final Provider<ResourceRepository> resourceRepositoryProvider;
    /**
     * This field and the two below are not constructor arguments; get sets them after
     * construction.
     */
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulersProvider> schedulersProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Only stores the providers; nothing is created here.
     */
    public MessageListPresenterFactory(
            Provider<ScreenRouter> routerProvider,
            Provider<MessageFolderType> messagesTypeProvider,
            Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
            Provider<GetFilteredFoldersUseCase> observeMessageChangesUseCaseProvider,
            Provider<GetAllFoldersUseCase> observeMessageSendingUseCaseProvider,
            Provider<PageDelegate> pageDelegateProvider,
            Provider<DetailMapper> messageMapperProvider,
            Provider<ResourceRepository> resourceRepositoryProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.messagesTypeProvider = messagesTypeProvider;
        this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
        this.observeMessageChangesUseCaseProvider = observeMessageChangesUseCaseProvider;
        this.observeMessageSendingUseCaseProvider = observeMessageSendingUseCaseProvider;
        this.pageDelegateProvider = pageDelegateProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MessageListPresenter get() {
        // Resolves the eight constructor values here, one get each, in constructor order. The
        // folder type is fixed for the presenter's life from this point.
        MessageListPresenter presenter = new MessageListPresenter(
                routerProvider.get(),
                messagesTypeProvider.get(),
                getMessagesUseCaseProvider.get(),
                observeMessageChangesUseCaseProvider.get(),
                observeMessageSendingUseCaseProvider.get(),
                pageDelegateProvider.get(),
                messageMapperProvider.get(),
                resourceRepositoryProvider.get());
        // The three base members are set only after the constructor has run, so the constructor
        // cannot use them.
        BasePresenterMembersInjector.injectDisposables(presenter, disposablesProvider.get());
        // The SchedulersProvider is set through injectRouter.
        BasePresenterMembersInjector.injectRouter(presenter, schedulersProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        // Returned with all eleven dependencies in place.
        return presenter;
    }
}
