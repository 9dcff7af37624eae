/*
 * Drives the forgot-password screen, where the user enters an email or phone number with an area
 * code. When the text field reports that editing ended, the values go into the view model and are
 * validated, and the view model's validity result enables the continue button and sets the field's
 * error state. Pressing continue calls the view model's request, whose status shows the loading
 * overlay, shows an error banner, or navigates to the verify screen. Earlier input is restored
 * from the back stack entry's saved state each time the view is created.
 */
package com.evtetec.hkdlprofile.forgotpassword.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordBinding
import com.evtetec.hkdlprofile.forgotpassword.viewmodels.ForgotPasswordViewModel
import com.evtetec.hkdlprofile.network.ApiStatus

class ForgotPasswordFragment : HKDLBaseFragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ForgotPasswordViewModel>()

    /**
     * Built on every read, so the title always comes from the view model's current localized
     * string.
     */
    override val navbarType: NavbarType.Back
        get() = NavbarType.Back(viewModel.localizedString("forgot_password_title"))

    private fun restoreUserInput() {
        // Missing keys become empty strings through orEmpty, so a first visit starts with blank
        // fields. The view model is filled before the text field so both hold the same values.
        val savedHandle = findNavController().currentBackStackEntry?.savedStateHandle
        viewModel.areaCode = savedHandle?.get<String>("areaCode").orEmpty()
        viewModel.userInput = savedHandle?.get<String>("userInput").orEmpty()
        binding.apply {
            emailPhoneTextField.setAreaCode(viewModel.areaCode)
            emailPhoneTextField.setUserInput(viewModel.userInput)
        }
    }

    // Content descriptions serve as hooks for automated UI tests.
    private fun setAutomatedTestingTags() {
        // Casts the host to HKDLBaseActivity. A missing toolbar gives a null key, which filterKeys
        // drops so only existing views are tagged.
        val navViewBinding = (requireActivity() as HKDLBaseActivity).getToolbar()?.binding
        mapOf(
            navViewBinding?.toolbarTitle to "Pro_navBar",
            binding.emailPhoneTextField.binding.etEmailMobile to "ProFind_txtUser",
            binding.btnContinue to "ProFind_btnNext"
        ).filterKeys { view -> view != null }
            .forEach { (view, contentDescription) ->
                view?.contentDescription = contentDescription
            }
    }
    override fun observeViewModel() {
        with(viewModel) {
            // The pair is destructured: the button is enabled only when the input is valid, and
            // the error message shows only when it is invalid.
            isValid.observe(viewLifecycleOwner) { (isValid, errorMessage) ->
                binding.apply {
                    btnContinue.isEnabled = isValid
                    emailPhoneTextField.setErrorState(isValid.not(), errorMessage)
                }
            }

            // Statuses other than Loading, Error and Success change nothing.
            requestApiStatus.observe(viewLifecycleOwner) { status ->
                return@observe when (status) {
                    is ApiStatus.Loading -> {
                        loadingView.visibility = VISIBLE
                    }
                    is ApiStatus.Error -> {
                        loadingView.visibility = GONE
                        showErrorBanner(message = status.message)
                    }
                    is ApiStatus.Success -> {
                        loadingView.visibility = GONE
                        // Reads the latest values stored by the edit-end listener and sends them
                        // to the verify screen together with the server's assertion and otpTo.
                        val areaCode = viewModel.areaCode
                        val userInput = viewModel.userInput
                        val action = ForgotPasswordFragmentDirections.
                        actionForgotPasswordFragmentToForgotPasswordVerifyFragment(
                            areaCode,
                            userInput,
                            status.data.assertion,
                            status.data.otpTo
                        )
                        findNavController().navigate(action)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is set before apply runs because restoreUserInput reads it.
        return FragmentForgotPasswordBinding.inflate(inflater, container, false).also {
            _binding = it
        }.apply {
            restoreUserInput()

            // Validation runs only when the field reports the end of an edit, not on every
            // keystroke.
            emailPhoneTextField.setOnEditEndListener { areaCode, userInput ->
                viewModel.apply {
                    this.areaCode = areaCode
                    this.userInput = userInput
                    validateInput()
                }
            }

            btnContinue.setOnClickListener {
                viewModel.forgetPasswordAssert()
            }
        }.root.also {
            viewModel.trackPage()
            // Runs after inflation because the test tags need the binding's views.
            setAutomatedTestingTags()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding destroyed views. Any later use of
        // binding throws.
        _binding = null
    }

    override fun setStringResources() {
        binding.apply {
            tvTitle.text = viewModel.localizedString("forgot_password_find_your_account_label")
            tvDesc.text = viewModel.localizedString("forgot_password_enter_email_phone_to_reset_label")
            btnContinue.text = viewModel.localizedString("generic_continue_button_label")
        }
    }
}
