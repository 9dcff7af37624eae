/*
 * Shows the confirmation after a password reset email is sent, with the recipient taken from the
 * navigation arguments and drawn in a heavy font inside the message. The recipient is read in
 * onCreate, so it is ready when onCreateView builds the message text. The view binding exists only
 * between onCreateView and onDestroyView. The Continue button records an analytics action and then
 * navigates to the login screen, and a page view is recorded each time the view is created.
 */
package com.evtetec.hkdlprofile.forgotpassword.views

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordSuccessBinding
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan

/**
 * Confirmation screen that shows that the password reset email was sent.
 *
 */
class ForgotPasswordSuccessFragment : HKDLBaseFragment() {
    private val viewModel by viewModels<HKDLProfileBaseViewModel>()
    /**
     * Supplies otpTo, which is read once in onCreate and kept in the lateinit field below for
     * building the message.
     */
    private val args: ForgotPasswordSuccessFragmentArgs by navArgs()
    private lateinit var otpTo: String

    override val navbarType: NavbarType.None
        get() = NavbarType.None
    override fun observeViewModel() {
        /**
         * No ViewModel observations to be set for this fragment.
         */
    }
    private var _binding: FragmentForgotPasswordSuccessBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpTo = args.otpTo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentForgotPasswordSuccessBinding.inflate(
            inflater, container, false
        )

        val successInstruction = localize("forgot_password_form_reset_password_message_label") +
                " " + this.otpTo + "\n" +
                localize("forgot_password_form_please_sign_in_with_new_password_label")

        val start = successInstruction.indexOf(this.otpTo)
        val stringBuilder: SpannableStringBuilder = SpannableStringBuilder(successInstruction)
        // The non-null assertion below throws if the font cannot be loaded.
        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.inspiretwdc_heavy)
        val tf: CustomTypefaceSpan = CustomTypefaceSpan("", typeface!!)

        stringBuilder.setSpan(tf, start, start + this.otpTo.length, 0)

        binding.tvDesc.text = stringBuilder

        binding.btnContinue.setOnClickListener {
            // The tap is recorded before navigating away, while this page is still the current
            // destination.
            viewModel.trackAction("CheckYourEmail", "Done", mapOf(
                "pagename" to "tools/login/checkyouremail"
            ))
            val action =
                ForgotPasswordSuccessFragmentDirections.actionForgotPasswordSuccessFragmentToLoginFragment()
            findNavController().navigate(action)
        }

        // Track page
        viewModel.trackPage("tools/login/checkyouremail")

        setAutomatedTestingTags()

        return binding.root
    }

    override fun setStringResources() {
        with(binding) {
            tvTitle.text = localize("forgot_password_form_password_reset_success_label")
            btnContinue.text = localize("forgot_password_form_continue_login_button")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after they are destroyed; the
        // binding getter throws from here on.
        _binding = null
    }
    private fun setAutomatedTestingTags() {
        // The cast throws if the host activity is not an HKDLBaseActivity. A missing toolbar gives
        // null, which the safe call in forEach skips.
        val toolbar = (requireActivity() as HKDLBaseActivity).getToolbar()?.binding?.toolbarTitle
        mapOf(
            toolbar                 to "Pro_navBar",
            binding.btnContinue     to "ProSucc_btnNext",
            binding.tvDesc          to "ProSucc_lblReset"
        ).forEach { (view, tag) -> view?.contentDescription = tag }
    }
}
