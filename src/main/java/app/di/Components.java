/*
 * Wires the app's object graph. The constructor fills the application-wide providers once; those
 * wrapped in DoubleCheck hand every caller the one instance built at first get. inject gives the
 * application a dispatching injector keyed by activity and service class. Each per-screen inject
 * method fills an instance's fields with new objects built over those shared providers, and some
 * also nest a dispatching injector for the fragments that screen hosts. Presenters are built on
 * demand through providers handed to their screens, and presenter() adds the members they share.
 */
package app.di;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import app.analytics.EventListener;
import app.analytics.FirebaseAnalyticsTracker;
import app.auth.config.ConfigProvider;
import app.auth.gos.AuthGosParser;
import app.auth.gos.AuthGosRepository;
import app.contract.AuthContract;
import app.contract.AuthDataSource;
import app.contract.AuthErrorListener;
import app.di.factory.*;
import app.diary.data.BuildConfiguration;
import app.errors2.DataSourceProvider;
import app.errors2.ErrorHandler;
import app.errors2.ErrorResponseParser;
import app.errors2.ModelProvider;
import app.mapper.*;
import app.navigation3.ScreenRouter;
import app.network.interceptors.AccountApi;
import app.network.interceptors.AuthApi;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.FilesApi;
import app.network.interceptors.GlobalApi;
import app.network.interceptors.HeadersInterceptor;
import app.network.interceptors.MessageApi;
import app.network.interceptors.VendorPlaceholderInterceptor;
import app.repository.*;
import app.session.CrashlyticsUserInfoLogger;
import app.session.DataCleaner;
import app.session.DefaultSessionLogout;
import app.storage.DataStorePrefs;
import app.storage.DataStoreSettings;
import app.storage.DownloadQueue;
import app.storage.GlobalPrefManager;
import app.storage.MessagingTokenRepository;
import app.storage.PersistentCookieManager;
import app.storage.PrefManager;
import app.token.TokenManager;
import auth.LogoutUseCase;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tornetra.client.app.TorneTraApp;
import com.tornetra.data.database.TornetraDatabase;
import com.tornetra.domain.repository.UserSchoolsRepository;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dates.DateParser;
import injection.CrashlyticsUserLogger;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collections;
import java.util.Map;
import okhttp3.OkHttpClient;
import repository.LocalStateRepository;
import repository.NotificationRepository;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import theme.ThemeSource;
import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import announcements.ui.AnnouncementsInjector;
import app.aboutuser.di.AboutUserModule;
import app.announcement.nav.AnnouncementScreens;
import app.announcement.usecase.GetAnnouncementPageUseCase;
import app.announcement.usecase.GetAnnouncementUseCase;
import app.announcement.usecase.GetAnnouncementsUseCase;
import app.announcementInfo.AnnouncementInfoInjector;
import app.announcements.AnnouncementDiffCallback;
import app.announcements.AnnouncementsAdapter;
import app.announcements.di.AnnouncementsModule;
import app.authorization.mvp.AuthorizationActivityInjector;
import app.comments.CommentBubbleRenderer;
import app.core.ClipboardCopier;
import app.core.ScreenPositionChecker;
import app.core.SelectionIndexFinder;
import app.data.mapper.DetailMapper;
import app.data.mapper.ItemViewMapper;
import app.data.mapper.LessonItemMapper;
import app.data.mapper.MarksViewMapper;
import app.data.mapper.PeriodLabelMapper;
import app.data.mapper.ReceiverUserMapper;
import app.data.mapper.ScheduleCardMapper;
import app.data.mapper.UserGroupViewMapper;
import app.data.mapper.UserSubGroupViewMapper;
import app.di.services.SchoolsModule;
import app.di2.ProvidersModule;
import app.diary.di.DiaryModule;
import app.download.DownloadFileFactory;
import app.download.DownloadLinkArgs;
import app.extramenu.SeldeZaFactory;
import app.groups.GroupSearch;
import app.groups.GroupSelection;
import app.groups.GroupUsers;
import app.groups.IndexCalculator;
import app.main.MainActivityInjector;
import app.main.di.MainModule;
import app.marks.di.MarksModule;
import app.marks.di2.MarksFragmentInjector;
import app.messageinfo.di.MessageInfoModule;
import app.messagelist.MessageListInjector;
import app.messagelist.MessageListModule;
import app.messages.di.MessagesModule;
import app.messages.domain.GetAllFoldersUseCase;
import app.messages.domain.GetFilteredFoldersUseCase;
import app.messages.domain.GetMessageFolderUseCase;
import app.messages.domain.GetMessagesUseCase;
import app.messages.domain.ReplyToMessageUseCase;
import app.messages.domain.SendNewMessageUseCase;
import app.more.view.MoreFragmentInjector;
import app.profile.usecase.StudentProfileUseCase;
import app.provider.MessageAdapter;
import app.provider.MessageDiffCallback;
import app.provider2.GetReceiverGroupsUseCase;
import app.provider3.PageDelegate;
import app.provider3.ScrollDelegate;
import app.receivers.di.ReceiversModule;
import app.receivers.di2.ReceiversActivityInjector;
import app.schedule.ScheduleModule2;
import app.schedule.view.SchedulePageInjector;
import app.schools.search.SearchSchoolsUseCase;
import app.seldeZa.ExtraMenuItemInjector;
import app.snackbar.SnackbarHelper;
import app.splash.SplashActivityInjector;
import app.splash.di.SplashModule;
import app.ui.grades.LessonsAdapter;
import app.ui.list2.UpdatesAdapter;
import app.ui.solretix.SolreTixInjector;
import app.updates.domain.GetUpdatesUseCase;
import auth.AuthUrlUseCase;
import auth.GetSessionUseCase;
import auth.GetUserUseCase;
import auth.LoginUseCase;
import auth.SchoolLoginUseCase;
import com.tornetra.client.background.notification.FirebaseMsgService;
import com.tornetra.client.base.BaseActivity;
import com.tornetra.client.base.BaseNotificationPresenter;
import com.tornetra.client.base.BasePresenter;
import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter;
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity;
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import com.tornetra.client.feature.announcements.view.AnnouncementsActivity;
import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.diary.presenter.DiaryPresenter;
import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;
import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;
import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;
import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import com.tornetra.client.feature.main.presenter.MainPresenter;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.marks.presenter.MarksPresenter;
import com.tornetra.client.feature.marks.view.MarksFragment;
import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;
import com.tornetra.client.feature.melleNex.view.MelleNexFragment;
import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;
import com.tornetra.client.feature.messageList.view.MessageListFragment;
import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.tornetra.client.feature.messages.presenter.MessagesPresenter;
import com.tornetra.client.feature.messages.view.MessagesActivity;
import com.tornetra.client.feature.more.presenter.MorePresenter;
import com.tornetra.client.feature.more.view.MoreFragment;
import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;
import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;
import com.tornetra.client.feature.schedule.view.ScheduleFragment;
import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;
import com.tornetra.client.feature.schools.presenter.SchoolsPresenter;
import com.tornetra.client.feature.schools.view.SchoolsActivity;
import com.tornetra.client.feature.seldeZa.presenter.ExtraMenuItemPresenter;
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemFragment;
import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;
import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import com.tornetra.client.feature.splash.presenter.SplashPresenter;
import com.tornetra.client.feature.splash.presenter.SplashPresenterFactory;
import com.tornetra.client.feature.splash.view.SplashActivity;
import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;
import com.tornetra.client.feature.updates.view.UpdatesFragment;
import counters.RequestNotificationsCountUseCase;
import diary.DiaryDataUseCase;
import diary.DiaryFragmentMembersInjector;
import diarylist.DiaryAdapter;
import finalgrades.FinalGradesInjector;
import grades.GetMarksUseCase;
import injection.ActivityMembersInjector;
import injection.BaseFragment;
import injection.BasePresenterMembersInjector;
import injection.CoreMembersInjector;
import injection.NotificationPresenterMembersInjector;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.HashMap;
import mapper.ReceiverToChipViewMapper;
import markers.GetMarkersUseCase;
import mb.ObserveNotificationsUseCase;
import melleNex.MelleNexFragmentInjector;
import message.MessageFolderType;
import messageinfo.di.MessageInfoInjector;
import notifications.NewNotificationUseCase;
import periods.ObservePeriodsUseCase;
import profile.GetProfileUseCase;
import provider.PresenterProvider;
import schedule.GetScheduleUseCase;
import schedule.MakeAppointmentUseCase;
import schedule.SchedulePageFactory;
import schedule.SchedulePageProvider;
import sendmessage.SendMessageModule;
import spinner.SpinnerAdapter;
import spinner.StudentsSpinnerAdapter;
import students.ObserveStudentsUseCase;
import ui.menu.MenuItemAdapter;
import upload.UploadFileUseCase;
import usecase.GetFinalGradesUseCase;
import util.TextUtils;
import weeks.ObserveWeeksUseCase;

