/*
 * Turns certificates into java.security Certificate objects. loadBundled parses the Base64 X.509
 * strings from CertificateBundle, and toX509 converts an Android SslCertificate through its saved
 * state.
 */
package app.support

import android.net.http.SslCertificate
import android.util.Base64
import app.certificates.CertificateBundle
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

abstract class TrustedCertificates {
    companion object CertificateLoader {
        /**
         * Keeps the bundle's order, which becomes the keystore aliases. A bad Base64 string or
         * certificate throws and aborts the whole load.
         */
        fun loadBundled(): ArrayList<Certificate> {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val trustedCertificates = ArrayList<Certificate>()

            for (encoded in CertificateBundle.getEncodedCertificates()) {
                Base64.decode(encoded, Base64.DEFAULT).inputStream().use { bais ->
                    trustedCertificates.add(certificateFactory.generateCertificate(bais))
                }
            }

            return trustedCertificates
        }

        fun toX509(sslCertificate: SslCertificate): Certificate? {
            // Yields null when the saved state has no X.509 bytes or when those bytes fail to
            // parse.
            return SslCertificate.saveState(sslCertificate).getByteArray("x509-certificate")?.let { x509Bytes ->
                try {
                    CertificateFactory.getInstance("X.509")
                        .generateCertificate(x509Bytes.inputStream())
                } catch (ignored: CertificateException) {
                    null
                }
            }
        }
    }
}
