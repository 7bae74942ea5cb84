/*
 * Dagger bindings for the HTTP stack, driven by the ConfigProvider passed at construction. The
 * base, auth and global URLs each give a BaseUrlInterceptor and a Retrofit base. A UserSession
 * built from Gson and PrefManager is shared by the auth and vendor interceptors. Each client adds
 * its interceptors in a fixed order, and OkHttp runs application interceptors in the order they
 * were added. So a request first gains headers, then auth data, then has its base URL rewritten
 * and its vendor placeholder filled, and on the session client finally passes through the cookie
 * manager. Retrofit services then pair a client with the shared converter and RxJava 2 call
 * adapter.
 */
package app.di.factory

import app.auth.config.ConfigProvider
import app.network.interceptors.AccountApi
import app.network.interceptors.AuthApi
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.BaseUrlInterceptor
import app.network.interceptors.GlobalApi
import app.network.interceptors.HeadersInterceptor
import app.network.interceptors.MessageApi
import app.network.interceptors.VendorPlaceholderInterceptor
import app.storage.CookieInterceptor
import app.storage.PersistentCookieManager
import app.storage.PrefManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import session.UserSession

/**
 * The service's clients. Requests go to the configured addresses ([ConfigProvider]): each client's
 * [BaseUrlInterceptor] rewrites them to its base URL.
 */
@Module
class NetworkModule(private val configProvider: ConfigProvider) {

    /**
     * The three base URL interceptors differ only in which configured address they carry: base,
     * auth or global.
     */
    @Provides
    fun provideBaseUrlInterceptor(): BaseUrlInterceptor = BaseUrlInterceptor(configProvider.baseUrl)

    @Provides
    fun provideVendorBaseUrlInterceptor(): BaseUrlInterceptor = BaseUrlInterceptor(configProvider.authUrl)

    @Provides
    fun provideGlobalBaseUrlInterceptor(): BaseUrlInterceptor = BaseUrlInterceptor(configProvider.globalUrl)

    @Provides
    fun provideQueryInterceptor(userSession: UserSession, configProvider: ConfigProvider): AuthInterceptor =
        AuthInterceptor(userSession, configProvider)

    /**
     * Same as provideQueryInterceptor except that includeVendor is passed as false.
     */
    @Provides
    fun provideDefaultQueryInterceptor(userSession: UserSession, configProvider: ConfigProvider): AuthInterceptor =
        AuthInterceptor(userSession, configProvider, includeVendor = false)

    @Provides
    fun provideHeadersInterceptor(): HeadersInterceptor = HeadersInterceptor(mapOf("Accept" to "application/json"))

    /**
     * BASIC logs only the request and response lines with sizes, not headers or bodies.
     */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /** The school put in a host's {{vendor}} before one is chosen. */
    @Provides
    fun provideAuthPath(): String = configProvider.vendor

    /**
     * The placeholder is the bare String binding, so any String injected in this graph resolves to
     * the configured vendor.
     */
    @Provides
    fun provideVendorInterceptor(userSession: UserSession, placeholder: String): VendorPlaceholderInterceptor =
        VendorPlaceholderInterceptor(userSession, placeholder)

    /**
     * Cookie handling is backed by PrefManager through CookieInterceptor, exposed under the
     * PersistentCookieManager type.
     */
    @Provides
    fun provideCookieManager(prefManager: PrefManager): PersistentCookieManager = CookieInterceptor(prefManager)

    @Provides
    fun provideUserSession(jsonConverter: Gson, prefManager: PrefManager): UserSession =
        UserSession(jsonConverter, prefManager)

    /**
     * The order matters: AuthInterceptor runs before the base URL rewrite, so it sees the
     * request's original URL, and it already sees the headers added before it.
     */
    @Provides
    fun provideBasicHttpClient(
        clientBuilder: OkHttpClient.Builder,
        headersInterceptor: HeadersInterceptor,
        authInterceptor: AuthInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): OkHttpClient = clientBuilder
        .addInterceptor(headersInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(baseUrlInterceptor)
        .build()

    /**
     * The vendor interceptor is added last even though its parameter comes first; only the
     * addInterceptor order counts. It therefore sees the URL after BaseUrlInterceptor has
     * rewritten it, placeholder included.
     */
    @Provides
    fun provideVendorHttpClient(
        clientBuilder: OkHttpClient.Builder,
        vendorPlaceholderInterceptor: VendorPlaceholderInterceptor,
        headersInterceptor: HeadersInterceptor,
        authInterceptor: AuthInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): OkHttpClient = clientBuilder
        .addInterceptor(headersInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(baseUrlInterceptor)
        .addInterceptor(vendorPlaceholderInterceptor)
        .build()

    /**
     * The cookie manager runs last, after the vendor is filled in, so it handles the request with
     * its final host.
     */
    @Provides
    fun provideSessionHttpClient(
        clientBuilder: OkHttpClient.Builder,
        headersInterceptor: HeadersInterceptor,
        authInterceptor: AuthInterceptor,
        vendorPlaceholderInterceptor: VendorPlaceholderInterceptor,
        persistentCookieManager: PersistentCookieManager,
        baseUrlInterceptor: BaseUrlInterceptor,
    ): OkHttpClient = clientBuilder
        .addInterceptor(headersInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(baseUrlInterceptor)
        .addInterceptor(vendorPlaceholderInterceptor)
        .addInterceptor(persistentCookieManager)
        .build()

    /**
     * AuthApi and AccountApi both use authUrl as their Retrofit base.
     */
    @Provides
    fun provideMainApi(httpClient: OkHttpClient, responseConverter: Converter.Factory): AuthApi =
        retrofit(configProvider.authUrl, httpClient, responseConverter).create(AuthApi::class.java)

    @Provides
    fun provideSchoolApi(httpClient: OkHttpClient, responseConverter: Converter.Factory): MessageApi =
        retrofit(configProvider.baseUrl, httpClient, responseConverter).create(MessageApi::class.java)

    @Provides
    fun provideGlobalApi(httpClient: OkHttpClient, responseConverter: Converter.Factory): GlobalApi =
        retrofit(configProvider.globalUrl, httpClient, responseConverter).create(GlobalApi::class.java)

    @Provides
    fun provideAccountApi(httpClient: OkHttpClient, responseConverter: Converter.Factory): AccountApi =
        retrofit(configProvider.authUrl, httpClient, responseConverter).create(AccountApi::class.java)

    /**
     * The vendor is substituted at build time because Retrofit.Builder.baseUrl rejects a string
     * that is not a valid URL, and the braces would make it invalid. For example, "a{{vendor}}b"
     * with vendor "v" becomes "avb". RxJava2CallAdapterFactory lets the service methods return
     * RxJava 2 types.
     */
    private fun retrofit(baseUrl: String, httpClient: OkHttpClient, converter: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl.replace("{{vendor}}", configProvider.vendor))
            .client(httpClient)
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