/**
 * The app's DI root, in the form Dagger generates: application-scoped providers built from the
 * modules' factories, and the injectors dagger.android dispatches to for each activity, fragment
 * and service.
 */
public final class Components implements AndroidInjector<TorneTraApp> {
  /**
   * The application; initialize uses it as the Context the provider lambdas capture, and inject
   * fills its fields.
   */
  private final TorneTraApp app;

  /**
   * Built by Factory from the application; initialize takes the theme source, preferences, config,
   * remote config, Firebase analytics, Gson and its converter from it.
   */
  private final AppModule appModule;

  /**
   * These modules take no constructor arguments, so they are created with the fields, before the
   * constructor body runs initialize.
   */
  private final SystemServicesModule systemServicesModule = new SystemServicesModule();

  private final CiceroneModule ciceroneModule = new CiceroneModule();

  private final FilterModule filterModule = new FilterModule();

  private final DatabaseModule databaseModule = new DatabaseModule();

  /**
   * Not final and not created with the fields: its constructor takes the app config, which is only
   * available once configProvider has been set in initialize.
   */
  private NetworkModule networkModule;

  /**
   * Providers wrapped in DoubleCheck hand out one instance each; the unwrapped lambdas build a new
   * object on every get.
   */
  private Provider<Context> contextProvider;
  private Provider<ThemeSource> themeSourceProvider;
  private Provider<DataStoreSettings> dataStoreSettingsProvider;
  private Provider<PrefManager> prefManagerProvider;
  private Provider<GlobalPrefManager> globalPrefManagerProvider;
  private Provider<ConfigProvider> configProvider;
  private Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<EventListener> eventListenerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Converter.Factory> converterProvider;
  private Provider<routing.SchedulersProvider> schedulersProvider;
  private Provider<FirebaseMessaging> firebaseMessagingProvider;
  private Provider<ClipboardManager> clipboardManagerProvider;
  private Provider<DownloadManager> downloadManagerProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  @SuppressWarnings("rawtypes")
  private Provider<Cicerone> ciceroneProvider;
  private Provider<NavigatorHolder> navigatorHolderProvider;
  private Provider<ScreenRouter> screenRouterProvider;
  private Provider<AuthContract> authContractProvider;
  private Provider<AuthDataSource> authDataSourceProvider;
  private Provider<AuthErrorListener> authErrorListenerProvider;
  private Provider<session.UserSession> userSessionProvider;
  private Provider<PersistentCookieManager> cookieManagerProvider;
  private Provider<VendorPlaceholderInterceptor> vendorPlaceholderProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<MessageApi> messageApiProvider;
  private Provider<GlobalApi> globalApiProvider;
  private Provider<AccountApi> accountApiProvider;
  private Provider<FilesApi> filesApiProvider;
  /**
   * One database; the repository lambdas fetch their DAOs from it when each repository is first
   * built.
   */
  private Provider<TornetraDatabase> databaseProvider;
  private Provider<DateParser> dateParserProvider;
  private Provider<UserMapper> userMapperProvider;
  private Provider<app.mapper.FileMapper> fileMapperProvider;
  private Provider<app.mapper.MessageMapper> messageMapperProvider;
  private Provider<MarkMapper> markMapperProvider;
  private Provider<app.mapper.DiaryMapper> diaryMapperProvider;
  private Provider<WeekMapper> weekMapperProvider;
  private Provider<PeriodMapper> periodMapperProvider;
  private Provider<SubgroupMapper> subgroupMapperProvider;
  private Provider<UserGroupMapper> userGroupMapperProvider;
  private Provider<ResourceRepository> resourceRepositoryProvider;
  private Provider<LocalStateRepository> localStateRepositoryProvider;
  private Provider<NotificationRepository> notificationRepositoryProvider;
  private Provider<CrashlyticsUserInfoLogger> crashlyticsLoggerProvider;
  private Provider<TokenManager> tokenManagerProvider;
  private Provider<DataCleaner> dataCleanerProvider;
  private Provider<app.repository.LogoutRepository> logoutRepositoryProvider;
  private Provider<LoginRepository> loginRepositoryProvider;
  private Provider<StudentsRepository> studentsRepositoryProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<UserSchoolsRepository> userSchoolsRepositoryProvider;
  private Provider<app.domain.AuthUrlHandler> authUrlHandlerProvider;
  private Provider<app.profile.SchoolsRepository> schoolsRepositoryProvider;
  private Provider<repositories.MessageRepository> messageRepositoryProvider;
  private Provider<app.domain.AnnouncementSource> announcementSourceProvider;
  private Provider<domain.DiaryRepository> diaryRepositoryProvider;
  private Provider<app.profile.PeriodRepository> periodRepositoryProvider;
  private Provider<app.domain.ScheduleSource> scheduleSourceProvider;
  private Provider<app.domain.ScheduleRepository> scheduleRepositoryProvider;
  private Provider<app.domain.MarksRepositoryContract> marksRepositoryProvider;
  private Provider<app.profile.FileMapper> finalGradesRepositoryProvider;
  private Provider<app.domain.UpdatesSource> updatesSourceProvider;
  private Provider<AdRepository> adSourceProvider;
  private Provider<app.domain.FileSource> fileSourceProvider;
  private Provider<app.domain.Context2> userGroupRepositoryProvider;
  private Provider<ErrorResponseParser> errorResponseParserProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<CompositeDisposable> disposablesProvider;
  private Provider<LogoutUseCase> logoutUseCaseProvider;
  /**
   * One message cache: the messages, send-message and receivers presenters all take it from this
   * provider, so those screens work on the same cache.
   */
  private Provider<cache.MessageCache> messageCacheProvider;

  /**
   * Private, so instances come only from Factory; all provider wiring is done here, before the
   * component is handed back.
   */
  private Components(TorneTraApp app, AppModule appModule) {
    this.app = app;
    this.appModule = appModule;
    initialize();
  }

  /**
   * Each Factory.create builds a new component with its own providers, so the memoized instances
   * are per component, not per process.
   */
  public static AndroidInjector.Factory<TorneTraApp> factory() {
    return new Factory();
  }

