/*
 * Turns errors into messages on a weakly held ProgressView. The init block keys handler lambdas by
 * exception class. handleError notifies the view, splits a CompositeException into its causes, and
 * runs the first handler whose class matches each error. Unmatched errors are sent to Crashlytics
 * and shown as an unknown error. attachView must be called first, or every message is dropped.
 */
package app.errors2

import repository.ResourceRepository
import routing.SchedulersProvider
import app.errors.MessageException
import app.errors.NoSchoolsException
import app.errors.RetryableException
import app.navigation3.ScreenRouter
import app.snackbar.MessageType
import routing.SchedulersProvider as AnalyticsTracker
import mvp.ProgressView
import com.tornetra.client.R
import com.tornetra.data.model.response.ErrorResponseNwModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

class ErrorHandler(
    private val codeParser: ErrorResponseParser,
    private val resourceRepository: ResourceRepository
) {
    /**
     * Every handler reads the view through this reference, so nothing is shown before attachView
     * or after the view has been collected.
     */
    var viewRef: WeakReference<ProgressView>? = null
        private set
    /**
     * mutableMapOf keeps insertion order, which findHandler relies on. Registering a class that is
     * already present replaces its action but keeps its original position.
     */
    private val handlers = mutableMapOf<Class<*>, (Throwable) -> Unit>()

    private val networkHandler = NoInternetHandler()
    private val timeoutHandler = DataLoadErrorHandler()
    private val serviceHandler = ServiceErrorHandler()
    private val httpHandler = HttpErrorHandler()

    var router: SchedulersProvider? = null
    var session: ScreenRouter? = null

    var tracker: AnalyticsTracker? = null

    /**
     * Because the first match wins, a superclass registered before its subclass would shadow it.
     * SSLHandshakeException is added before its parent SSLException, and both lead to the
     * no-internet message.
     */
    init {
        registerHandler(retrofit2.HttpException::class.java, httpHandler)
        registerHandler(ConnectException::class.java, networkHandler)
        registerHandler(SocketTimeoutException::class.java, timeoutHandler)
        registerHandler(UnknownHostException::class.java, networkHandler)
        registerHandler(ConnectException::class.java, networkHandler)
        registerHandler(okhttp3.internal.http2.StreamResetException::class.java, networkHandler)
        registerHandler(SSLHandshakeException::class.java, networkHandler)
        registerHandler(SSLException::class.java, networkHandler)

        registerHandler(RetryableException::class.java, serviceHandler)
        registerHandler(MessageException::class.java, AuthErrorHandler())

        registerHandler(NoSchoolsException::class.java, NoSchoolsHandler())
    }

    /**
     * A new class is appended at the end, so it only takes effect for errors not already matched
     * by an earlier superclass.
     */
    fun registerHandler(clazz: Class<*>, handleAction: (Throwable) -> Unit) {
        handlers[clazz] = handleAction
    }

    fun attachView(view: ProgressView) {
        viewRef = WeakReference(view)
    }

    // The first registered class the error is an instance of wins
    fun findHandler(e: Throwable): ((Throwable) -> Unit)? {
        // For example, an SSLPeerUnverifiedException matches no exact key, but it is an instance
        // of SSLException, so the network handler runs.
        return handlers.keys
            .firstOrNull { it.isInstance(e) }
            ?.let { handlers[it] }
    }

    fun handleError(e: Throwable?) {
        // This runs on every call, including each recursive one, so a composite of two causes
        // reaches the view's handleError three times.
        viewRef?.get()?.handleError()

        // Nested composites are flattened by recursion, and each cause shows its own message.
        if (e is io.reactivex.exceptions.CompositeException) {
            e.exceptions.forEach {
                handleError(it)
            }
        } else if (e != null) {
            val handler = findHandler(e)

            if (handler != null) {
                handler.invoke(e)
            } else {
                FirebaseCrashlytics.getInstance().recordException(e)

                viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_unknown))
            }
        }
    }

    /**
     * The handlers are inner classes so they can read viewRef and resourceRepository.
     */
    private inner class NoInternetHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_no_internet))
        }
    }

    private inner class DataLoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_unable_load_data))
        }
    }

    /**
     * The exception's own message is preferred, and the generic service text is used only when
     * that message is null.
     */
    private inner class ServiceErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewRef?.get()
                ?.showMessage(
                    MessageType.ERROR, error.message
                        ?: resourceRepository.getString(R.string.error_service_not_available)
                )
        }
    }

    private inner class HttpErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // In the registrations above, this handler is keyed only by retrofit2.HttpException,
            // so the cast matches.
            val httpException = error as retrofit2.HttpException

            // For example, a 500 whose body contains "vendor" shows error_school, a 403 asks the
            // view to restart the application, and a 404 shows the server's parsed error text.
            when (httpException.code()) {
                500 -> {
                    val errorBody = httpException.response()?.errorBody()
                    val errorBodyString = errorBody?.string()

                    if (errorBody != null
                        && errorBodyString != null
                        && errorBodyString.contains("vendor")
                    ) {
                        viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_school))
                    } else {
                        viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_service_not_available))
                    }
                }
                403 -> viewRef?.get()?.restartApplication()
                else -> {
                    // Returns null when there is no error body or it cannot be parsed, which leads
                    // to the unknown-error text.
                    val errorBodyParsed = parseErrorBody(httpException)
                    val messageView = viewRef?.get()

                    if (errorBodyParsed != null && messageView != null) {
                        messageView.showMessage(
                            MessageType.ERROR, errorBodyParsed.response?.error
                                ?: resourceRepository.getString(R.string.error_unknown)
                        )
                    } else {
                        messageView?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_unknown))
                    }
                }
            }
        }
    }

    private inner class AuthErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val message = error.message
                ?: resourceRepository.getString(R.string.error_wrong_data_on_auth)
            viewRef?.get()?.showMessage(MessageType.ERROR, message)
        }
    }

    private inner class NoSchoolsHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewRef?.get()?.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_no_schools_on_auth))
        }
    }

    /**
     * use closes the body after parsing. The return inside it leaves parseErrorBody directly, so
     * null is reached only when the response or its error body is absent.
     */
    fun parseErrorBody(e: retrofit2.HttpException): ErrorResponseNwModel? {
        e.response()?.errorBody()?.use {
            return codeParser.parse(it)
        }
        return null
    }

    companion object
}
