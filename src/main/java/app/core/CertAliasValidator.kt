/*
 * Validates a certificate chosen through the Android KeyChain and reports success as LiveData.
 * Each alias passed to alias() is posted to certValidationRequest. switchMap then runs a fresh
 * check on the IO dispatcher. The check reads the leaf certificate's expiry and subject and
 * verifies it against the system trust store, emitting Unit only if every step passes.
 */
package app.core

import android.app.Activity
import android.net.http.X509TrustManagerExtensions
import android.security.KeyChain
import android.security.KeyChainAliasCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import app.tracking.CrashHelper
import java.lang.ref.WeakReference
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CertAliasValidator(hostActivity: Activity, private val crashHelper: CrashHelper) :
    KeyChainAliasCallback {
    /**
     * Held weakly so the pending callback does not keep the activity alive.
     */
    private val activityWeak = WeakReference<Activity>(hostActivity)

    override fun alias(alias: String?) {
        // Null aliases are ignored; postValue allows this to be called from any thread.
        alias?.let { certValidationRequest.postValue(it) }
    }

    /**
     * Must be declared before onCertValidation, whose initializer reads it during construction.
     */
    private val certValidationRequest = MutableLiveData<String>()

    /**
     * Each new alias replaces the previous alias's check as the source of this LiveData.
     */
    val onCertValidation: LiveData<Unit> = certValidationRequest.switchMap { alias ->
        liveData<Unit> {
            withContext(Dispatchers.IO) {
                try {
                    val activity = checkNotNull(activityWeak.get()) { "Activity must not be null" }
                    val chainCerts = KeyChain.getCertificateChain(activity, alias)
                    if (chainCerts.isNullOrEmpty()) {
                        throw IllegalStateException("Certificate chain empty for the alias: $alias")
                    }
                    val cert = chainCerts.first()
                    cert.run {
                        if (notAfter.before(Date())) throw IllegalStateException("Certificate date invalid")
                        if (!subjectDN.name.contains("CN=cert-check.example")) throw IllegalStateException(
                            "Certificate from invalid host"
                        )
                    }
                    // we already know alias, chain is not null or empty, chain has valid date and subject so measure the trust
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                        // A null KeyStore makes the factory use the platform's default trusted
                        // CAs.
                        init(null as KeyStore?)
                        (trustManagers[0] as X509TrustManager)
                            // Throws if the certificate is not trusted; silent for a valid one.
                            .let { X509TrustManagerExtensions(it) }
                            .checkServerTrusted(arrayOf(cert), "RSA", "cert-check.example")
                    }
                    emit(Unit)
                } catch (e: Exception) {
                    // Failures are recorded, not rethrown, so observers receive nothing.
                    crashHelper.recordHandledException(CertValidationException(e))
                }
            }
        }
    }

    /**
     * Uses the cause's message, or its toString when the message is null.
     */
    class CertValidationException(exception: Exception) : Exception(exception.message ?: exception.toString())
}
