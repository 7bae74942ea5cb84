package app.certificates

/**
 * The certificates the app trusts beyond the system's (see app.support.TrustedCertificates): each
 * entry is the Base64 of one X.509 certificate. The certificates themselves are not in this
 * source tree; until they are added the list is empty, so nothing beyond the system's is trusted.
 */
object CertificateBundle {

    private val encodedCertificates: List<String> = emptyList()

    @JvmStatic
    fun getEncodedCertificates(): List<String> = encodedCertificates
}