  // ---- application scope ----
  private void initialize() {
    // Upcast once so the lambdas below capture a Context; it is the application, so capturing it
    // holds no activity alive.
    Context context = app;
    // Wraps the application so factories that need a Provider<Context>, such as the database
    // factory, can take it.
    this.contextProvider = InstanceFactory.create(context);
    // DoubleCheck memoizes: the first get runs the wrapped factory and later gets return that
    // result. Order matters wherever a factory is called here with another provider field as
    // argument, since it receives that field's current value; a provider assigned further down
    // would be passed as null.
    this.themeSourceProvider = DoubleCheck.provider(AnalyticsFactory.create(appModule));
    this.dataStoreSettingsProvider = DoubleCheck.provider(() -> new DataStoreSettings(context));
    // Needs dataStoreSettingsProvider assigned on the line above, because the factory is handed
    // the field's value now.
    this.prefManagerProvider = PrefManagerFactory.create(appModule, dataStoreSettingsProvider);
    // Memoized, so one DataStorePrefs, wrapped by provideSessionStore, serves the whole app.
    this.globalPrefManagerProvider = DoubleCheck.provider(() -> appModule.provideSessionStore(new DataStorePrefs(context)));
    // Read on the very next line, so this memoized config is built during initialize, not on first
    // use by a screen.
    this.configProvider = DoubleCheck.provider(appModule::provideAppConfig);
    // configProvider.get() runs here, once, and the module keeps that config. Every network
    // provider below uses networkModule, and method references such as
    // networkModule::provideHeadersInterceptor evaluate their receiver when they are created, so
    // this line must stay above them or they would throw on a null module.
    this.networkModule = new NetworkModule(configProvider.get());
    this.remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModule));
    // One FirebaseAnalytics for the app, created at first get from the application context.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(() -> appModule.provideFirebaseAnalytics(context));
    // Not memoized: each get wraps the shared FirebaseAnalytics in a new FirebaseAnalyticsTracker,
    // so every activity and fragment gets its own tracker over the same analytics.
    this.eventListenerProvider = () -> new FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get());
    this.gsonProvider = DataFlowFactory.create(appModule);
    // Built once, from the Gson that gsonProvider returns at that first get; every Retrofit
    // service below uses this converter.
    this.converterProvider = DoubleCheck.provider(() -> appModule.provideGsonConverterFactory(gsonProvider.get()));
    this.schedulersProvider = DoubleCheck.provider(systemServicesModule::provideLogger);
    this.firebaseMessagingProvider = DoubleCheck.provider(systemServicesModule::provideFirebaseMessaging);
    // These three aren't memoized; each get asks systemServicesModule again, passing the
    // application context.
    this.clipboardManagerProvider = () -> systemServicesModule.provideClipboardManager(context);
    this.downloadManagerProvider = () -> systemServicesModule.provideDownloadManager(context);
    this.connectivityManagerProvider = () -> systemServicesModule.provideConnectivityManager(context);
    // One Cicerone. The navigator holder and screen router below both take this memoized provider,
    // so the holder activities receive and the router presenters receive come from the same
    // Cicerone.
    this.ciceroneProvider = DoubleCheck.provider(() -> ciceroneModule.provideCicerone());
    this.navigatorHolderProvider = CacheRepositoryFactory.create(ciceroneModule, ciceroneProvider);
    this.screenRouterProvider = ScreenRouterFactory.create(ciceroneModule, ciceroneProvider);
    // One auth contract; the data source and error listener below are derived from it, and
    // MessagesActivity takes it directly as its messages filter.
    this.authContractProvider = DoubleCheck.provider(AuthContractFactory.create(filterModule));
    this.authDataSourceProvider = AuthDataSourceFactory.create(filterModule, authContractProvider);
    this.authErrorListenerProvider = AuthErrorListenerFactory.create(filterModule, authContractProvider);

    // session and network
    this.userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(networkModule, gsonProvider, prefManagerProvider));
    // One cookie manager built over the preference manager; the session client and SessionCleaner
    // both take it from this provider.
    this.cookieManagerProvider = DoubleCheck.provider(() -> networkModule.provideCookieManager(prefManagerProvider.get()));
    // Built from the user session provider and a string value from networkModule; the vendor and
    // session clients include it.
    this.vendorPlaceholderProvider = VendorPlaceholderInterceptorFactory.create(networkModule, userSessionProvider, StringValueFactory.create(networkModule));
    // Local, unmemoized interceptor providers: each get builds a new interceptor, and query and
    // defaultQuery read the session and config at the moment they are called.
    Provider<HeadersInterceptor> headers = networkModule::provideHeadersInterceptor;
    Provider<AuthInterceptor> query = () -> networkModule.provideQueryInterceptor(userSessionProvider.get(), configProvider.get());
    Provider<AuthInterceptor> defaultQuery = () -> networkModule.provideDefaultQueryInterceptor(userSessionProvider.get(), configProvider.get());
    // Each get returns a new builder carrying its own logging interceptor, so clients built from
    // separate gets don't add their interceptors to one shared builder.
    Provider<OkHttpClient.Builder> builder = () -> new OkHttpClient.Builder().addInterceptor(networkModule.provideLoggingInterceptor());
    // Global client: headers, the default query interceptor and the global base-URL interceptor;
    // GlobalApi goes through it.
    Provider<OkHttpClient> basicClient = DoubleCheck.provider(BasicHttpClientFactory.create(networkModule, builder, headers, defaultQuery,
        networkModule::provideGlobalBaseUrlInterceptor));
    // Vendor client: the vendor placeholder, headers, the query interceptor and the vendor
    // base-URL interceptor; AuthApi and AccountApi go through it.
    Provider<OkHttpClient> vendorClient = DoubleCheck.provider(VendorHttpClientFactory.create(networkModule, builder, vendorPlaceholderProvider,
        headers, query, networkModule::provideVendorBaseUrlInterceptor));
    // Session client: headers, the query interceptor and the vendor placeholder, plus the cookie
    // manager and the plain base-URL interceptor; MessageApi and FilesApi go through it.
    Provider<OkHttpClient> sessionClient = DoubleCheck.provider(SessionHttpClientFactory.create(networkModule, builder, headers, query,
        vendorPlaceholderProvider, cookieManagerProvider, networkModule::provideBaseUrlInterceptor));
    // Each API is memoized, so there is one Retrofit service per interface; the client it is given
    // decides which interceptors and base URL its calls pass through.
    this.authApiProvider = DoubleCheck.provider(AuthApiFactory.create(networkModule, vendorClient, converterProvider));
    this.messageApiProvider = DoubleCheck.provider(MessageApiFactory.create(networkModule, sessionClient, converterProvider));
    this.globalApiProvider = DoubleCheck.provider(GlobalApiFactory.create(networkModule, basicClient, converterProvider));
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, vendorClient, converterProvider));
    // Built inline from the config's base URL, the session client and the shared Gson converter;
    // the RxJava2 call adapter lets the interface's methods return RxJava types.
    this.filesApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder().baseUrl(configProvider.get().getBaseUrl())
        .client(sessionClient.get()).addConverterFactory(converterProvider.get())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(FilesApi.class));

    // database
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));

    // mappers
    this.dateParserProvider = DoubleCheck.provider(DateParser::new);
    // Every mapper is memoized. Mappers built from other mappers are handed those mappers'
    // providers, so the message and diary mappers both draw on the one FileMapper provider.
    this.userMapperProvider = DoubleCheck.provider(RepositoryProvider.getInstance());
    this.fileMapperProvider = DoubleCheck.provider(ServiceProvider.getInstance());
    this.messageMapperProvider = DoubleCheck.provider(GatewayFactory.create(userMapperProvider, fileMapperProvider));
    this.markMapperProvider = DoubleCheck.provider(ListProvider.getInstance());
    this.diaryMapperProvider = DoubleCheck.provider(ScreenPresenterFactory.create(dateParserProvider, markMapperProvider, fileMapperProvider));
    // Feeds the period mapper on the next line, so it must be assigned first; likewise the user
    // mapper precedes the subgroup and user-group mappers.
    this.weekMapperProvider = DoubleCheck.provider(ItemMapperProvider.create(dateParserProvider));
    this.periodMapperProvider = DoubleCheck.provider(ListenerFactory.create(weekMapperProvider, dateParserProvider));
    this.subgroupMapperProvider = DoubleCheck.provider(MapperProvider.create(userMapperProvider));
    this.userGroupMapperProvider = DoubleCheck.provider(UseCaseFactory.create(userMapperProvider, subgroupMapperProvider));

    // repositories
    this.resourceRepositoryProvider = DoubleCheck.provider(() -> new AndroidResourceProvider(context));
    // One local-state repository; every presenter, use case and repository in this component that
    // takes one shares this instance.
    this.localStateRepositoryProvider = DoubleCheck.provider(SchoolSelectionState::new);
    this.notificationRepositoryProvider = DoubleCheck.provider(() -> new NotificationsRepository(prefManagerProvider.get()));
    this.crashlyticsLoggerProvider = DoubleCheck.provider(CrashlyticsUserLogger::new);
    // The repositories from here on are lambdas, which read provider fields only when first
    // called, so they may name providers assigned above or below them. The token manager combines
    // Firebase messaging, MessageApi, the user session and the application context.
    this.tokenManagerProvider = DoubleCheck.provider(() -> new MessagingTokenRepository(firebaseMessagingProvider.get(),
        messageApiProvider.get(), userSessionProvider.get(), context));
    // One data cleaner over the preferences, database, Firebase messaging, user session and local
    // state; the logout repository, login repository and auth-URL handler share it.
    this.dataCleanerProvider = DoubleCheck.provider(() -> new DefaultSessionLogout(prefManagerProvider.get(), databaseProvider.get(),
        firebaseMessagingProvider.get(), userSessionProvider.get(), localStateRepositoryProvider.get()));
    // Logout combines the data cleaner, token manager, crash logger and cookie manager; each
    // LogoutUseCase built below wraps this one repository.
    this.logoutRepositoryProvider = DoubleCheck.provider(() -> new SessionCleaner(dataCleanerProvider.get(), tokenManagerProvider.get(),
        crashlyticsLoggerProvider.get(), cookieManagerProvider.get()));
    // Login uses AuthApi, so its requests go through the vendor client, and it shares the token
    // manager, data cleaner and config.
    this.loginRepositoryProvider = DoubleCheck.provider(() -> new LoginRepositoryImpl(authApiProvider.get(), userSessionProvider.get(),
        tokenManagerProvider.get(), crashlyticsLoggerProvider.get(), dataCleanerProvider.get(), configProvider.get()));
    // Students come from the student DAO; the profile and user-schools repositories and many
    // presenters take this same instance.
    this.studentsRepositoryProvider = DoubleCheck.provider(() -> new StudentRepositoryImpl(databaseProvider.get().getStudentDao(),
        AssemblerProvider.newInstance(), prefManagerProvider.get(), localStateRepositoryProvider.get()));
    // The profile repository combines MessageApi, the student and profile-user-info DAOs, the
    // local state, the students repository and the preferences, each from its shared provider.
    this.profileRepositoryProvider = DoubleCheck.provider(() -> new ProfileRepositoryImpl(messageApiProvider.get(), userSessionProvider.get(),
        AssemblerProvider.newInstance(), ValidatorProvider.newInstance(), databaseProvider.get().getStudentDao(),
        databaseProvider.get().getProfileUserInfoDao(), FormatterProvider.newInstance(), crashlyticsLoggerProvider.get(),
        localStateRepositoryProvider.get(), studentsRepositoryProvider.get(), prefManagerProvider.get()));
    // User schools combine GlobalApi and MessageApi with the user-schools DAO and the whole
    // database; the auth-URL handler and the More screen's presenter take it.
    this.userSchoolsRepositoryProvider = DoubleCheck.provider(() -> new UserSchoolsRepositoryImpl(globalApiProvider.get(),
        messageApiProvider.get(), databaseProvider.get().getUserSchoolsDao(), ResultMapperProvider.newInstance(),
        userSessionProvider.get(), crashlyticsLoggerProvider.get(), databaseProvider.get(), prefManagerProvider.get(),
        studentsRepositoryProvider.get(), gsonProvider.get()));
    // Built with a new AuthGosRepository over a new AuthGosParser and a BuildConfiguration(true);
    // here only SolreTixActivity's AuthUrlUseCase takes this handler.
    this.authUrlHandlerProvider = DoubleCheck.provider(() -> new UserLogoutManager(userSessionProvider.get(),
        new AuthGosRepository(new AuthGosParser()), tokenManagerProvider.get(), crashlyticsLoggerProvider.get(),
        dataCleanerProvider.get(), new BuildConfiguration(true), userSchoolsRepositoryProvider.get()));
    // School search uses GlobalApi, so its requests go through the global client.
    this.schoolsRepositoryProvider = DoubleCheck.provider(() -> new SchoolSearchRepository(globalApiProvider.get(), ResolverProvider.newInstance()));
    // Most repositories below pair MessageApi with a DAO of the database and, where needed, a
    // mapper; this one also takes the notification repository.
    this.messageRepositoryProvider = DoubleCheck.provider(() -> new MessageRepositoryImpl(messageApiProvider.get(),
        messageMapperProvider.get(), databaseProvider.get().getMessageDao(), notificationRepositoryProvider.get()));
    this.announcementSourceProvider = DoubleCheck.provider(() -> new AnnouncementRepository(messageApiProvider.get(),
        PresenterFactory.newInstance(userMapperProvider.get(), fileMapperProvider.get()), databaseProvider.get().getAnnouncementDao(),
        userSessionProvider.get(), notificationRepositoryProvider.get()));
    this.diaryRepositoryProvider = DoubleCheck.provider(() -> new DiaryRepositoryImpl(messageApiProvider.get(),
        databaseProvider.get().getDiaryDao(), diaryMapperProvider.get()));
    this.periodRepositoryProvider = DoubleCheck.provider(() -> new PeriodRepositoryImpl(messageApiProvider.get(),
        databaseProvider.get().getPeriodDao(), periodMapperProvider.get()));
    // Two schedule repositories: this one reads the markers DAO and takes the schedulers; the next
    // reads the schedule DAO. Both get a helper built over the shared DateParser.
    this.scheduleSourceProvider = DoubleCheck.provider(() -> new ScheduleRepository(messageApiProvider.get(),
        databaseProvider.get().getMarkersDao(), InteractorProvider.newInstance(dateParserProvider.get()), schedulersProvider.get()));
    this.scheduleRepositoryProvider = DoubleCheck.provider(() -> new ScheduleRepository2(messageApiProvider.get(),
        databaseProvider.get().getScheduleDao(), ObserverProvider.newInstance(dateParserProvider.get()), ViewModelProvider.newInstance()));
    this.marksRepositoryProvider = DoubleCheck.provider(() -> new MarksRepository(messageApiProvider.get(),
        databaseProvider.get().getLessonMarksDao(), markMapperProvider.get()));
    this.finalGradesRepositoryProvider = DoubleCheck.provider(() -> new FinalGradesRepository(messageApiProvider.get(),
        databaseProvider.get().getFinalGradesDao()));
    this.updatesSourceProvider = DoubleCheck.provider(() -> new UpdatesRepository(messageApiProvider.get(),
        databaseProvider.get().getUpdatesDao(), ConverterProvider.newInstance(dateParserProvider.get())));
    // Ads read two DAOs, the ad DAO and the targeting DAO.
    this.adSourceProvider = DoubleCheck.provider(() -> new AdRepository(messageApiProvider.get(), databaseProvider.get().getAdDao(),
        databaseProvider.get().getTargetingDao()));
    // Files go through FilesApi, with a new DownloadQueue over the download and connectivity
    // managers.
    this.fileSourceProvider = DoubleCheck.provider(() -> new FileUploadRepository(new DownloadQueue(downloadManagerProvider.get(),
        connectivityManagerProvider.get()), filesApiProvider.get(), ProcessorProvider.newInstance()));
    this.userGroupRepositoryProvider = DoubleCheck.provider(() -> new UserGroupRepositoryImpl(messageApiProvider.get(),
        databaseProvider.get().getUserGroupDao(), userGroupMapperProvider.get()));

    // errors and common members of presenters
    this.errorResponseParserProvider = DataSourceProvider.create(gsonProvider);
    // The error handler is built from the error response parser (itself built from Gson), the
    // resource repository and the screen router; these two providers are unwrapped, so what each
    // get returns is up to their factories.
    this.errorHandlerProvider = ModelProvider.create(errorResponseParserProvider, resourceRepositoryProvider, schedulersProvider,
        screenRouterProvider, schedulersProvider);
    // Not memoized: each activity, fragment and presenter gets its own CompositeDisposable, so
    // disposing one leaves the others' subscriptions alone.
    this.disposablesProvider = CompositeDisposable::new;
    // A new use case per get, each over the one logout repository.
    this.logoutUseCaseProvider = () -> new LogoutUseCase(logoutRepositoryProvider.get());
    // Memoized, so whichever of the messages, send-message or receivers presenters is built first
    // creates the cache.
    this.messageCacheProvider = DoubleCheck.provider(MessageCacheImpl::new);
  }

  // ---- dagger.android injectors of the activities, fragments and the service ----

  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // Top-level map, keyed by class: the activities and the Firebase service. Fragments aren't
    // here; they are found through the injector their activity or parent fragment received.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    put(map, SplashActivity.class, this::injectSplashActivity);
    put(map, AuthorizationActivity.class, this::injectAuthorizationActivity);
    put(map, SchoolsActivity.class, this::injectSchoolsActivity);
    put(map, SolreTixActivity.class, this::injectSolreTixActivity);
    put(map, MainActivity.class, this::injectMainActivity);
    put(map, MessagesActivity.class, this::injectMessagesActivity);
    put(map, MessageInfoActivity.class, this::injectMessageInfoActivity);
    put(map, SendMessageActivity.class, this::injectSendMessageActivity);
    put(map, ReceiversActivity.class, this::injectReceiversActivity);
    put(map, AnnouncementsActivity.class, this::injectAnnouncementsActivity);
    put(map, AnnouncementInfoActivity.class, this::injectAnnouncementInfoActivity);
    put(map, AboutUserActivity.class, this::injectAboutUserActivity);
    // The messaging service is injected from this same map, through the application's injector.
    put(map, FirebaseMsgService.class, this::injectFirebaseMsgService);
    return map;
  }

  /**
   * Adapts an inject method to dagger.android: the map holds a provider of a factory whose create
   * ignores its argument and returns the method reference, and the reference's inject(T) calls the
   * method.
   */
  private static <T> void put(Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map,
      Class<T> type, AndroidInjector<T> injector) {
    // Unchecked cast, since the map's value type can't carry T.
    map.put(type, () -> (AndroidInjector.Factory<T>) instance -> injector);
  }

  /**
   * No string-keyed factories are passed, so lookup goes by class alone.
   */
  private static DispatchingAndroidInjector<Object> dispatching(
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map) {
    return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
  }

  /**
   * For screens that host no injected fragments; injecting a fragment through it fails, since no
   * factory is registered.
   */
  private DispatchingAndroidInjector<Object> noFragments() {
    return dispatching(new HashMap<>());
  }

  /** Fragments the main screen hosts, with the dialogs any screen may show. */
  private DispatchingAndroidInjector<Object> fragments() {
    // A new map and injector per call, built while the hosting activity is injected; MainActivity,
    // MessagesActivity, MessageInfoActivity, SendMessageActivity and AnnouncementInfoActivity use
    // it.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    put(map, DiaryFragment.class, this::injectDiaryFragment);
    put(map, ScheduleFragment.class, this::injectScheduleFragment);
    put(map, MarksFragment.class, this::injectMarksFragment);
    put(map, UpdatesFragment.class, this::injectUpdatesFragment);
    put(map, MoreFragment.class, this::injectMoreFragment);
    put(map, ExtraMenuItemFragment.class, this::injectExtraMenuItemFragment);
    put(map, MessageListFragment.class, this::injectMessageListFragment);
    // The dialog is in this map so any of those activities can inject it.
    put(map, DownloadFileDialog.class, this::injectDownloadFileDialog);
    return dispatching(map);
  }

  /**
   * Members every activity takes: the fragment injector its caller chose, the shared navigator
   * holder, and its own disposables, event logger and logout use case.
   */
  private void injectActivity(BaseActivity instance, DispatchingAndroidInjector<Object> fragments) {
    ActivityMembersInjector.injectSupportFragmentInjector(instance, fragments);
    ActivityMembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    ActivityMembersInjector.injectDisposables(instance, disposablesProvider.get());
    ActivityMembersInjector.injectEventLogger(instance, eventListenerProvider.get());
    ActivityMembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /**
   * The members injectActivity sets, less the fragment injector and navigator holder; fragments
   * with pages set their own fragment injector after this call.
   */
  private void injectFragment(BaseFragment instance) {
    CoreMembersInjector.injectDisposables(instance, disposablesProvider.get());
    CoreMembersInjector.injectEventLogger(instance, eventListenerProvider.get());
    CoreMembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /** The members every presenter shares. */
  private <P extends BasePresenter<?>> P presenter(P instance) {
    // Each presenter gets its own disposables; the error handler comes from its shared provider,
    // and a caller may replace it afterwards.
    BasePresenterMembersInjector.injectDisposables(instance, disposablesProvider.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BasePresenterMembersInjector.injectRouter(instance, schedulersProvider.get());
    // Notification presenters also get the screen router, the resource repository and a new
    // ObserveNotificationsUseCase over the one notification repository.
    if (instance instanceof BaseNotificationPresenter) {
      BaseNotificationPresenter notifying = (BaseNotificationPresenter) instance;
      NotificationPresenterMembersInjector.injectScreenRouter(notifying, screenRouterProvider.get());
      NotificationPresenterMembersInjector.injectResourceRepository(notifying, resourceRepositoryProvider.get());
      NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(notifying,
          new ObserveNotificationsUseCase(notificationRepositoryProvider.get()));
    }
    // Returns its argument, so a provider lambda can wrap a constructor call in presenter(...) and
    // return the result.
    return instance;
  }

  /**
   * Weak keys let an entry go once its activity is no longer reachable. Each helper holds its
   * activity only through a WeakReference, because a value that referenced its key strongly would
   * keep the entry alive.
   */
  private static final Map<Activity, SnackbarHelper> SNACKBARS = new WeakHashMap<>();

  /** One helper per activity, shared by its fragments: each helper waits for the content view's insets, and a view keeps only the last insets listener set on it. */
  private static SnackbarHelper snackbar(Activity activity) {
    // computeIfAbsent makes the first caller for an activity create the helper and every later
    // caller reuse it. Example: MainActivity's injection stores a helper, and DiaryFragment's
    // later snackbar(requireActivity()) on the same activity returns that same helper.
    return SNACKBARS.computeIfAbsent(activity, it -> new SnackbarHelper(new WeakReference<>(it)));
  }

  /**
   * A new use case per call, over the one period repository and local state; each presenter that
   * needs one builds its own.
   */
  private ObservePeriodsUseCase observePeriodsUseCase() {
    return new ObservePeriodsUseCase(periodRepositoryProvider.get(), localStateRepositoryProvider.get());
  }

  /**
   * Casts to MainActivity, so the caller must be hosted in a MainActivity or this throws
   * ClassCastException; the display size comes from that activity's default display.
   */
  private ScreenPositionChecker screenPositionChecker(Activity activity) {
    return new ScreenPositionChecker(MainModule.Companion.provideDisplaySize(
        MainModule.Companion.provideDefaultDisplay((MainActivity) activity)));
  }

  /**
   * Splash takes no fragments; its presenter comes from SplashPresenterFactory, which is handed
   * the screen router, disposables, schedulers and error handler providers itself rather than
   * going through presenter().
   */
  private void injectSplashActivity(SplashActivity instance) {
    injectActivity(instance, noFragments());
    SplashModule module = new SplashModule();
    SplashActivityInjector.injectRouter(instance, module.createRouter(instance));
    // The shared user session serves as the activity's notifier.
    SplashActivityInjector.injectNotifier(instance, userSessionProvider.get());
    SplashPresenterFactory factory = SplashPresenterFactory.create(screenRouterProvider,
        () -> new GetSessionUseCase(loginRepositoryProvider.get()), disposablesProvider, schedulersProvider,
        errorHandlerProvider);
    // The factory's get becomes the presenter provider; the lambda handed to the factory builds a
    // GetSessionUseCase over the one login repository.
    SplashActivityInjector.injectTracker(instance, (PresenterProvider<SplashPresenter>) factory::get);
  }

  /**
   * Authorization takes no fragments; its helpers come from a new ProvidersModule, each built for
   * this activity.
   */
  private void injectAuthorizationActivity(AuthorizationActivity instance) {
    injectActivity(instance, noFragments());
    ProvidersModule module = new ProvidersModule();
    AuthorizationActivityInjector.injectKeyboardAnimationDelegate(instance, module.provideAuthPresenter(instance));
    AuthorizationActivityInjector.injectNavigator(instance, module.provideNavigator(instance));
    AuthorizationActivityInjector.injectSnackbarDelegate(instance, module.provideSnackbarHelper(instance));
    // Each get builds a presenter with login, user and school-login use cases over the one login
    // repository, and the three base-URL interceptors taken straight from networkModule.
    AuthorizationActivityInjector.injectProviderPresenter(instance, (PresenterProvider<AuthorizationPresenter>) () ->
        presenter(new AuthorizationPresenter(screenRouterProvider.get(), new LoginUseCase(loginRepositoryProvider.get(),
            profileRepositoryProvider.get(), periodRepositoryProvider.get()), new GetUserUseCase(loginRepositoryProvider.get()), configProvider.get(),
            remoteConfigProvider.get(), new SchoolLoginUseCase(loginRepositoryProvider.get()), userSessionProvider.get(),
            resourceRepositoryProvider.get(), globalPrefManagerProvider.get(), networkModule.provideBaseUrlInterceptor(),
            networkModule.provideVendorBaseUrlInterceptor(), networkModule.provideGlobalBaseUrlInterceptor())));
  }

  /**
   * The schools screen's fields are set directly rather than through an injector class.
   */
  private void injectSchoolsActivity(SchoolsActivity instance) {
    injectActivity(instance, noFragments());
    SchoolsModule module = new SchoolsModule();
    instance.navigator = module.provideNavigator(instance);
    instance.snackbarDelegate = module.provideMessenger(instance);
    instance.schedulers = schedulersProvider.get();
    // Built once, during injection, not per get: the adapter's provider and providerPresenter both
    // return this same presenter.
    SchoolsPresenter presenter = presenter(new SchoolsPresenter(screenRouterProvider.get(),
        new SearchSchoolsUseCase(schoolsRepositoryProvider.get()), new SchoolLoginUseCase(loginRepositoryProvider.get()),
        new ItemViewMapper()));
    instance.schoolsAdapter = module.provideSchoolsPresenter(() -> presenter);
    instance.providerPresenter = () -> presenter;
  }

  /**
   * SolreTix takes no fragments; its navigator and snackbar helper come from a new solretix
   * AppModule, and it receives the shared config.
   */
  private void injectSolreTixActivity(SolreTixActivity instance) {
    injectActivity(instance, noFragments());
    solretix.di.AppModule module = new solretix.di.AppModule();
    SolreTixInjector.injectRouter(instance, module.authNavigator(instance));
    instance.snackbarDelegate = module.snackbarHelper(instance);
    instance.configProvider = configProvider.get();
    // Each get builds a presenter whose AuthUrlUseCase combines the auth-URL handler with the
    // profile and period repositories.
    instance.providerPresenter = () -> presenter(new SolreTixPresenter(screenRouterProvider.get(),
        new AuthUrlUseCase(authUrlHandlerProvider.get(), profileRepositoryProvider.get(), periodRepositoryProvider.get()), eventListenerProvider.get(),
        globalPrefManagerProvider.get()));
  }

  /**
   * The main screen hosts the fragments map, and injectStorage gets the snackbar helper stored for
   * this activity, the one its fragments look up later.
   */
  private void injectMainActivity(MainActivity instance) {
    injectActivity(instance, fragments());
    MainActivityInjector.injectNavigator(instance, MainModule.Companion.createMainNavigator(instance));
    MainActivityInjector.injectStorage(instance, snackbar(instance));
    // Each get builds a presenter over the profile, students, notification and announcement data;
    // RequestNotificationsCountUseCase combines the announcement source and the message
    // repository.
    MainActivityInjector.injectLogger(instance, (PresenterProvider<MainPresenter>) () ->
        presenter(new MainPresenter(logoutUseCaseProvider.get(), new GetProfileUseCase(profileRepositoryProvider.get()),
            notificationRepositoryProvider.get(), new RequestNotificationsCountUseCase(announcementSourceProvider.get(), messageRepositoryProvider.get()),
            themeSourceProvider.get(), prefManagerProvider.get(), studentsRepositoryProvider.get(),
            profileRepositoryProvider.get())));
  }

  /**
   * Diary pages are injected through the injector set here, not through the activity's map.
   */
  private void injectDiaryFragment(DiaryFragment instance) {
    injectFragment(instance);
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> pages = new HashMap<>();
    put(pages, DiaryPageFragment.class, this::injectDiaryPageFragment);
    DiaryFragmentMembersInjector.injectSupportFragmentInjector(instance, dispatching(pages));
    DiaryFragmentMembersInjector.injectSnackbarDelegate(instance, snackbar(instance.requireActivity()));
    DiaryFragmentMembersInjector.injectAdapter(instance, DiaryModule.Companion.createPresenter(instance));
    // Each get builds a presenter with its own ObservePeriodsUseCase and a GetMarkersUseCase over
    // the schedule source.
    DiaryFragmentMembersInjector.injectProviderPresenter(instance, (PresenterProvider<DiaryPresenter>) () ->
        presenter(new DiaryPresenter(localStateRepositoryProvider.get(), profileRepositoryProvider.get(),
            studentsRepositoryProvider.get(), observePeriodsUseCase(), prefManagerProvider.get(),
            new GetMarkersUseCase(scheduleSourceProvider.get(), localStateRepositoryProvider.get()))));
  }

  /**
   * The page shares the activity's snackbar helper, and its clipboard copier reports through that
   * same helper.
   */
  private void injectDiaryPageFragment(DiaryPageFragment instance) {
    injectFragment(instance);
    Activity activity = instance.requireActivity();
    SnackbarHelper snackbar = snackbar(activity);
    instance.supportFragmentInjector = noFragments();
    instance.snackbarDelegate = snackbar;
    instance.clipboardDelegate = new ClipboardCopier(clipboardManagerProvider.get(), snackbar);
    // The page itself fills four of the adapter's arguments; the position checker casts the
    // activity to MainActivity.
    instance.adapter = new DiaryAdapter(instance, instance, instance, instance, new CommentBubbleRenderer(activity),
        screenPositionChecker(activity));
    // Each get builds a presenter with a new DiaryMapper, itself with a new FileMapper and
    // MarksViewMapper and the shared ad repository.
    instance.presenterProvider = () -> presenter(new DiaryPagePresenter(screenRouterProvider.get(),
        new DiaryDataUseCase(diaryRepositoryProvider.get(), localStateRepositoryProvider.get()),
        new app.data.mapper.DiaryMapper(new TextUtils(), dateParserProvider.get(), new app.data.mapper.FileMapper(),
            new MarksViewMapper(dateParserProvider.get(), resourceRepositoryProvider.get()), adSourceProvider.get()),
        resourceRepositoryProvider.get(), localStateRepositoryProvider.get(), studentsRepositoryProvider.get(),
        observePeriodsUseCase()));
  }

  /**
   * Schedule pages are injected through the injector set here; the two spinner adapters are new
   * for each fragment.
   */
  private void injectScheduleFragment(ScheduleFragment instance) {
    injectFragment(instance);
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> pages = new HashMap<>();
    put(pages, SchedulePageFragment.class, this::injectSchedulePageFragment);
    instance.supportFragmentInjector = dispatching(pages);
    instance.snackbarDelegate = snackbar(instance.requireActivity());
    instance.adapter = ScheduleModule2.provideScheduleDeps(instance);
    instance.studentsSpinnerAdapter = new StudentsSpinnerAdapter();
    instance.periodsSpinnerAdapter = new SpinnerAdapter();
    // Each get builds a presenter that observes students and weeks, labels periods from the shared
    // DateParser and finds the selection with a new SelectionIndexFinder.
    instance.providerPresenter = () -> presenter(new SchedulePresenter(
        new ObserveStudentsUseCase(studentsRepositoryProvider.get()),
        new ObserveWeeksUseCase(periodRepositoryProvider.get(), localStateRepositoryProvider.get()),
        new PeriodLabelMapper(dateParserProvider.get()), localStateRepositoryProvider.get(), new SelectionIndexFinder()));
  }

  /**
   * The page's coordinator is the activity's shared snackbar helper.
   */
  private void injectSchedulePageFragment(SchedulePageFragment instance) {
    injectFragment(instance);
    SchedulePageInjector.injectCoordinator(instance, snackbar(instance.requireActivity()));
    SchedulePageInjector.injectRouter(instance, SchedulePageProvider.createPresenter(new SchedulePageFactory(), instance));
    // Each get builds a presenter with schedule loading and appointment use cases over the second
    // schedule repository, plus its own ObservePeriodsUseCase.
    SchedulePageInjector.injectNavigator(instance, (PresenterProvider<SchedulePagePresenter>) () ->
        presenter(new SchedulePagePresenter(new GetScheduleUseCase(scheduleRepositoryProvider.get(),
            studentsRepositoryProvider.get(), localStateRepositoryProvider.get()),
            new LessonItemMapper(new TextUtils(), dateParserProvider.get()),
            new MakeAppointmentUseCase(scheduleRepositoryProvider.get(), localStateRepositoryProvider.get()),
            resourceRepositoryProvider.get(), localStateRepositoryProvider.get(), studentsRepositoryProvider.get(),
            observePeriodsUseCase(), prefManagerProvider.get())));
  }

  /**
   * The tabs MelleNexFragment and FinalGradesFragment are injected through the map set here.
   */
  private void injectMarksFragment(MarksFragment instance) {
    injectFragment(instance);
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> tabs = new HashMap<>();
    put(tabs, MelleNexFragment.class, this::injectMelleNexFragment);
    put(tabs, FinalGradesFragment.class, this::injectFinalGradesFragment);
    MarksFragmentInjector.injectMarksSource(instance, dispatching(tabs));
    MarksFragmentInjector.injectRouter(instance, snackbar(instance.requireActivity()));
    MarksFragmentInjector.injectInteractor(instance, MarksModule.Companion.createPresenter(instance));
    // Casts the activity to MainActivity to build the main navigator, so this fragment must be
    // hosted there.
    MarksFragmentInjector.injectNavigator(instance, MainModule.Companion.createMainNavigator((MainActivity) instance.requireActivity()));
    MarksFragmentInjector.injectResultsHolder(instance, (PresenterProvider<MarksPresenter>) () ->
        presenter(new MarksPresenter(studentsRepositoryProvider.get())));
  }

  /**
   * The lessons adapter's position checker also casts the activity to MainActivity.
   */
  private void injectMelleNexFragment(MelleNexFragment instance) {
    injectFragment(instance);
    Activity activity = instance.requireActivity();
    instance.snackbarDelegate = snackbar(activity);
    MelleNexFragmentInjector.injectInteractor(instance, new LessonsAdapter(new CommentBubbleRenderer(activity),
        screenPositionChecker(activity)));
    // Each get builds a presenter with its own period use case and a GetMarksUseCase over the
    // marks repository.
    instance.presenterProvider = () -> presenter(new MelleNexPresenter(observePeriodsUseCase(),
        new PeriodLabelMapper(dateParserProvider.get()),
        new GetMarksUseCase(marksRepositoryProvider.get(), localStateRepositoryProvider.get()),
        new MarksViewMapper(dateParserProvider.get(), resourceRepositoryProvider.get()), localStateRepositoryProvider.get(),
        new SelectionIndexFinder(), resourceRepositoryProvider.get(), studentsRepositoryProvider.get()));
  }

  /**
   * Final grades take the shared snackbar helper and a position checker, which requires a
   * MainActivity host.
   */
  private void injectFinalGradesFragment(FinalGradesFragment instance) {
    injectFragment(instance);
    Activity activity = instance.requireActivity();
    FinalGradesInjector.injectDateFormatter(instance, snackbar(activity));
    FinalGradesInjector.injectResourceProvider(instance, screenPositionChecker(activity));
    // Each get builds a presenter whose GetFinalGradesUseCase combines the final-grades and
    // profile repositories.
    FinalGradesInjector.injectRouter(instance, (PresenterProvider<FinalGradesPresenter>) () ->
        presenter(new FinalGradesPresenter(schedulersProvider.get(),
            new GetFinalGradesUseCase(finalGradesRepositoryProvider.get(), profileRepositoryProvider.get()),
            localStateRepositoryProvider.get(), new SelectionIndexFinder(), studentsRepositoryProvider.get())));
  }

  /**
   * The fragment serves as the adapter's third argument and as its own scroll delegate's argument.
   */
  private void injectUpdatesFragment(UpdatesFragment instance) {
    injectFragment(instance);
    Activity activity = instance.requireActivity();
    instance.snackbarDelegate = snackbar(activity);
    instance.adapter = new UpdatesAdapter(new CommentBubbleRenderer(activity), screenPositionChecker(activity), instance);
    instance.scrollDelegate = new ScrollDelegate(instance);
    instance.stateHelper = new StudentsSpinnerAdapter();
    // Each get builds a presenter with a new PageDelegate; it is also handed the error handler
    // directly, besides the one presenter() injects.
    instance.providerPresenter = () -> presenter(new UpdatesPresenter(
        new GetUpdatesUseCase(updatesSourceProvider.get(), localStateRepositoryProvider.get()), new PageDelegate(),
        new ScheduleCardMapper(dateParserProvider.get(), resourceRepositoryProvider.get()), studentsRepositoryProvider.get(),
        errorHandlerProvider.get()));
  }

  /**
   * The menu adapter is built over the fragment itself.
   */
  private void injectMoreFragment(MoreFragment instance) {
    injectFragment(instance);
    MoreFragmentInjector.injectRouter(instance, snackbar(instance.requireActivity()));
    instance.adapter = new MenuItemAdapter(instance);
    // Each get builds a presenter over the logout use case, the user-schools repository, the theme
    // source and the preferences.
    MoreFragmentInjector.injectDialogs(instance, (PresenterProvider<MorePresenter>) () ->
        presenter(new MorePresenter(logoutUseCaseProvider.get(), userSchoolsRepositoryProvider.get(),
            resourceRepositoryProvider.get(), screenRouterProvider.get(), themeSourceProvider.get(),
            prefManagerProvider.get(), studentsRepositoryProvider.get(), profileRepositoryProvider.get())));
  }

  /**
   * The resource provider and the clipboard copier share the activity's snackbar helper.
   */
  private void injectExtraMenuItemFragment(ExtraMenuItemFragment instance) {
    injectFragment(instance);
    SnackbarHelper snackbar = snackbar(instance.requireActivity());
    ExtraMenuItemInjector.setResourceProvider(instance, snackbar);
    ExtraMenuItemInjector.setInteractor(instance, new ClipboardCopier(clipboardManagerProvider.get(), snackbar));
    // Each get reads the fragment's arguments again through a new SeldeZaFactory.
    ExtraMenuItemInjector.setErrorHandler(instance, (PresenterProvider<ExtraMenuItemPresenter>) () ->
        presenter(new ExtraMenuItemPresenter(new SeldeZaFactory().readArguments(instance), screenRouterProvider.get(), studentsRepositoryProvider.get())));
  }


  /**
   * The messages screen takes the fragments map, so its message lists are injected through it; its
   * snackbar helper comes from MessagesModule, not from snackbar().
   */
  private void injectMessagesActivity(MessagesActivity instance) {
    injectActivity(instance, fragments());
    instance.schedulers = schedulersProvider.get();
    instance.snackbarDelegate = MessagesModule.Provider.provideMessagesController(instance);
    instance.messagesFilter = authContractProvider.get();
    instance.navigator = MessagesModule.Provider.provideRouter(instance);
    instance.pagerAdapter = MessagesModule.Provider.provideMessagesNavigator(instance);
    // Each get builds a presenter over the shared message cache and the one message repository.
    instance.presenterProvider = () -> presenter(new MessagesPresenter(screenRouterProvider.get(), messageCacheProvider.get(),
        messageRepositoryProvider.get(), new GetAllFoldersUseCase(messageRepositoryProvider.get())));
  }

  private void injectMessageListFragment(MessageListFragment instance) {
    injectFragment(instance);
    // Read once, at injection; the lambda below captures it, so a presenter built later keeps the
    // type read here.
    MessageFolderType type = MessageListModule.Companion.getMessagesType(instance);
    MessageListInjector.setNavigator(instance, snackbar(instance.requireActivity()));
    MessageListInjector.setDataSource(instance, authDataSourceProvider.get());
    MessageListInjector.setResourceProvider(instance, MessageListModule.Companion.createAdapter(instance));
    MessageListInjector.setLayoutManager(instance, MessageListModule.Companion.createLayoutManager(instance));
    MessageListInjector.setInteractor(instance, new MessageAdapter(instance, new MessageDiffCallback()));
    // The three folder use cases are new for each presenter, all over the one message repository.
    MessageListInjector.setErrorHandler(instance, (PresenterProvider<MessageListPresenter>) () ->
        presenter(new MessageListPresenter(screenRouterProvider.get(), type, new GetMessagesUseCase(messageRepositoryProvider.get()),
            new GetFilteredFoldersUseCase(messageRepositoryProvider.get()), new GetAllFoldersUseCase(messageRepositoryProvider.get()),
            new PageDelegate(), detailMapper(), resourceRepositoryProvider.get())));
  }

  /**
   * New per call; each message-list and message-info presenter gets its own.
   */
  private DetailMapper detailMapper() {
    return new DetailMapper(new ReceiverUserMapper(), new app.data.mapper.FileMapper());
  }

  /**
   * The snackbar helper comes from MessageInfoModule, and the clipboard copier reports through it.
   */
  private void injectMessageInfoActivity(MessageInfoActivity instance) {
    injectActivity(instance, fragments());
    SnackbarHelper snackbar = MessageInfoModule.MessageInfoProviders.provideRouter(instance);
    MessageInfoInjector.injectNavigator(instance, snackbar);
    MessageInfoInjector.injectRepository(instance, new ClipboardCopier(clipboardManagerProvider.get(), snackbar));
    MessageInfoInjector.injectRouter(instance, MessageInfoModule.MessageInfoProviders.provideNavigator(instance));
    MessageInfoInjector.injectMessageStore(instance, MessageInfoModule.MessageInfoProviders.provideView(instance));
    MessageInfoInjector.injectSettings(instance, themeSourceProvider.get());
    MessageInfoInjector.injectErrorHandler(instance, prefManagerProvider.get());
    // Message id and folder type are read from the activity inside the lambda, so when the
    // presenter is built, not at injection.
    MessageInfoInjector.injectInteractor(instance, (Provider<MessageInfoPresenter>) () ->
        presenter(new MessageInfoPresenter(MessageInfoModule.MessageInfoProviders.provideMessageId(instance),
            MessageInfoModule.MessageInfoProviders.provideFolderType(instance),
            new GetMessageFolderUseCase(messageRepositoryProvider.get()), detailMapper(), dateParserProvider.get())));
  }

  /**
   * Send message takes the fragments map; its input method manager comes from the application
   * context.
   */
  private void injectSendMessageActivity(SendMessageActivity instance) {
    injectActivity(instance, fragments());
    instance.snackbarDelegate = SendMessageModule.Companion.provideSnackbar(instance);
    instance.navigator = SendMessageModule.Companion.provideNavigator(instance);
    instance.inputManager = systemServicesModule.provideInputMethodManager(app);
    instance.uploadedFileAdapter = SendMessageModule.Companion.provideSendMessageHelper(instance);
    instance.providerPresenter = () -> {
      // presenter() injects the shared error handler first, and the call below replaces it with
      // this screen's handler, so the two must stay in this order.
      SendMessagePresenter presenter = presenter(new SendMessagePresenter(messageCacheProvider.get(),
          new SendNewMessageUseCase(messageRepositoryProvider.get()), new ReplyToMessageUseCase(messageRepositoryProvider.get()),
          SendMessageModule.Companion.provideState(instance), new ReceiverToChipViewMapper(), authErrorListenerProvider.get(),
          new UploadFileUseCase(fileSourceProvider.get(), profileRepositoryProvider.get()),
          new GetMessageFolderUseCase(messageRepositoryProvider.get()), profileRepositoryProvider.get()));
      // This screen's handler also names the empty fields of a message.
      BasePresenterMembersInjector.injectErrorHandler(presenter,
          SendMessageModule.Companion.provideErrorHandler(errorResponseParserProvider.get(), resourceRepositoryProvider.get()));
      return presenter;
    };
  }

  /**
   * Receivers take no fragments; the receiver adapter gets a new IndexCalculator.
   */
  private void injectReceiversActivity(ReceiversActivity instance) {
    injectActivity(instance, noFragments());
    ReceiversActivityInjector.injectNavigator(instance, ReceiversModule.Companion.createReceiversHelper(instance));
    ReceiversActivityInjector.injectProgressSource(instance, ReceiversModule.Companion.createRouter(instance));
    ReceiversActivityInjector.injectRouter(instance, schedulersProvider.get());
    ReceiversActivityInjector.injectMessageSource(instance, ReceiversModule.Companion.createReceiverAdapter(instance,
        new IndexCalculator()));
    // Each get builds a presenter over the shared message cache, so it and the send-message
    // presenter work on one cache; the group mappers get their own ReceiverUserMapper instances.
    ReceiversActivityInjector.injectResultsHolder(instance, (PresenterProvider<ReceiversPresenter>) () ->
        presenter(new ReceiversPresenter(new GetReceiverGroupsUseCase(userGroupRepositoryProvider.get()),
            new UserGroupViewMapper(new ReceiverUserMapper(), new UserSubGroupViewMapper(new ReceiverUserMapper())),
            messageCacheProvider.get(), new GroupUsers(), new ReceiverUserMapper(), new GroupSelection(), new GroupSearch())));
  }

  /**
   * Announcements take no fragments; the list gets a new linear layout manager and a diff-callback
   * adapter.
   */
  private void injectAnnouncementsActivity(AnnouncementsActivity instance) {
    injectActivity(instance, noFragments());
    AnnouncementsInjector.injectMessageNavigator(instance, AnnouncementsModule.AnnouncementsProviders.provideRouter(instance));
    AnnouncementsInjector.injectNavigator(instance, AnnouncementsModule.AnnouncementsProviders.provideNavigator(instance));
    AnnouncementsInjector.injectRouter(instance, AnnouncementsModule.AnnouncementsProviders.providePresenter(instance));
    AnnouncementsInjector.injectLayoutManager(instance, new LinearLayoutManager(instance));
    AnnouncementsInjector.injectStore(instance, new AnnouncementsAdapter(instance, new AnnouncementDiffCallback()));
    // Each get builds a presenter with a new PageDelegate and its own MessageMapper; both
    // announcement use cases draw on the one announcement source.
    AnnouncementsInjector.injectInteractor(instance, (Provider<AnnouncementsPresenter>) () ->
        presenter(new AnnouncementsPresenter(screenRouterProvider.get(),
            new GetAnnouncementPageUseCase(announcementSourceProvider.get()), new PageDelegate(), messageMapper(),
            new GetAnnouncementsUseCase(announcementSourceProvider.get()))));
  }

  /**
   * New per call, built from a new ReceiverUserMapper and FileMapper.
   */
  private app.data.mapper.MessageMapper messageMapper() {
    return new app.data.mapper.MessageMapper(new ReceiverUserMapper(), new app.data.mapper.FileMapper());
  }

  /**
   * The snackbar helper comes from AnnouncementScreens, and the clipboard copier reports through
   * it.
   */
  private void injectAnnouncementInfoActivity(AnnouncementInfoActivity instance) {
    injectActivity(instance, fragments());
    SnackbarHelper snackbar = AnnouncementScreens.Companion.createAnnouncementStore(instance);
    AnnouncementInfoInjector.setResourceProvider(instance, snackbar);
    AnnouncementInfoInjector.setInteractor(instance, new ClipboardCopier(clipboardManagerProvider.get(), snackbar));
    AnnouncementInfoInjector.setRouter(instance, AnnouncementScreens.Companion.createAnnouncementViewModel(instance));
    AnnouncementInfoInjector.setNavigator(instance, AnnouncementScreens.Companion.createScreenRouter(instance));
    // The announcement id is read from the activity inside the lambda, when the presenter is
    // built.
    AnnouncementInfoInjector.setErrorHandler(instance, (PresenterProvider<AnnouncementInfoPresenter>) () ->
        presenter(new AnnouncementInfoPresenter(AnnouncementScreens.Companion.getAnnouncementId(instance),
            new GetAnnouncementUseCase(announcementSourceProvider.get()), announcementSourceProvider.get(), messageMapper())));
  }

  /**
   * About-user takes no fragments; its helpers come from AboutUserModule.
   */
  private void injectAboutUserActivity(AboutUserActivity instance) {
    injectActivity(instance, noFragments());
    instance.navigator = AboutUserModule.Companion.provideRouter(instance);
    instance.snackbarDelegate = AboutUserModule.Companion.provideClient(instance);
    // Reads the snackbarDelegate set on the line above, so the two lines must stay in this order
    // or the copier would get null.
    instance.clipboardDelegate = new ClipboardCopier(clipboardManagerProvider.get(), instance.snackbarDelegate);
    instance.analyticsDelegate = new StudentsSpinnerAdapter();
    instance.presenterProvider = () -> presenter(new AboutUserPresenter(localStateRepositoryProvider.get(),
        new StudentProfileUseCase(profileRepositoryProvider.get()), AboutUserModule.Companion.providePresenter(instance)));
  }

  /**
   * injectFragment isn't called for the dialog; it sets its own event logger and logout use case
   * and takes the activity's shared snackbar helper.
   */
  private void injectDownloadFileDialog(DownloadFileDialog instance) {
    instance.eventLogger = eventListenerProvider.get();
    instance.logoutUseCase = logoutUseCaseProvider.get();
    instance.snackbarDelegate = snackbar(instance.requireActivity());
    // The file name comes from the dialog through a new DownloadLinkArgs when the presenter is
    // built.
    instance.presenterProvider = () -> presenter(new DownloadFilePresenter(fileSourceProvider.get(),
        DownloadFileFactory.proxyProvideFileName(new DownloadLinkArgs(), instance)));
  }

  /**
   * Only these three fields are set; the token manager is the same instance the login and logout
   * repositories hold.
   */
  private void injectFirebaseMsgService(FirebaseMsgService instance) {
    instance.newNotificationUseCase = new NewNotificationUseCase(notificationRepositoryProvider.get());
    instance.pushTokenManager = tokenManagerProvider.get();
    instance.schedulers = schedulersProvider.get();
  }

  /**
   * A new injector per call, over a new map from injectorFactories().
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  @Override
  public void inject(TorneTraApp instance) {
    // Gives the application its dispatching injector, through which each activity and the service
    // reach their inject methods above.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    // The same memoized theme source the screens receive.
    instance.themeSwitcher = themeSourceProvider.get();
    instance.prefManager = prefManagerProvider.get();
  }

  /**
   * create rejects a null app through Preconditions.checkNotNull, then builds AppModule from it;
   * the constructor wires every provider before the component is returned.
   */
  private static final class Factory implements AndroidInjector.Factory<TorneTraApp> {
    @Override
    public AndroidInjector<TorneTraApp> create(TorneTraApp app) {
      Preconditions.checkNotNull(app);
      return new Components(app, new AppModule(app));
    }
  }
}
