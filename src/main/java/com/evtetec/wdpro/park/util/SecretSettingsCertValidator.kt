/*
 * Lets the user pick a client certificate from the system key chain, then checks it in the
 * background and reports success. validateUserCert opens the system chooser with this object as
 * the callback, and alias posts the chosen alias into a LiveData whose switchMap starts a
 * coroutine. That coroutine loads the chain, checks the first certificate's expiry, subject common
 * name and trust, and emits Unit only when every check passes. Any failure is recorded through
 * crashHelper instead.
 */
package com.evtetec.wdpro.park.util

import android.app.Activity
import android.net.http.SslCertificate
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

/**
 * This class validates the Certificate exposed from the secret settings.
 */
class SecretSettingsCertValidator(hostActivity: Activity, private val crashHelper: CrashHelper) : KeyChainAliasCallback {

    /**
     * Held weakly so the validator does not keep the activity alive; once it is gone, the chooser
     * is skipped and validation fails.
     */
    private val activityWeak = WeakReference(hostActivity)
    private val certValidationRequest = MutableLiveData<String?>()
    /**
     * Observers get a value only on success; a failed check emits nothing.
     */
    val onCertValidation: LiveData<Unit> = certValidationRequest.switchMap { alias ->
        liveData {
            // Key chain lookups block, so they run off the main thread.
            withContext(Dispatchers.IO) {
                try {
                    val activity = activityWeak.get() ?: throw IllegalStateException("Activity must not be null")
                    val certChain = KeyChain.getCertificateChain(activity, alias)
                    if (certChain == null || certChain.isEmpty()) throw IllegalStateException("Certificate chain empty for the alias: $alias")

                    // Only the leaf certificate is checked for date and name.
                    val certificate = certChain[0]
                    if (certificate.notAfter.before(Date())) throw IllegalStateException("Certificate date invalid")
                    // The subject's common name must equal the expected host exactly.
                    if (SslCertificate(certificate).issuedTo.cName != SECRET_SETTINGS_CLIENT) throw IllegalStateException("Certificate from invalid host")

                    // Builds a trust manager from the platform's default trust store;
                    // checkServerTrusted throws if the certificate is not trusted, ending
                    // validation.
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers.let { trustManagers ->
                        (trustManagers[0] as X509TrustManager).let { trustManager -> X509TrustManagerExtensions(trustManager) }
                    }.checkServerTrusted(kotlin.arrayOf(certificate), RSA_KEY_EXT, SECRET_SETTINGS_CLIENT)

                    emit(Unit)
                } catch (e: Exception) {
                    crashHelper.recordHandledException(SecretSettingsCertValidatorException(e))
                }
            }
        }
    }

    /**
     * Asks the user to pick an RSA client certificate from the key chain. The chosen alias is
     * delivered to [alias], validated in the background, and a successful validation is
     * published through [onCertValidation].
     */
    fun validateUserCert() {
        activityWeak.get()?.let { activity -> KeyChain.choosePrivateKeyAlias(activity, this@SecretSettingsCertValidator, arrayOf(RSA_KEY_EXT), null, null, -1, null) }
    }

    override fun alias(alias: String?) {
        // A null alias, as when the chooser is cancelled, starts no validation.
        alias?.let { certValidationRequest.postValue(alias) }
    }

    /**
     * Falls back to toString when the cause has no message.
     */
    class SecretSettingsCertValidatorException(exception: Exception) : Exception(exception.message ?: exception.toString())
    private companion object {
        private const val SECRET_SETTINGS_CLIENT = "config-host.example"
        private const val RSA_KEY_EXT = "RSA"
    }
}
