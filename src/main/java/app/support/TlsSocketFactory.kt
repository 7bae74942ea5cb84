/*
 * Wraps another SSLSocketFactory. Each createSocket overload builds its socket through the
 * delegate and passes it to enableTls, while both cipher-suite lists come from the delegate
 * unchanged.
 */
package app.support

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Makes the sockets of [delegate] with TLS 1.2 and 1.3 switched on where the platform supports
 * them (older Androids support TLS 1.2 but leave it off by default).
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Limits an SSL socket to those members of TLS_PROTOCOLS that it supports. With TLSv1, TLSv1.1
     * and TLSv1.2 supported, the enabled list becomes just TLSv1.2, so the older ones are switched
     * off.
     */
    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            val protocols = socket.supportedProtocols.filter { it in TLS_PROTOCOLS }
            // When neither protocol is supported, the delegate's enabled list stays as it was; a
            // socket that is not an SSLSocket is returned untouched.
            if (protocols.isNotEmpty()) socket.enabledProtocols = protocols.toTypedArray()
        }
        return socket
    }

    private companion object {
        val TLS_PROTOCOLS = setOf("TLSv1.2", "TLSv1.3")
    }
}
