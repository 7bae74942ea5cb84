/*
 * Builds DownloadFilePresenter instances for dependency injection. get constructs the presenter
 * from a FileSource and a file name, then sets its disposables, SchedulersProvider and
 * ErrorHandler through BasePresenterMembersInjector. Each call to get asks all five providers for
 * a value, so whether presenters share these objects depends on the providers passed in. create
 * builds the factory, and newPresenter builds a bare presenter without member injection.
 */
package downloadFile;

import app.errors2.ErrorHandler;

import app.domain.FileSource;

import routing.SchedulersProvider;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;

import injection.BasePresenterMembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DownloadFilePresenterFactory implements Factory<DownloadFilePresenter> {
  public final Provider<FileSource> profileProvider;

  public final Provider<String> fileNameProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulersProvider> routerProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public DownloadFilePresenterFactory(
      Provider<FileSource> profileProvider,
      Provider<String> fileNameProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulersProvider> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.profileProvider = profileProvider;
    this.fileNameProvider = fileNameProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DownloadFilePresenter get() {
    // The constructor arguments are resolved first and the three members are injected afterwards,
    // so the presenter's constructor runs before disposables, router and error handler are set.
    DownloadFilePresenter instance = newPresenter(profileProvider.get(), fileNameProvider.get());
    BasePresenterMembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    BasePresenterMembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DownloadFilePresenterFactory create(
      Provider<FileSource> profileProvider,
      Provider<String> fileNameProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulersProvider> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DownloadFilePresenterFactory(profileProvider, fileNameProvider, compositeDisposableProvider, routerProvider, errorHandlerProvider);
  }

  /**
   * Unlike get, this gives a presenter whose disposables, router and error handler have not been
   * set.
   */
  public static DownloadFilePresenter newPresenter(FileSource profile, String audioName) {
    return new DownloadFilePresenter(profile, audioName);
  }
}
