/*
 * Runs the sign-in screen: the email/phone and password fields write into LoginViewModel and
 * re-run validateInput, and LiveData observers turn the results into field error states and the
 * sign-in button's enabled flag. Manual sign-in and biometric sign-in both call loginApi, and the
 * apiStatus observer handles the outcome. On success it may first offer to store the credentials
 * for biometrics, then hands off to SignInActivity.onLoginSucceeded. On error it shows a banner,
 * clears the password and may switch biometrics off. The host activity is cast to SignInActivity
 * and HKDLBaseActivity, and the binding is usable only between onCreateView and onDestroyView.
 */
package com.evtetec.hkdlprofile.login.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.databinding.FragmentLoginBinding
import com.evtetec.hkdlprofile.login.viewmodels.LoginViewModel
import com.evtetec.hkdlprofile.model.hkdlProfileEnvironment
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.BiometricUtils
import com.evtetec.hkdlprofile.utils.hideKeyboard
import com.evtetec.hkdlprofile.utils.setAutoBold

class LoginFragment : HKDLBaseFragment() {

    /**
     * The toolbar title reuses the submit-button label, so both show the same localized text.
     */
    override val navbarType: NavbarType.Back
        get() = NavbarType.Back(
            title = viewModel.localizedString("login_form.submit.label")
        )

    companion object {
        // Appended after the web base URL and the language code, so base "B" and language "L" give
        // "B/L/forget-password".
        const val FORGET_PASSWORD_URL = "/forget-password"
    }

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Marks whether the login in flight came from the biometric prompt; the error branch reads it
     * to decide whether to switch biometrics off.
     */
    private var isBiometricLogin = false

    override fun observeViewModel() {
        // The emitted pair is destructured into a validity flag and a message, and the field shows
        // the error only when the flag is false.
        viewModel.isValidUserInput.observe(viewLifecycleOwner) { (isValid, message) ->
            binding.emailPhoneTextField.setErrorState(!isValid, message = message)
        }

        viewModel.isValid.observe(viewLifecycleOwner) {
            // The `!!` throws if the LiveData ever emits null.
            binding.signInButton.isEnabled = it!!
        }

        viewModel.apiStatus.observe(viewLifecycleOwner) {
            if (it is ApiStatus.Loading) {
                loadingView.visibility = View.VISIBLE
            } else if (it is ApiStatus.Success) {
                // Credentials are offered for storage only when no biometric flag exists yet; in
                // that case navigation waits for the storeCredential callback.
                if (!BiometricUtils.existIsBiometricAuthenticated(requireContext())) {
                    BiometricUtils.storeCredential(
                        activity = requireActivity(),
                        skipBannerPrompt = false,
                        username = viewModel.getUsername(),
                        password = viewModel.password
                    ) {
                        (requireActivity() as SignInActivity).onLoginSucceeded()
                    }
                } else {
                    (requireActivity() as SignInActivity).onLoginSucceeded()
                }
            } else if (it is ApiStatus.Error) {
                loadingView.visibility = View.GONE
                showErrorBanner(message = it.message)
                // Only the password is cleared, so the user keeps the email or phone they typed.
                binding.passwordTextField.clearUserInput()
                // Matching is on the exact localized bad-request text, so any other error wording
                // leaves biometrics enabled even for a biometric login.
                if (isBiometricLogin && it.message.contentEquals(viewModel.localizedString("backend_service.com.hongkongdisneyland.profile.error.badRequest"))) {
                    BiometricUtils.toggleOff(requireContext())
                    binding.biometricButton.visibility = View.GONE
                }
                (requireActivity() as SignInActivity).onLoginFailed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        viewModel.trackPage("tools/login")
        binding.forgotPasswordButton.setOnClickListener {
            view?.let { it.hideKeyboard() }
            viewModel.trackAction("Signin", "NeedHelpSigningIn", mapOf("pagename" to "tools/login"))
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireContext().hkdlProfileEnvironment().HKDLProfileWebViewBaseUrl + "/" + requireContext().hkdlProfileEnvironment().languageCode + FORGET_PASSWORD_URL)))
        }
        // The listener delivers area code and number separately, and both are stored before
        // validation so validateInput sees a consistent pair.
        binding.emailPhoneTextField.setOnEditEndListener { areaCode: String, phone: String ->
            viewModel.areaCode = areaCode
            viewModel.userInput = phone
            viewModel.validateInput()
        }

