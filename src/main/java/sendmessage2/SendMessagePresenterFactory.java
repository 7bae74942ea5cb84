/*
 * Dagger factory that builds a SendMessagePresenter. get resolves nine providers into constructor
 * arguments, then fills the inherited BasePresenter fields and the BaseNotificationPresenter
 * fields through the two members injectors. Because the same instance goes to both injectors,
 * SendMessagePresenter must be both a BasePresenter and a BaseNotificationPresenter. Every get
 * call builds a new presenter and queries each provider again.
 */
package sendmessage2;

import routing.SchedulersProvider;
import cache.MessageCache;
import repository.ResourceRepository;
import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import mapper.ReceiverToChipViewMapper;
import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.messages.domain.ReplyToMessageUseCase;
import app.messages.domain.SendNewMessageUseCase;
import mb.ObserveNotificationsUseCase;
import io.reactivex.disposables.CompositeDisposable;
import upload.UploadFileUseCase;
import app.model.MessageState;
import app.navigation3.ScreenRouter;
import app.errors2.ErrorHandler;
import app.contract.AuthErrorListener;
import app.messages.domain.GetMessageFolderUseCase;
import repository.ProfileRepository;

/**
 * Fifteen providers: the first seven and the last two build the presenter, the next three fill
 * BasePresenter fields and the three after them fill BaseNotificationPresenter fields. The field names do not describe
 * their contents.
 */
public final class SendMessagePresenterFactory implements Factory<SendMessagePresenter> {

    /**
     * Yields the MessageCache; the next six fields in order yield SendNewMessageUseCase,
     * ReplyToMessageUseCase, MessageState, ReceiverToChipViewMapper, AuthErrorListener and
     * UploadFileUseCase.
     */
    public final Provider presenterProvider;

    public final Provider sendMessageProvider;

    public final Provider dataProvider;

    public final Provider sessionProvider;

    public final Provider cacheProvider;

    public final Provider storageProvider;

    public final Provider networkProvider;

    /**
     * These three yield, in order, the CompositeDisposable, SchedulersProvider and ErrorHandler
     * for BasePresenter.
     */
    public final Provider basePresenterProvider;

    public final Provider settingsProvider;

    public final Provider authProvider;

    /**
     * Yields the ScreenRouter; the next two yield ObserveNotificationsUseCase and
     * ResourceRepository.
     */
    public final Provider routerProvider;

    public final Provider sendMessageInjectorProvider;

    public final Provider analyticsProvider;

    /**
     * Positions 14 and 15 hold the last two constructor arguments, GetMessageFolderUseCase and
     * ProfileRepository, even though they come after the injector providers.
     */
    public final Provider messageInfoProvider;

    public final Provider profileProvider;

    /**
     * Each argument is kept in the field at the same position, so callers must pass providers in
     * the order the fields are declared.
     */
    public SendMessagePresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15) {
        this.presenterProvider = provider;
        this.sendMessageProvider = provider2;
        this.dataProvider = provider3;
        this.sessionProvider = provider4;
        this.cacheProvider = provider5;
        this.storageProvider = provider6;
        this.networkProvider = provider7;
        this.basePresenterProvider = provider8;
        this.settingsProvider = provider9;
        this.authProvider = provider10;
        this.routerProvider = provider11;
        this.sendMessageInjectorProvider = provider12;
        this.analyticsProvider = provider13;
        this.messageInfoProvider = provider14;
        this.profileProvider = provider15;
    }

    public static SendMessagePresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15) {
        return new SendMessagePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Argument order follows the SendMessagePresenter constructor; none of the inherited fields
     * are set here.
     */
    public static SendMessagePresenter newPresenter(MessageCache messageCache, SendNewMessageUseCase sendNewMessageUseCase, ReplyToMessageUseCase replyToMessageUseCase, MessageState messageState, ReceiverToChipViewMapper chipViewMapper, AuthErrorListener authErrorListener, UploadFileUseCase uploadFileUseCase, GetMessageFolderUseCase getMessageFolderUseCase, ProfileRepository profileRepository) {
        return new SendMessagePresenter(messageCache, sendNewMessageUseCase, replyToMessageUseCase, messageState, chipViewMapper, authErrorListener, uploadFileUseCase, getMessageFolderUseCase, profileRepository);
    }

    @Override
    public SendMessagePresenter get() {
        // Java evaluates arguments left to right, so providers are queried in the order 1 to 7,
        // then 14 and 15, then 8 to 13 in the setter calls below; a provider with side effects
        // sees that order.
        SendMessagePresenter instance = newPresenter((MessageCache) presenterProvider.get(), (SendNewMessageUseCase) sendMessageProvider.get(), (ReplyToMessageUseCase) dataProvider.get(), (MessageState) sessionProvider.get(), (ReceiverToChipViewMapper) cacheProvider.get(), (AuthErrorListener) storageProvider.get(), (UploadFileUseCase) networkProvider.get(), (GetMessageFolderUseCase) messageInfoProvider.get(), (ProfileRepository) profileProvider.get());
        // Base fields are written after the constructor returns, so the constructor cannot rely on
        // them; the BasePresenter fields are set before the notification fields.
        BasePresenterMembersInjector.injectDisposables(instance, (CompositeDisposable) basePresenterProvider.get());
        BasePresenterMembersInjector.injectRouter(instance, (SchedulersProvider) settingsProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(instance, (ErrorHandler) authProvider.get());
        // The ScreenRouter lands in the presenter's router field through
        // NotificationPresenterMembersInjector.
        NotificationPresenterMembersInjector.injectScreenRouter(instance, (ScreenRouter) routerProvider.get());
        NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(instance, (ObserveNotificationsUseCase) sendMessageInjectorProvider.get());
        NotificationPresenterMembersInjector.injectResourceRepository(instance, (ResourceRepository) analyticsProvider.get());
        return instance;
    }
}
