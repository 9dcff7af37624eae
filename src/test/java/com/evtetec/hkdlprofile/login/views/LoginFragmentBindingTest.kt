/*
 * Inflates FragmentLoginBinding in a Material Components themed context and checks that the
 * data-binding library returns the profile module's FragmentLoginBindingImpl. It also checks that
 * the binding is registered on its root view and that the password field has the PASSWORD layout
 * type.
 */
package com.evtetec.hkdlprofile.login.views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.views.components.HyperionTextField
import com.evtetec.hkdlprofile.databinding.FragmentLoginBinding
import com.evtetec.hkdlprofile.databinding.FragmentLoginBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * LoginFragment's layout binding inflates: the data-binding library finds the app-wide mapper
 * by its name, which hands fragment_login on to the profile module's binding.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentBindingTest {

    @Test
    fun theSignInLayoutInflatesIntoTheProfileModulesBinding() {
        // Material Components views fail to inflate unless the theme is a Material Components one,
        // so the bare application context is wrapped.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val binding = FragmentLoginBinding.inflate(LayoutInflater.from(context), null, false)

        assertTrue(binding is FragmentLoginBindingImpl)
        // The binding is found again from its root view, so inflation registered it there.
        assertSame(binding, DataBindingUtil.getBinding<FragmentLoginBinding>(binding.root))
        assertEquals(HyperionTextField.LayoutType.PASSWORD, binding.passwordTextField.layoutType)
    }
}