        binding.passwordTextField.binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Re-validating after every edit keeps the sign-in button's enabled state in step with
            // the typed password.
            override fun afterTextChanged(s: Editable?) {
                viewModel.password = s.toString()
                viewModel.validateInput()
            }
        })
        binding.signInButton.setOnClickListener {
            view?.let { it.hideKeyboard() }
            viewModel.trackAction("Signin", "SignIn", mapOf("pagename" to "tools/login"))

            // Reset so that a manual login's failure never switches off biometrics.
            isBiometricLogin = false
            viewModel.loginApi(viewModel.getUsername(), viewModel.password)
        }

        // The button is shown only if the biometric flag is set, the device can authenticate and
        // enrolment has not changed; a set flag failing either check is switched off.
        if (BiometricUtils.getIsBiometricAuthenticated(requireContext())) {
            if (BiometricUtils.deviceCanAuthenticate(requireContext()) && !BiometricUtils.isBiometricChanged(requireContext())) {
                binding.biometricButton.visibility = View.VISIBLE
            } else {
                BiometricUtils.toggleOff(requireActivity())
                binding.biometricButton.visibility = View.GONE
            }
        } else {
            binding.biometricButton.visibility = View.GONE
        }

        binding.biometricButton.setOnClickListener {
            view?.let { it.hideKeyboard() }
            viewModel.trackAction("Signin", "UseBiometricLogin", mapOf("pagename" to "tools/login", "eVar12" to "UseBiometricLogin"))
            // The third callback value is ignored; a null username is sent as an empty string.
            BiometricUtils.readFromBiometric(requireActivity()) { isSuccess, errorCode, _, username, password ->
                if (isSuccess) {
                    isBiometricLogin = true
                    viewModel.loginApi(username.orEmpty(), password)
                } else {
                    // Error codes map to analytics labels, e.g. ERROR_NO_BIOMETRICS gives
                    // "Biometric not enrolled", and any other code, including a user cancel, gives
                    // "Biometric Authentication Failed".
                    val errorMsg = when (errorCode) {
                        BiometricPrompt.ERROR_HW_NOT_PRESENT -> "No Biometric Sign In"
                        BiometricPrompt.ERROR_HW_UNAVAILABLE -> "No Biometric Sign In"
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> "Biometric not enrolled"
                        else -> "Biometric Authentication Failed"
                    }
                    viewModel.trackAction("Prop27", errorMsg, mapOf("pagename" to "tools/login"))
                    viewModel.trackAction("eVar22", errorMsg, mapOf("pagename" to "tools/login"))
                }
            }

        }
        binding.createAccButton.setOnClickListener {
            view?.let { it.hideKeyboard() }
            // Outside SignInActivity the click only hides the keyboard.
            if (requireActivity() is SignInActivity) {
                viewModel.trackAction("Signin", "Signup", mapOf("pagename" to "tools/login"))
                (requireActivity() as SignInActivity).navigateToCreateAccountHybrid()
            }
        }


        // Must run after the binding is inflated, since it reads the binding's views.
        setAutomatedTestingTags()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the biometric prompt straight away when the flag is set, so a returning user can
        // skip typing.
        if (BiometricUtils.getIsBiometricAuthenticated(requireContext())) {
            binding.biometricButton.performClick()
        }
    }

    override fun setStringResources() {
        binding.passwordTextField.hints = viewModel.localizedString("login_form.password.label")
        binding.forgotPasswordButton.text =
            viewModel.localizedString("login_form_need_help_label")
        binding.signInButton.text = viewModel.localizedString("login_form.submit.label")
        binding.biometricButton.text = viewModel.localizedString("login_form_biometrics_label")
        binding.tvCreateAccDesc.text =
            viewModel.localizedString("login_form_dont_have_account_label")
        binding.createAccButton.text = viewModel.localizedString("login_form_sign_up_label")

        // Set bold for bold strings
        binding.forgotPasswordButton.setAutoBold()
        // Bolding runs after the texts are set, because it works on whatever text the view holds.
        binding.signInButton.setAutoBold()
        binding.createAccButton.setAutoBold()

    }

    private fun setAutomatedTestingTags() {
        val toolbarBinding = (requireActivity() as HKDLBaseActivity).getToolbar()?.binding
        // When the toolbar is missing, both toolbar keys are null and collapse into a single map
        // entry.
        val stringViewMap = mapOf(
            toolbarBinding?.toolbarTitle to "Pro_navBar",
            toolbarBinding?.toolbarIconLeft to "Pro_btnClose",
            binding.emailPhoneTextField to "ProSignin_txtUser",
            binding.passwordTextField.binding.etContent to "ProSignin_txtPw",
            binding.passwordTextField.binding.tvHideShow to "ProSignin_btnDis",
            binding.forgotPasswordButton to "ProSignin_btnForg",
            binding.createAccButton to "ProSignin_btnCrea"
        )

        stringViewMap.forEach {
            // Null keys are skipped by the safe call, so a missing toolbar causes no crash.
            it.key?.contentDescription = it.value
        }
    }
}
