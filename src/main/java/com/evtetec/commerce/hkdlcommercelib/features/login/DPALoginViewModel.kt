/*
 * Tracks whether the user is logged in through the base view model's input, reduce and consume
 * cycle. A CheckLogin input runs checkLogin, and its Boolean result comes back as a CheckLogin
 * output. consume then copies that result into the isLoggedIn state.
 */
package com.evtetec.commerce.hkdlcommercelib.features.login

import android.app.Application

import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface

import kotlinx.coroutines.CompletableDeferred

class DPALoginViewModel(application: Application) :
    HKDLBaseViewModel<DPALoginViewModel.Input, DPALoginViewModel.Output, DPALoginViewModel.ViewModel>(
        application
    ) {
    data class ViewModel(
        var isLoggedIn: Boolean = false
    )

    sealed class Input {
        object CheckLogin : Input()
    }

    sealed class Output {
        data class CheckLogin(val isLoggedIn: Boolean) : Output()
    }

    /**
     * Uses the application context, so autoLogin does not hold on to an activity.
     */
    private val context = getApplication<Application>().applicationContext

    override val defaultViewModel: ViewModel by lazy { ViewModel() }

    override suspend fun Input.reduce(): Output = when (this) {
        is Input.CheckLogin -> Output.CheckLogin(checkLogin())
    }

    override fun ViewModel.consume(output: Output): ViewModel {
        // apply changes and returns the same ViewModel instance rather than a copy.
        return apply {
            when (output) {
                is Output.CheckLogin -> {
                    isLoggedIn = output.isLoggedIn
                }
            }
        }
    }

    /**
     * Bridges the callback-based autoLogin into a suspend call: either callback completes the
     * deferred, and the await suspends until one does. Success maps to true and failure to false.
     * A second complete call has no effect, so only the first callback counts.
     */
    private suspend fun checkLogin() = CompletableDeferred<Boolean>().also { result ->
        val profileWebServices = HKDLProfileWebServices()
        profileWebServices.autoLogin(
            context,
            object : HKDLDAPICallInterface {
                override fun onSuccess(response: String?) {
                    result.complete(true)
                }

                override fun onFailure(response: String?) {
                    result.complete(false)
                }
            }
        )
    }.await()
}
