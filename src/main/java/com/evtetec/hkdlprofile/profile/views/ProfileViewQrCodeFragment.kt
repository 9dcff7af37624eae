/*
 * Shows a QR code image fetched by the view model, with an ID label and a countdown until the code
 * is fetched again. The api status observer drives the screen: loading shows the spinner only
 * before the first success, and success decodes a Base64 image into a bitmap, raises window
 * brightness and starts the timer. Errors show a refresh button, or open sign-in when the session
 * has expired. When the timer ends the code is refetched if the view is resumed; otherwise the
 * image is dimmed and the refresh button shown. Brightness is read before being raised and written
 * back when the timer ends and when the view is destroyed.
 */
package com.evtetec.hkdlprofile.profile.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.databinding.FragmentProfileViewQrCodeBinding
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.profile.viewmodels.ProfileQrCodeViewModel
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

class ProfileViewQrCodeFragment : HKDLBaseFragment() {
    private var _binding: FragmentProfileViewQrCodeBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because onDestroyView sets the
     * backing field to null.
     */
    private val binding get() = _binding!!
    private val viewModel: ProfileQrCodeViewModel by viewModels()
    /**
     * Cleared on the first success, so later refetches from the button or timer keep the old image
     * visible without the loading overlay.
     */
    private var isFirstTime = true
    /**
     * Holds the window brightness read just before it was raised, which the restore path writes
     * back.
     */
    private var previousBrightness = MAX_BRIGHTNESS
    private var timer: CountDownTimer? = null

    override val navbarType: NavbarType.Back
        get() = NavbarType.Back(
            title = viewModel.localizedString("view_qr_page_title"),
        )

