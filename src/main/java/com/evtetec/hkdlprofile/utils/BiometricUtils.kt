/*
 * Keeps a username and password encrypted under a keystore key that only a strong biometric check
 * can unlock, and reads them back the same way. Setup starts in toggleOn, which asks for the
 * password and checks it with a remote login before it calls storeCredential. storeCredential
 * shows the prompt with an encryption cipher and writes the Base64 ciphertext and IV into one
 * private preferences file. readFromBiometric later builds a decryption cipher from that stored
 * IV, shows the prompt, and turns the decrypted JSON back into a UserCredential. The same file
 * holds the enabled flag, which toggleOff and the failure paths set to false, and results reach
 * callers through callbacks.
 */
package com.evtetec.hkdlprofile.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.login.apimodels.LoginRequest
import com.evtetec.hkdlprofile.model.UserCredential
import com.evtetec.wdpro.support.dialog.Banner
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.security.InvalidKeyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
object BiometricUtils {
    private const val TAG = "BiometricUtils"

    /**
     * The preferences file name and its keys are shared by the store, read, toggle and
     * change-check paths. Renaming any of them leaves data that was already written under the old
     * name unreadable.
     */
    private const val kSharedPreferences = "kSharedPreferences"
    private const val kEncryptedData = "kEncryptedData"
    private const val kIv = "kIv"
    private const val kBiometricAuthenticatedKey = "isBiometricAuthenticated"

    /**
     * Process-wide scopes that this object never cancels. scope runs the blocking login off the
     * main thread, and mainScope is used for prompts, banners and the setup hand-off.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Alias of the keystore key. Encryption and decryption must use the same alias, or the stored
     * ciphertext cannot be opened.
     */
    private const val secretKeyName = "biometricSecretKeyName"
    private val cryptographyManager = CryptographyManager()

    /**
     * Creates a BiometricPrompt whose callbacks run on the main executor, then passes it to
     * promptAuthentication. isEncrypt chooses between a setup cipher and a login cipher. The
     * callback receives success, a result code, the authentication result, a title and a message.
     */
    private fun displayBiometricPrompt(
        isEncrypt: Boolean,
        activity: FragmentActivity,
        callback: (Boolean, Int, BiometricPrompt.AuthenticationResult?, String?, String) -> Unit
    ) {
        val executor = ContextCompat.getMainExecutor(activity)
        val authenticationCallback = getAuthenticationCallback(activity, callback)
        val biometricPrompt = BiometricPrompt(activity, executor, authenticationCallback)

        promptAuthentication(isEncrypt, activity, biometricPrompt, callback)
    }

