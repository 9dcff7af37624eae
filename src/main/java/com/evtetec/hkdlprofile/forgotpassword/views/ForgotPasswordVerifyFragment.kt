/*
 * Runs the code-entry step of password recovery. Navigation arguments supply the area code, the
 * user input, the signed assertion and the masked destination. When the six boxes are complete,
 * the entered code is sent for verification. A resend link asks the view model for a new code and
 * restarts a countdown that keeps the link disabled until it ends. Two LiveData streams drive the
 * screen: a resend result refreshes the destination text and the timer, and a verify result either
 * moves to the reset screen or clears the boxes and shows an error. The SMS receiver is registered
 * in onResume and unregistered in onPause.
 */
package com.evtetec.hkdlprofile.forgotpassword.views

import android.content.BroadcastReceiver
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordVerifyBinding
import com.evtetec.hkdlprofile.databinding.LayoutVerifyCodeBinding
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertResponse
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordVerifyOtpResponse
import com.evtetec.hkdlprofile.forgotpassword.viewmodels.ForgotPasswordVerifyViewModel
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan
import com.evtetec.hkdlprofile.utils.applyPinsHandling
import com.evtetec.hkdlprofile.utils.clearInput
import com.evtetec.hkdlprofile.utils.createSMSReceiverOnStart
import com.evtetec.hkdlprofile.utils.focusAndShowKeyboard
import com.evtetec.hkdlprofile.utils.registerSMSReceiver

class ForgotPasswordVerifyFragment : HKDLBaseFragment() {

    private val viewModel: ForgotPasswordVerifyViewModel by viewModels()
    private val args: ForgotPasswordVerifyFragmentArgs by navArgs()
    private var _binding: FragmentForgotPasswordVerifyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and never cleared, so after onDestroyView it still refers to the old
     * view's layout.
     */
    lateinit var mainBinding: LayoutVerifyCodeBinding

