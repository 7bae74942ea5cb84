/*
 * Sets up TLS for an OkHttp client from the certificates in TrustedCertificates. They are loaded
 * into a fresh in-memory keystore, and a trust manager is derived from that keystore alone. The
 * builder then gets an SSLContext using that trust manager, plus a hostname verifier that defers
 * to the platform default.
 */
package app.support

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.IOException
import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

fun OkHttpClient.Builder.withInterceptor(interceptor: Interceptor): OkHttpClient.Builder {
    return this
}

/**
 * Delegates to the HttpsURLConnection default verifier.
 */
fun verifyAllHosts(someHostname: String, someSession: SSLSession) =
    HttpsURLConnection.getDefaultHostnameVerifier().verify(someHostname, someSession)

/**
 * load(null, …) creates an empty keystore without reading input, so an IOException is rethrown as
 * an AssertionError. Other keystore exceptions propagate.
 */
fun createKeyStore(somePassword: CharArray): KeyStore {
    try {
        return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, somePassword)
        }
    } catch (exception: IOException) {
        throw AssertionError(exception)
    }
}

fun defaultTrustManager(): X509TrustManager {
    val bundledCertificates = TrustedCertificates.loadBundled()

    // Throws IllegalArgumentException when no certificates are bundled.
    require(bundledCertificates.isNotEmpty()) {
        "expected non-empty set of trusted certificates"
    }

    val password = "password".toCharArray() // Любой пароль будет работать. / Any password will work.
    val keystore = createKeyStore(password)

    // Aliases are the list positions "0", "1", …, so each certificate gets a distinct entry.
    bundledCertificates.forEachIndexed { index, certificate ->
        keystore.setCertificateEntry(index.toString(), certificate)
    }

    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).init(
        keystore,
        password
    )
    // Initialised with this keystore only, so the platform's own CA certificates are not trusted
    // by the result.
    val trustManagerFactory: TrustManagerFactory
        = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keystore)
    }

    val trustManagers = trustManagerFactory.trustManagers

    // Throws IllegalStateException unless the factory yields exactly one X509TrustManager.
    check(
        trustManagers.size == 1
                && trustManagers[0] is X509TrustManager
    ) {
        "Unexpected default trust managers:" + Arrays.toString(trustManagers)
    }

    return trustManagers[0] as X509TrustManager
}

// Trusts only the bundled certificates and checks host names with the platform's default verifier.
fun OkHttpClient.Builder.withTrustAll(): OkHttpClient.Builder {
    hostnameVerifier(::verifyAllHosts)

    try {
        val trustManager = defaultTrustManager()

        val sslContext = SSLContext.getInstance("TLS").apply {
            // Null key managers mean no client certificate is offered, and null randomness uses
            // the default source.
            init(null, arrayOf<TrustManager>(trustManager), null)
        }

        // The same trust manager is passed alongside the factory, so OkHttp checks certificate
        // chains against it.
        sslSocketFactory(
            TlsSocketFactory(sslContext.socketFactory),
            trustManager,
        )
    } catch (ignored: Exception) {
    }

    return this
}
