/*
 * Lets a user choose a new password after the forgot-password flow has issued an assertion token,
 * then opens the success screen. Navigation arguments give the view model its token and give this
 * fragment the otpTo value, which it passes on. Each edit to the password field goes to the view
 * model, and the view model publishes two streams. A validation result toggles the rule check
 * icons and the Continue button. An API status drives the loading overlay, the error banner or the
 * navigation to the success screen.
 */
package com.evtetec.hkdlprofile.forgotpassword.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordResetBinding
import com.evtetec.hkdlprofile.forgotpassword.viewmodels.ForgotPasswordResetViewModel
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.BiometricUtils

class ForgotPasswordResetFragment : HKDLBaseFragment() {

    private var _binding: FragmentForgotPasswordResetBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView
     * has cleared the backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: ForgotPasswordResetViewModel by viewModels()
    private val args: ForgotPasswordResetFragmentArgs by navArgs()
    /**
     * Assigned in onCreate from the navigation args; it is read only in the Success branch, when
     * it is forwarded to the success screen.
     */
    private lateinit var otpTo: String

    override val navbarType
        get() = NavbarType.Back(
            viewModel.localizedString("forgot_password_title")
        )

    private fun setAutomatedTestingTags() {
        // The keys are nullable because the toolbar lookup can yield null, so the assignment below
        // uses a safe call and skips a missing view.
        mapOf(
            (requireActivity() as HKDLBaseActivity).getToolbar()?.binding?.toolbarTitle to "Pro_navBar",
            binding.passwordTextField.binding.etContent to "ProResetpw_txtPw",
            binding.passwordTextField.binding.tvHideShow to "ProSignin_btnDis",
            binding.btnContinue to "ProSignin_btnNext",
        ).forEach {
            it.key?.contentDescription = it.value
        }
    }

    override fun setStringResources() = with(binding) {
        tvTitle.text = viewModel.localizedString("anony-forget-password:reset_password_form.page.title")
        tvDesc.text = viewModel.localizedString("forgot_password_form_enter_new_password_label")
        passwordTextField.hints = viewModel.localizedString("forgot_password_form_new_password_textfield_placeholder")
        tvRuleCount.text =
            viewModel.localizedString("forgot_password_form_minimum_of_8_characters_label")
        tvRuleUpperCase.text = viewModel.localizedString("forgot_password_form_minimum_of_1_upper_case_label")
        tvRuleLowerCase.text = viewModel.localizedString("forgot_password_form_minimum_of_1_lower_case_label")
        tvRuleDigit.text = viewModel.localizedString("forgot_password_form_minimum_of_1_number_label")
        btnContinue.text = viewModel.localizedString("generic_continue_button_label")
    }

    /**
     * Both observers use viewLifecycleOwner so they stop when the view is destroyed and never
     * touch a cleared binding.
     */
    override fun observeViewModel() {
        viewModel.isValid.observe(viewLifecycleOwner) { validation ->
            binding.imgRuleCount.visibility = if (validation.hasMinLength) View.VISIBLE else View.INVISIBLE
            binding.imgRuleUpperCase.visibility = if (validation.hasUpper) View.VISIBLE else View.INVISIBLE
            binding.imgRuleLowerCase.visibility = if (validation.hasLower) View.VISIBLE else View.INVISIBLE
            binding.imgRuleDigit.visibility = if (validation.hasDigit) View.VISIBLE else View.INVISIBLE
            // Continue is enabled only when all four rules hold; for example "Abcdefg1" passes,
            // while "abcdefg1" fails the upper-case rule.
            binding.btnContinue.isEnabled =
                validation.hasMinLength && validation.hasUpper && validation.hasLower && validation.hasDigit
        }

        viewModel.apiStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ApiStatus.Loading -> loadingView.visibility = View.VISIBLE
                is ApiStatus.Success -> {
                    loadingView.visibility = View.GONE
                    // Biometric login is switched off after a successful reset and before leaving
                    // the screen.
                    BiometricUtils.toggleOff(requireContext())
                    findNavController().navigate(
                        ForgotPasswordResetFragmentDirections.actionForgotPasswordResetFragmentToForgotPasswordSuccessFragment(
                            otpTo
                        )
                    )
                }

                is ApiStatus.Error -> {
                    loadingView.visibility = View.GONE
                    showErrorBanner(message = status.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view and its Continue button exist, so the token is in place
        // before any resetPassword call.
        viewModel.token = args.assertion
        otpTo = args.otpTo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentForgotPasswordResetBinding.inflate(inflater, container, false)
        binding.passwordTextField.binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change replaces the whole password held by the view model, which then
                // recomputes the validation result observed above.
                viewModel.password = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The button starts enabled or disabled only as the validation observer sets it, so a tap
        // reaches resetPassword only after that observer has enabled it.
        binding.btnContinue.setOnClickListener { viewModel.resetPassword() }

        viewModel.trackPage()
        setAutomatedTestingTags()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the destroyed view hierarchy is not retained while the
        // fragment lives on.
        _binding = null
    }
}