    /**
     * Maps the two final prompt events onto the five-argument callback. An error passes the system
     * error code, localized failure text and no result. Success passes code 0 and the result that
     * carries the unlocked cipher. onAuthenticationFailed is not overridden, so a rejected attempt
     * leaves the prompt open and reports nothing.
     */
    private fun getAuthenticationCallback(
        context: Context,
        callback: (Boolean, Int, BiometricPrompt.AuthenticationResult?, String?, String) -> Unit
    ): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                LogInstrumentation.e(TAG, "onAuthenticationError -> $errorCode")
                // errString is not passed on; every error reports the same generic retry text.
                callback.invoke(
                    false, errorCode, null,
                    context.localize("authentication_failed_title"),
                    context.localize("authentication_failed_unknown_error_try_again_label")
                )
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Code 0 here is what later keeps showMessageBanner from applying the error style.
                callback.invoke(
                    true, 0, result, null,
                    context.localize("biometric_sign_in_set_up_success")
                )
            }
        }
    }

    /**
     * Get biometric signin state
     */
    @JvmStatic
    fun getIsBiometricAuthenticated(context: Context): Boolean {
        // Returns false when the key is absent; existIsBiometricAuthenticated is the method that
        // tells an absent key apart from a stored false.
        return context.getSharedPreferences(kSharedPreferences, Context.MODE_PRIVATE)
            .getBoolean(kBiometricAuthenticatedKey, false)
    }

    /**
     * The cipher is built and the prompt shown only when the strong-biometric check returns
     * BIOMETRIC_SUCCESS. Any other status skips the prompt and reports failure at once, with that
     * status as the result code.
     */
    private fun promptAuthentication(
        isEncrypt: Boolean,
        context: Context,
        biometricPrompt: BiometricPrompt,
        callback: (Boolean, Int, BiometricPrompt.AuthenticationResult?, String?, String) -> Unit
    ) {
        // The title and subtitle differ for setup and login. The negative button text is required
        // because device credentials are not allowed, and a tap on that button arrives through
        // onAuthenticationError.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                context.localize(
                    if (isEncrypt) "biometric_setup_title" else "biometric_login_title"
                )
            )
            .setSubtitle(
                context.localize(
                    if (isEncrypt) "biometric_setup_message" else "biometric_login_message"
                )
            )
            .setNegativeButtonText(context.localize("generic_cancel"))
            .build()

        val biometricManager = BiometricManager.from(context)
        when (val canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                if (isEncrypt) {
                    // Encryption reads nothing from storage. storeCredential takes the IV back
                    // from the unlocked cipher after authentication.
                    val cipher = cryptographyManager.getInitializedCipherForEncryption(
                        secretKeyName
                    )
                    biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                } else {
                    // Decryption must reuse the IV saved at setup, so this branch expects
                    // storeCredential to have succeeded earlier. isBiometricChanged runs this same
                    // cipher setup inside a try to find out whether the key still opens.
                    val initializationVector = Base64.decode(
                        context.getSharedPreferences(
                            kSharedPreferences,
                            Context.MODE_PRIVATE
                        ).getString(kIv, null),
                        Base64.DEFAULT
                    )
                    val cipher = cryptographyManager.getInitializedCipherForDecryption(
                        secretKeyName,
                        initializationVector!!
                    )
                    biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                }
            }

            // This is the only unavailable case that sends both a title and a message, and
            // storeCredential shows a banner for this code.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                LogInstrumentation.e(TAG, "Biometric features are not yet enrolled.")
                callback.invoke(
                    false,
                    canAuthenticate,
                    null,
                    context.localize("biometric_not_enrolled_title"),
                    context.localize("biometric_not_enrolled_message")
                )
            }

            // The hardware cases pass a null title and put the text in the message slot.
            // showMessageBanner still shows it, because only one of the two has to be non-null.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                LogInstrumentation.e(TAG, "Biometric features are currently unavailable.")
                callback.invoke(
                    false, canAuthenticate, null, null,
                    context.localize("biometric_unavailable_title")
                )
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                LogInstrumentation.e(TAG, "No biometric features available on this device.")
                callback.invoke(
                    false, canAuthenticate, null, null,
                    context.localize("biometric_unavailable_title")
                )
            }

            else -> callback.invoke(
                false, canAuthenticate, null, null,
                context.localize("biometric_unavailable_title")
            )
        }
    }

    /**
     * Shows a banner unless the code is the skipped one, or both title and desc are null. Code 0
     * gets the plain style and every other code, including -1, gets the error style. The banner is
     * launched on mainScope, so callers on any thread can use it.
     */
    internal fun showMessageBanner(
        activity: FragmentActivity, errorCode: Int, title: String?,
        desc: String?
    ) {
        if (errorCode == 13) {
            // the prompt was dismissed with its negative button, no banner for that
            return
        }

        println("@## BioCode -> $errorCode -> $title -> $desc")
        // Example: the no-hardware case gives title null and a non-null desc, so the banner is
        // still built.
        if (!(title == null && desc == null)) {
            mainScope.launch {
                val alertDialog =
                    Banner.Builder(desc, "tag_test", activity).withTitle(title)
                // Example: a successful setup reports code 0, so its success text appears without
                // the error style.
                if (errorCode != 0) {
                    alertDialog.withErrorStyle()
                }
                alertDialog.build().show(
                    activity.supportFragmentManager, "tag_test"
                )
            }
        }
    }

    /**
     * Removes the ciphertext and IV but keeps the keystore key. Because the flag is written as
     * false rather than removed, existIsBiometricAuthenticated still returns true afterwards.
     */
    @JvmStatic
    fun toggleOff(context: Context) {
        // clear sharedPref
        context.getSharedPreferences(kSharedPreferences, Context.MODE_PRIVATE)
            .edit()
            .remove(kEncryptedData)
            .remove(kIv)
            .apply()

        // clear shared 'isBiometricAuthenticated' value
        setIsBiometricAuthenticated(context, false)
    }

    /**
     * Bio Setup
     */
    @JvmStatic
    fun toggleOn(username: String, activity: AppCompatActivity, callback: (Boolean) -> Void) {
        // Setup dialog: the typed password goes through a real login first, and it is encrypted
        // only if that login returns without throwing.
        val editText = EditText(activity)
        // Masks the input as a password field.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        val dialog = AlertDialog.Builder(activity, R.style.TWDCAlertDialogTheme)
            .setMessage(activity.localize("biometric_sign_in_enter_your_password_alert_content"))
            .setTitle(activity.localize("biometric_sign_in_enter_your_password_alert_title"))
            .setView(editText)
            .setPositiveButton(activity.localize("generic_confirm")) { _, _ ->
                scope.launch {
                    // The cast, the login and the token store all sit in this try, so a failure in
                    // any of them leads to the catch branch. The catch shows a banner, sets the
                    // flag to false and passes false to the callback.
                    try {
                        // This block runs on the IO dispatcher, so changes to the loader view are
                        // posted to the UI thread.
                        activity.runOnUiThread {
                            activity.findLoader()?.visibility = View.VISIBLE
                        }

                        // The application object must implement HKDLCoreComponentProvider. If it
                        // does not, the cast throws and the catch branch handles it like a failed
                        // login.
                        val netManager =
                            (activity.application as HKDLCoreComponentProvider).getHKDLCoreComponent().manager().commonResource.networkManager

                        val remoteLoginDataSource = RemoteLoginDataSource(netManager)
                        val loginRequest = LoginRequest(username, editText.text.toString())
                        // The login is a blocking call on IO. Its access token is stored before
                        // the biometric step begins.
                        val loginResult = remoteLoginDataSource.login(loginRequest)
                        HKDLProfileUtils.storePortalToken(
                            loginResult.accessToken,
                            activity.applicationContext
                        )

                        activity.runOnUiThread {
                            activity.findLoader()?.visibility = View.GONE
                        }

                        // The prompt has to be created on the main thread, so storeCredential is
                        // launched on mainScope. The password is read again from the same
                        // EditText.
                        mainScope.launch {
                            storeCredential(
                                activity, false, username, editText.text.toString()
                            ) { callback.invoke(it) }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // A CustomError supplies its HTTP code and a description key, and a
                        // missing httpCode becomes -1. Every other throwable uses -1 and its own
                        // message. Both codes are non-zero, so both banners get the error style.
                        if (e is CustomError) {
                            activity.runOnUiThread {
                                showMessageBanner(
                                    activity,
                                    e.errorResponse?.httpCode ?: -1,
                                    activity.localize("authentication_failed_unknown_error"),
                                    activity.localize(e.errorResponse?.errorDescription ?: "")
                                )
                            }
                        } else {
                            activity.runOnUiThread {
                                showMessageBanner(
                                    activity,
                                    -1,
                                    activity.localize("authentication_failed_unknown_error"),
                                    activity.localize(e.message ?: "")
                                )
                            }
                        }
                        // The flag is cleared and the callback gets false on the UI thread, after
                        // the banner has been queued.
                        activity.runOnUiThread {
                            setIsBiometricAuthenticated(activity, false)
                            callback.invoke(false)
                        }
                    }
                }
            }
            .setNeutralButton(activity.localize("generic_cancel")) { _, _ ->
                setIsBiometricAuthenticated(activity, false)
                // Both the cancel button and a dismissal outside the dialog set the flag to false
                // and pass false to the callback.
                callback.invoke(false)
            }
            .setOnCancelListener {
                setIsBiometricAuthenticated(activity, false)
                callback.invoke(false)
            }
            .create()
        // The confirm button starts out disabled each time the dialog is shown.
        dialog.setOnShowListener {
            val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ok.isEnabled = false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Enables the confirm button as soon as any text is present. The watcher only ever
            // enables it, so clearing the field again leaves it enabled.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    val ok =
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    ok.isEnabled = true
                }
            }
        })

        // The dialog is shown only after the watcher and the show listener are attached.
        dialog.show()
    }

    /**
     * Runs the same strong-biometric check that gates promptAuthentication, reduced to a Boolean.
     * Any status other than success, such as none enrolled, gives false.
     */
    fun deviceCanAuthenticate(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    /**
     * Check if isBiometricAuthenticated exist in shared preference
     */
    fun existIsBiometricAuthenticated(context: Context): Boolean {
        // Returns true even after toggleOff or a cancelled setup, because those paths write false
        // instead of removing the key.
        return context.getSharedPreferences(kSharedPreferences, Context.MODE_PRIVATE)
            .contains(kBiometricAuthenticatedKey)
    }

    /**
     * Helper method allowing us to determine if any Biometrics have changed since the previous
     * permission provision.
     */
    fun isBiometricChanged(context: Context): Boolean {
        // Checks whether the saved key still opens by building a decryption cipher from the stored
        // IV. InvalidKeyException or KeyPermanentlyInvalidatedException is read as changed
        // biometrics, and any other exception is rethrown to the caller. A stored IV is needed.
        return try {
            val initializationVector = Base64.decode(
                context.getSharedPreferences(
                    kSharedPreferences,
                    Context.MODE_PRIVATE
                ).getString(kIv, null),
                Base64.DEFAULT
            )
            cryptographyManager.getInitializedCipherForDecryption(
                secretKeyName,
                initializationVector!!
            )
            // Reaching this line means the cipher was set up, so the key is still usable.
            false
        } catch (e: Exception) {
            when (e) {
                is InvalidKeyException,
                is KeyPermanentlyInvalidatedException -> true
                else -> throw e
            }
        }
    }

    /**
     * apply writes to disk in the background, but later reads in the same process see the new
     * value at once.
     */
    fun setIsBiometricAuthenticated(context: Context, value: Boolean) {
        context.getSharedPreferences(kSharedPreferences, Context.MODE_PRIVATE)
            .edit().putBoolean(kBiometricAuthenticatedKey, value).apply()
    }

    /**
     * On API level R and newer, opens biometric enrollment limited to strong authenticators; older
     * versions open fingerprint enrollment. The outcome returns to the fragment's onActivityResult
     * with request code 123.
     */
    fun setupBiometric(fragment: Fragment) {
        val enrollIntent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            enrollIntent.putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BIOMETRIC_STRONG
            )
        } else {
            enrollIntent = Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        }
        fragment.startActivityForResult(enrollIntent, 123)
    }

    @JvmStatic
    fun readFromBiometric(
        activity: FragmentActivity,
        callback: (Boolean, Int, BiometricPrompt.AuthenticationResult?, String?, String) -> Unit
    ) {

        LogInstrumentation.d(TAG, "readFromBiometric START")
        // Launched on mainScope so that callers on other threads can still build and show the
        // prompt.
        mainScope.launch {
            // On success the callback slots are reused: the title carries the username, the
            // message carries the password, the code is -1 and the result is null. Each failure
            // path shows a banner and passes false with empty strings.
            this@BiometricUtils.displayBiometricPrompt(false, activity) { isSuccess, resultCode, result, title, errorMessage ->
                if (isSuccess) {
                    val sharedPreferences = activity.getSharedPreferences(
                        kSharedPreferences, Context.MODE_PRIVATE
                    )

                    // retrieve the encrypted data from shared preferences
                    val ciphertextBase64 = sharedPreferences.getString(kEncryptedData, null)
                        ?: return@displayBiometricPrompt run {
                            showMessageBanner(
                                activity, resultCode, title,
                                errorMessage
                            )
                            callback.invoke(false, resultCode, null, "", "")
                        }
                    // A missing crypto object is treated the same way as missing ciphertext.
                    result?.cryptoObject?.cipher
                        ?: return@displayBiometricPrompt run {
                            showMessageBanner(
                                activity, resultCode, title,
                                errorMessage
                            )
                            callback.invoke(false, resultCode, null, "", "")
                        }
                    val ciphertext = Base64.decode(ciphertextBase64, Base64.DEFAULT)
                    // The decrypted text is the JSON that storeCredential wrote from a
                    // UserCredential.
                    var clearText =
                        cryptographyManager.decryptData(ciphertext, result?.cryptoObject?.cipher!!)
                    try {
                        val userCredential = GsonInstrumentation.fromJson(
                            Gson(), clearText, UserCredential::class.java
                        )
                        callback.invoke(
                            true, -1, null, userCredential.username,
                            userCredential.password
                        )
                    } catch (e: java.io.IOException) {
                        // Only an IOException from parsing lands here.
                        showMessageBanner(
                            activity, resultCode, title,
                            errorMessage
                        )
                        callback.invoke(false, resultCode, null, "", "")
                    }
                } else {
                    // When the user cancels with the negative button, showMessageBanner returns
                    // early and no banner appears, but the callback still reports false.
                    showMessageBanner(
                        activity, resultCode, title,
                        errorMessage
                    )
                    callback.invoke(false, resultCode, null, "", "")
                }
            }
        }
    }

    /**
     * Second half of sign in process, this encrypts and stores the login credentials.
     */
    fun storeCredential(
        activity: FragmentActivity,
        skipBannerPrompt: Boolean,
        username: String,
        password: String,
        callback: (Boolean) -> Unit
    ) {
        // Only this success path sets the flag to true. Every failure, and a success without a
        // cipher, sets it to false before the callback runs.
        this.displayBiometricPrompt(true, activity) { isSuccess, resultCode, result, title, errorMessage ->
            if (isSuccess) {
                // Without an IV the result carried no usable encryption cipher, so the else branch
                // treats it as a failure.
                val initializationVector = result?.cryptoObject?.cipher?.iv
                if (initializationVector != null) {
                    // Initialization vector is shared preference for encrypted data decryption.
                    val userCredential = UserCredential(username, password)
                    // The stored IV comes from encryptData, not from the value read above; that
                    // earlier read only serves as a presence check.
                    val encryptData = cryptographyManager.encryptData(
                        GsonInstrumentation.toJson(Gson(), userCredential), result?.cryptoObject?.cipher!!
                    )

                    // Store the encrypted data and IV in shared preferences
                    activity.getSharedPreferences(kSharedPreferences, Context.MODE_PRIVATE)
                        .edit()
                        .putString(
                            kEncryptedData, Base64.encodeToString(
                                encryptData.ciphertext, Base64.DEFAULT
                            )
                        )
                        .putString(
                            kIv, Base64.encodeToString(
                                encryptData.initializationVector, Base64.DEFAULT
                            )
                        )
                        .apply()

                    // Permission state to be true here, since returned onAuthenticationSucceeded from
                    // BiometricPrompt. Set 'isBiometricAuthenticated' to be true via Shared Preference
                    setIsBiometricAuthenticated(activity, true)
                    // The callback runs before the banner below is launched.
                    callback.invoke(true)
                } else {
                    setIsBiometricAuthenticated(activity, false)
                    callback.invoke(false)
                }
            } else {
                setIsBiometricAuthenticated(activity, false)
                callback.invoke(false)
            }
            // After the callback, a banner is shown only for the not-enrolled code, 0 and 7, and
            // not at all when skipBannerPrompt is true. toggleOn passes false, so a successful
            // setup shows its success text.
            val listOfBanner =
                listOf(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, 0, 7)
            if (!skipBannerPrompt && listOfBanner.contains(resultCode)) {
                showMessageBanner(activity, resultCode, title, errorMessage)
            }
        }
    }
}