    private lateinit var smsReceiver: BroadcastReceiver
    /**
     * Starts as the navigation argument, is replaced after each successful resend, and is passed
     * on to the reset screen.
     */
    private lateinit var otpTo: String
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is built in onCreate, before any view exists, so the lambda reads _binding
        // with safe calls and yields null whenever no view is present.
        smsReceiver = this.createSMSReceiverOnStart { _binding?.mainView?.etCode1 }
        // Writes areaCode and userInput into the previous back stack entry's saved state, where
        // the previous screen can read them on return.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("areaCode", args.areaCode)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("userInput", args.userInput)
        viewModel.areaCode = args.areaCode
        viewModel.userInput = args.userInput
        viewModel.signedIdentity = args.assertion
        otpTo = args.otpTo
    }

    override val navbarType
        get() = NavbarType.Back(
            title = viewModel.localizedString("forgot_password_title")
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordVerifyBinding.inflate(inflater, container, false)
        mainBinding = binding.mainView
        // The boxes and the error state are cleared as soon as resend is tapped, before the new
        // request has any result.
        mainBinding.tvResend.setOnClickListener {
            viewModel.forgetPasswordAssert()
            resetUI()
        }
        // The callback receives the collected code, stores it in the view model and then starts
        // verification.
        etCodes().applyPinsHandling(requireActivity()) {
            viewModel.otp = it
            viewModel.forgetPasswordVerifyOtp()
        }
        viewModel.trackVerifyPage()
        setAutomatedTestingTags()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescText(otpTo)
        mainBinding.etCode1.focusAndShowKeyboard()
        // The timer starts with the view, so resend is disabled when the screen first appears.
        runCountdownTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks write to mainBinding views, so it is stopped here and not left to
        // update a destroyed layout.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }

    override fun setStringResources() {
        mainBinding.tvTitle.text = viewModel.localizedString("sign_in_as_guest_form_enter_the_code_label")
        mainBinding.tvCannotReceivePin.text = viewModel.localizedString("sign_in_as_guest_do_not_see_the_code_label")
        mainBinding.tvResend.text = viewModel.localizedString("sign_in_as_guest_form_resend_code_label")
    }

    override fun observeViewModel() {

        // This stream carries the resend request. Success restarts the same flow used at view
        // creation, using the newly returned masked destination.
        viewModel.requestApiStatus.observe(viewLifecycleOwner) { requestApiStatus ->
            when (requestApiStatus) {
                is ApiStatus.Loading -> {
                    loadingView.isVisible = true
                }

                is ApiStatus.Success<ForgetPasswordAssertResponse> -> {
                    loadingView.isVisible = false
                    otpTo = requestApiStatus.data.otpTo
                    setDescText(otpTo)
                    mainBinding.etCode1.focusAndShowKeyboard()
                    runCountdownTimer()
                }

                is ApiStatus.Error -> {
                    loadingView.isVisible = false
                    showErrorBanner(message = requestApiStatus.message)
                }
            }
        }

        // This stream carries code verification. Success hands the returned assertion and the
        // current otpTo to the reset screen.
        viewModel.verifyApiStatus.observe(viewLifecycleOwner) { requestApiStatus ->
            when (requestApiStatus) {
                is ApiStatus.Loading -> {
                    loadingView.isVisible = true
                }

                is ApiStatus.Success<ForgetPasswordVerifyOtpResponse> -> {
                    loadingView.isVisible = false
                    val envelope = requestApiStatus.data.assertion
                    val action = ForgotPasswordVerifyFragmentDirections.actionForgotPasswordVerifyFragmentToForgotPasswordResetFragment(envelope, otpTo)
                    findNavController().navigate(action)
                }

                is ApiStatus.Error -> {
                    loadingView.isVisible = false
                    // Clearing the boxes and the stored otp lets the next full entry start fresh.
                    // The error indicators stay visible until resetUI runs on the next resend tap.
                    etCodes().clearInput()
                    viewModel.otp = ""
                    setErrorState(true, viewModel.localizedString("sign_in_as_guest_invalid_pin_code_label"))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is registered only while the
        // fragment is resumed.
        registerSMSReceiver(smsReceiver)
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(smsReceiver)
    }

    /**
     * The list order fixes each box's index, which both the pin handling and the test tags rely
     * on.
     */
    private fun etCodes() = listOf(
        mainBinding.etCode1,
        mainBinding.etCode2,
        mainBinding.etCode3,
        mainBinding.etCode4,
        mainBinding.etCode5,
        mainBinding.etCode6
    )

    private fun setAutomatedTestingTags() {
        val toolbar = (requireActivity() as HKDLBaseActivity).getToolbar()?.binding
        mutableListOf(
            toolbar?.toolbarTitle to "Pro_navBar",
            toolbar?.toolbarIconLeft to "Pro_btnLeft",
            mainBinding.tvDesc to "ProOtpf_lblChk",
            mainBinding.tvResend to "ProOtpf_btnPin",
        ).apply {
            // Indices are zero-based, so the boxes are tagged ProOtpf_txtBox0 through
            // ProOtpf_txtBox5.
            etCodes().forEachIndexed { index, editText ->
                add(Pair(editText, "ProOtpf_txtBox$index"))
            }
        }.forEach {
            // The toolbar entries may be null when the activity has no toolbar; the safe call
            // skips them.
            it.first?.contentDescription = it.second
        }
    }

    private fun runCountdownTimer() {
        // run countdown timer
        val featureConfig =
            (requireContext().applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager()
                .commonResource.featureConfig
        // Any running timer is cancelled first, so two timers never write to the resend label at
        // the same time.
        countDownTimer?.cancel()
        // appOtpCountDown is in seconds. For example, a value of 60 gives 60000 ms, with a tick
        // every 1000 ms.
        countDownTimer = object : CountDownTimer(featureConfig.appOtpCountDown * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down; for example, 59999 ms left shows as 59.
                val seconds = millisUntilFinished / 1000
                mainBinding.tvResend.apply {
                    isEnabled = false
                    text = viewModel.localizedString("sign_in_as_guest_form_resend_code_label") +
                            " ($seconds" + viewModel.localizedString("generic_countdown_second") + ")"
                    setTextColor(ContextCompat.getColor(this.context, R.color.hyperion_cool_gray_400))
                }
            }

            // When the countdown ends, the link is re-enabled, its plain label is restored and it
            // switches to the active colour.
            override fun onFinish() {
                mainBinding.tvResend.apply {
                    isEnabled = true
                    text = viewModel.localizedString("sign_in_as_guest_form_resend_code_label")
                    setTextColor(ContextCompat.getColor(this.context, R.color.hyperion_blue_700))
                }
            }
        }.start()
    }

    private fun resetUI() {
        etCodes().forEach { it.setText("") }
        setErrorState(false)
    }

    private fun setDescText(maskedValue: String) {
        // An empty area code selects the email wording; otherwise the mobile wording is used.
        val relativeString =
            if (args.areaCode.isEmpty()) {
                "sign_in_as_guest_form_check_email_label"
            } else {
                "sign_in_as_guest_form_check_mobile_label"
            }

        // The trailing space separates the masked value from the suffix appended below.
        val mainSentenceText = viewModel.localizedString(relativeString) + " $maskedValue" + " "

        val spannable = SpannableStringBuilder(mainSentenceText) // main sentence text
            .append(viewModel.localizedString("forgot_password_and_enter_pin_code_label")) // final append text

        // Set type font on the main sentence (before the final suffix text above)
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.inspiretwdc_heavy)!!
        // The span runs from 0 to mainSentenceText.length, so only the lead sentence and the
        // masked value get the heavy font, and the appended suffix keeps the default style.
        spannable.setSpan(CustomTypefaceSpan("", typeface), 0, mainSentenceText.length, 0)

        mainBinding.tvDesc.text = spannable
    }

    /**
     * errorText is used only when show is true; hiding the error leaves tvError's text unchanged.
     */
    private fun setErrorState(show: Boolean, errorText: String? = null) {
        val stateIndicatorList = listOf(
            mainBinding.stateIndicator1,
            mainBinding.stateIndicator2,
            mainBinding.stateIndicator3,
            mainBinding.stateIndicator4,
            mainBinding.stateIndicator5,
            mainBinding.stateIndicator6
        )
        if (show) {
            mainBinding.layoutAlert.visibility = View.VISIBLE
            stateIndicatorList.forEach { it.visibility = View.VISIBLE }

            mainBinding.tvError.text = errorText
        } else {
            mainBinding.layoutAlert.visibility = View.GONE
            stateIndicatorList.forEach { it.visibility = View.GONE }
        }
    }
}