    override fun observeViewModel() {
        viewModel.disneyId.observe(
            viewLifecycleOwner,
        ) {
            binding.tvIdNumber.text = viewModel.localizedString("view_qr_page_mydisneyid_label") + " $it"
        }
        viewModel.apiStatus.observe(
            viewLifecycleOwner,
        ) { apiStatus ->
            when (apiStatus) {
                is ApiStatus.Loading -> {
                    if (isFirstTime) {
                        loadingView.visibility = View.VISIBLE
                    }
                }

                is ApiStatus.Success -> {
                    loadingView.visibility = View.GONE
                    isFirstTime = false
                    val imageEncoded = apiStatus.data.base64
                    // Base64.decode throws IllegalArgumentException on malformed input, which
                    // nothing here catches.
                    val imageByteArray: ByteArray = Base64.decode(imageEncoded, Base64.DEFAULT)
                    val decodedByte = BitmapFactoryInstrumentation.decodeByteArray(imageByteArray, 0, imageByteArray.size)
                    binding.ivQrCode.setImageBitmap(decodedByte)
                    binding.ivQrCode.alpha = 1.0f
                    // Setting the ID makes the disneyId observer above rewrite the label with the
                    // localized prefix.
                    viewModel.setDisneyId(apiStatus.data.myDisneyFansId)
                    setScreenBrightness(true)
                    runCountdownTimer()
                }

                is ApiStatus.Error -> {
                    loadingView.visibility = View.GONE
                    binding.ivQrRefresh.visibility = View.VISIBLE
                    val message = apiStatus.message
                    // A session error tries to open sign-in, and the banner is shown instead if
                    // that fails, for example because requireContext throws on a detached
                    // fragment.
                    if (apiStatus.error is SessionExpiredError) {
                        kotlin.runCatching {
                            openSignIn()
                        }.onFailure {
                            showErrorBanner(message = message)
                        }
                    } else {
                        showErrorBanner(message = message)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, since registerForActivityResult must be called before
     * the fragment is created. A successful sign-in refetches the code; any other result backs out
     * of the host activity.
     */
    private val signInIntentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshQrCode()
            } else {
                (context as? Activity)?.onBackPressed()
            }
        }

    private fun openSignIn() {
        val intent: Intent =
            SignInActivity.createNavigationEntry(requireContext(), null).target
                .apply {
                    // Marks the sign-in as started from this screen through the login channel
                    // extra.
                    putExtra("KEY_LOGIN_CHANNEL", "profile")
                }
        signInIntentLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileViewQrCodeBinding.inflate(inflater, container, false)
        binding.ivQrRefresh.setOnClickListener {
            refreshQrCode()
        }
        return binding.root
    }

    private fun refreshQrCode() {
        binding.ivQrRefresh.visibility = View.GONE
        binding.ivQrCode.setImageResource(R.drawable.ic_placeholder)
        binding.ivQrCode.alpha = 1.0f
        // The result comes back through apiStatus, so the observer handles the image, the errors
        // and the restart of the timer.
        viewModel.getQrCode(requireContext(), requireContext().getLoginToken())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores brightness and stops the timer so its callbacks never reach the binding after
        // it is cleared.
        setScreenBrightness(false)
        timer?.cancel()
        _binding = null
    }

    override fun setStringResources() {
        binding.tvCountdownTitle.text = viewModel.localizedString("view_qr_page_refresh_countdown_label")
        // The scan button is always hidden, even though its text is still set.
        binding.btnScanQrCode.visibility = View.GONE
        binding.btnScanQrCode.text = viewModel.localizedString("scan_qr_page_title")
    }

    private fun runCountdownTimer() {
        val minuteText: String =
            viewModel.localizedString("generic_countdown_minute")
        val secondText: String =
            viewModel.localizedString(
                "generic_countdown_second",
            )
        // The feature config value is treated as seconds and converted to milliseconds, so 300
        // becomes 300000 ms.
        val countDownS: Long =
            (requireContext().applicationContext as HKDLCoreComponentProvider)
                .getHKDLCoreComponent().manager().commonResource.featureConfig.appQrCountDown.toLong() * 1000
        timer =
            object : CountDownTimer(countDownS, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 125400 ms left, whole seconds are 125, giving minutes 2 and seconds 5,
                    // shown as "02 <minute> 05 <second>".
                    val minutes = millisUntilFinished / 1000 / 60
                    val seconds = millisUntilFinished / 1000 % 60
                    val minutesTwoDigits = minutes.toString().padStart(2, '0')
                    val timeRemaining: String =
                        "$minutesTwoDigits $minuteText ${seconds.toString().padStart(
                            2,
                            '0',
                        )} $secondText"
                    binding.tvCountdownTime.text = timeRemaining
                }

                override fun onFinish() {
                    binding.tvCountdownTime.text = "00 $minuteText 00 $secondText"
                    setScreenBrightness(false)
                    // Refetches automatically only while the view is resumed; otherwise the code
                    // is dimmed to 0.1 alpha and the user must tap refresh.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        refreshQrCode()
                    } else {
                        binding.ivQrRefresh.visibility = View.VISIBLE
                        binding.ivQrCode.alpha = 0.1f
                    }
                }
            }.start()
    }

    private fun setScreenBrightness(isMax: Boolean) {
        val appCompatActivity = activity as? AppCompatActivity
        // Does nothing when the host is not an AppCompatActivity or the fragment is detached.
        if (appCompatActivity != null) {
            val layoutParams: WindowManager.LayoutParams =
                appCompatActivity.window.attributes
            if (isMax) {
                // This may read the window's "no override" value of -1, and writing it back
                // returns control to the system brightness.
                previousBrightness = layoutParams.screenBrightness
                layoutParams.screenBrightness = MAX_BRIGHTNESS
            } else {
                layoutParams.screenBrightness = previousBrightness
            }
            // The copied attributes must be assigned back for the window to apply the new
            // brightness.
            appCompatActivity.window.attributes = layoutParams
        }
    }

    companion object {
        private const val MAX_BRIGHTNESS = 1f
    }
}
