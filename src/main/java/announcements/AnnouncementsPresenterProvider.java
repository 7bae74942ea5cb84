/*
 * Builds AnnouncementsPresenter instances for dependency injection. Eight providers are stored at
 * construction, and each get() pulls one value from every provider. Five of those values go to the
 * presenter constructor and the other three go to BasePresenterMembersInjector. Both halves must
 * stay in step with AnnouncementsPresenter's constructor and its injectable members.
 * createPresenter covers only the constructor half.
 */
package announcements;

import app.announcement.usecase.GetAnnouncementPageUseCase;
import app.announcement.usecase.GetAnnouncementsUseCase;
import app.data.mapper.MessageMapper;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import app.provider3.PageDelegate;
import routing.SchedulersProvider;
import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import injection.BasePresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class AnnouncementsPresenterProvider implements Factory<AnnouncementsPresenter> {
    /**
     * The first five providers feed the presenter constructor in declaration order: ScreenRouter,
     * GetAnnouncementPageUseCase, PageDelegate, MessageMapper, GetAnnouncementsUseCase. The last
     * three feed member injection.
     */
    public final Provider<ScreenRouter> interactorProvider;
    public final Provider<GetAnnouncementPageUseCase> repositoryProvider;
    public final Provider<PageDelegate> useCaseProvider;
    public final Provider<MessageMapper> resourceProvider;
    public final Provider<GetAnnouncementsUseCase> dataSourceProvider;
    /**
     * Supplies the CompositeDisposable handed to injectDisposables, while the SchedulersProvider
     * on the next line is handed to injectRouter.
     */
    public final Provider<CompositeDisposable> routerProvider;
    public final Provider<SchedulersProvider> analyticsProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public AnnouncementsPresenterProvider(
            Provider<ScreenRouter> interactorProvider,
            Provider<GetAnnouncementPageUseCase> repositoryProvider,
            Provider<PageDelegate> useCaseProvider,
            Provider<MessageMapper> resourceProvider,
            Provider<GetAnnouncementsUseCase> dataSourceProvider,
            Provider<CompositeDisposable> routerProvider,
            Provider<SchedulersProvider> analyticsProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.resourceProvider = resourceProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AnnouncementsPresenterProvider create(
            Provider<ScreenRouter> interactor,
            Provider<GetAnnouncementPageUseCase> repository,
            Provider<PageDelegate> useCase,
            Provider<MessageMapper> resource,
            Provider<GetAnnouncementsUseCase> dataSource,
            Provider<CompositeDisposable> router,
            Provider<SchedulersProvider> analytics,
            Provider<ErrorHandler> errorHandler) {
        return new AnnouncementsPresenterProvider(interactor,
                repository, useCase,
                resource, dataSource,
                router, analytics,
                errorHandler);
    }

    @Override
    public AnnouncementsPresenter get() {
        // Every call builds a new presenter and calls get() once on each of the eight providers.
        // Whether collaborators are shared between presenters therefore depends on how those
        // providers are scoped.
        AnnouncementsPresenter announcementsPresenter = new AnnouncementsPresenter(
                interactorProvider.get(),
                repositoryProvider.get(),
                useCaseProvider.get(),
                resourceProvider.get(),
                dataSourceProvider.get());

        // Member injection writes into the already constructed object, so it can only run after
        // the constructor returns. The three calls do not depend on each other.
        BasePresenterMembersInjector.injectDisposables(announcementsPresenter, routerProvider.get());
        BasePresenterMembersInjector.injectRouter(announcementsPresenter, analyticsProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(announcementsPresenter, errorHandlerProvider.get());
        return announcementsPresenter;
    }

    /**
     * Builds the presenter without running the member injectors, so the CompositeDisposable,
     * SchedulersProvider and ErrorHandler are left to the caller.
     */
    public static AnnouncementsPresenter createPresenter(
            ScreenRouter interactor,
            GetAnnouncementPageUseCase repository,
            PageDelegate useCase,
            MessageMapper resource,
            GetAnnouncementsUseCase dataSource) {
        return new AnnouncementsPresenter(interactor,
                repository, useCase,
                resource, dataSource);
    }
}
