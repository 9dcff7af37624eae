/*
 * Setup replaces two JVM-wide defaults, the proxy selector and the HTTPS socket factory, and
 * serves a loopback tunnel on a daemon thread. The test starts a session and polls the queue that
 * this thread fills with request targets, and teardown puts the saved defaults back. The originals
 * are read into fields when the test instance is built, which is before the @Before method swaps
 * them. The queue is the only state the server thread and the test thread share.
 */
package com.evtetec.id.android.log

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.id.android.OneIDStandIn
import com.evtetec.id.android.lightBoxSessionManager
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import java.io.File
import java.io.InputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's remote log as the app's OneID session start writes it: the events go over HTTPS to the log host
 * (DIDLogConstants.LOG_GO_COM) at once on a reachable network. The JVM's proxy setting points that
 * host at an HTTPS stand-in on this machine, and the platform's default socket factory trusts the stand-in's
 * own certificate (host name checks stay).
 */
@RunWith(RobolectricTestRunner::class)
class OneIDRemoteLogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The serve thread adds to this queue and the test thread polls it, which is why a blocking
     * queue is used rather than a plain list.
     */
    private val received = LinkedBlockingQueue<String>()
    private lateinit var standIn: OneIDStandIn
    private lateinit var tunnel: ServerSocket
    /**
     * This and the next field keep the JVM defaults as they were before setup, so stop() can
     * restore them for the later tests in the same JVM.
     */
    private val proxySelector = ProxySelector.getDefault()
    private val socketFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun pointTheLogHostAtTheStandIn() {
        stopTracker()
        standIn = OneIDStandIn()
        // One key store serves both sides: its key is what the tunnel presents, and its
        // certificate is the only thing the client trusts.
        val keys = keyStore()
        val server = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, PASSWORD) }.keyManagers, null, null)
        }
        // Port 0 lets the system pick a free port. The socket listens only on loopback, with a
        // backlog of 50.
        tunnel = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // This is a daemon thread so that an accept() still blocking at the end cannot keep the
        // JVM alive.
        thread(isDaemon = true) { serve(server.socketFactory) }
        val address = InetSocketAddress(tunnel.inetAddress, tunnel.localPort)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) =
                listOf(if (uri.host == DIDLogConstants.LOG_GO_COM) Proxy(Proxy.Type.HTTP, address) else Proxy.NO_PROXY)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        val trust = TrustManagerFactory.getInstance("PKIX").apply { init(keys) }.trustManagers
        // Trust comes only from the generated store, so with this default factory a certificate
        // chain that ends anywhere else does not verify.
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust, null) }.socketFactory)
    }

    @After
    fun stop() {
        // The tracker is stopped first, while the proxy and trust settings it sent with are still
        // in place.
        stopTracker()
        ProxySelector.setDefault(proxySelector)
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        // Closing the tunnel makes the blocked accept() throw, which ends the serve thread.
        tunnel.close()
        standIn.stop()
    }

    @Test
    fun theSessionStartsLogReachesTheLogHostOnceTheNetworkIsReachable() {
        val manager = lightBoxSessionManager(context, standIn.server.baseUrl(), SharedPrefUserDataStorage(context),
            AdobeAnalyticsHelper(object : AnalyticsEnvironment {
                override fun getUniqueAppId() = "app"
                override fun getSwid() = ""
                override fun getStatePrefix() = "hkdl"
            }, CrashHelper()))
        // Only the call matters here; its result is not checked.
        manager.isLoggedIn

        var event: Uri? = null
        val end = System.currentTimeMillis() + 30_000
        while (event == null && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted work only when idled, so each round lets any
            // work the SDK posted to it go ahead.
            shadowOf(Looper.getMainLooper()).idle()
            // The queue holds just the request target, for example
            // "/log?action_name=api:setdelegate&client_id=HKDL-QA". It gets a scheme and the host
            // so Uri can parse it. Entries for other actions are dropped and polling goes on until
            // the 30-second deadline.
            event = received.poll(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                ?.let { Uri.parse("https://" + DIDLogConstants.LOG_GO_COM + it) }
                ?.takeIf { it.getQueryParameter("action_name") == "api:setdelegate" }
        }
        assertNotNull("no log entry reached the log host", event)
        assertEquals("/log", event!!.path)
        assertEquals("HKDL-QA", event.getQueryParameter("client_id"))
    }

    /** The HTTPS stand-in behind a CONNECT tunnel: records each request's path and answers 200. */
    private fun serve(tls: SSLSocketFactory) {
        // Connections are served one at a time, one per loop round.
        while (!tunnel.isClosed) {
            val socket = try { tunnel.accept() } catch (e: IOException) { return }
            try {
                // The CONNECT request head is read and discarded; only the tunnelled request
                // inside TLS is recorded.
                readHead(socket.getInputStream())
                // Once the 200 reply is sent, the client starts TLS on this same socket, which is
                // then wrapped in server mode below.
                socket.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                (tls.createSocket(socket, null, socket.port, true) as SSLSocket).use { secure ->
                    secure.useClientMode = false
                    // From a request line such as "GET /log?a=b HTTP/1.1", the text between the
                    // first and second spaces is the target.
                    received.add(readHead(secure.inputStream).substringAfter(' ').substringBefore(' '))
                    // A zero Content-Length plus Connection: close means the client neither waits
                    // for a body nor reuses the connection.
                    secure.outputStream.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    secure.outputStream.flush()
                }
            } catch (e: IOException) {
                // On an I/O failure only the raw socket is closed and the loop takes the next
                // connection. On success, use() closes the SSL socket, and because autoClose is
                // true that closes the raw socket too.
                socket.close()
            }
        }
    }

    /**
     * It reads one byte at a time so that nothing past the blank line is consumed; after the
     * CONNECT head, the same stream carries the TLS handshake. At end of stream it returns what it
     * has read so far. Each byte maps to one char, which is enough for ASCII heads.
     */
    private fun readHead(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) break
            head.append(b.toChar())
        }
        return head.toString()
    }

    /** A key and certificate for the log host, made by the JDK's keytool. */
    private fun keyStore(): KeyStore {
        // The file is deleted at once so only its path is reserved, and keytool writes a new store
        // there.
        val file = File.createTempFile("log-host", ".p12").apply { delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // The CN and the DNS SAN both name the log host, so the unchanged host name check passes.
        // The key is EC P-256 and is valid for two days.
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "log", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=" + DIDLogConstants.LOG_GO_COM, "-ext", "SAN=dns:" + DIDLogConstants.LOG_GO_COM,
            "-validity", "2", "-storetype", "PKCS12", "-keystore", file.path, "-storepass", String(PASSWORD))
            .redirectErrorStream(true).start()
        // Reading the merged output to its end keeps keytool from blocking on a full pipe before
        // waitFor().
        process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        // The store is loaded with the same password, and the temporary file is removed once it is
        // loaded.
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD) } }.also { file.delete() }
    }

    /** Ends the SDK's tracker and its logger thread, as a stopped session does, so each test's session starts its own. */
    private fun stopTracker() {
        // The private static "instance" is read by reflection. When no tracker exists it is null,
        // and nothing is stopped.
        val field = DIDTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as DIDTracker?)?.stop(context)
    }

    private companion object {
        /**
         * This one password is given to keytool as the store password and is used to load both the
         * store and its key.
         */
        val PASSWORD = "changeit".toCharArray()
    }
}
