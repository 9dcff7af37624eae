/*
 * Fetches a QR code response for the signed-in user and publishes each stage of the request as an
 * ApiStatus. Creating the view model starts one fetch with the stored login token. The coroutine
 * posts Loading, then Success or Error, and a session-expired failure signs the user out before
 * its Error is posted. A separate LiveData holds an id string set by callers.
 */
package com.evtetec.hkdlprofile.profile.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.data.datasource.RemoteQrCodeDataSource
import com.evtetec.hkdlprofile.domain.ProfileResourceUseCase
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.profile.apimodels.GetQrCodeResponse
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.evtetec.hkdlprofile.utils.SingleLiveEvent

class ProfileQrCodeViewModel(application: Application): HKDLProfileBaseViewModel(application) {

    /**
     * Requests go through the use case, which wraps a remote data source built on the base view
     * model's networkManager.
     */
    private val profileResourceUseCase = ProfileResourceUseCase(RemoteQrCodeDataSource(networkManager))

    private val _disneyId = MutableLiveData<String>()
    val disneyId : LiveData<String> = _disneyId

    private val _apiStatus = SingleLiveEvent<ApiStatus<GetQrCodeResponse>>()
    val apiStatus: LiveData<ApiStatus<GetQrCodeResponse>> = _apiStatus

    /**
     * Starts a request as soon as the view model is constructed, with no call needed from the UI.
     */
    init {
        getQrCode(getApplication<Application>().applicationContext,  getApplication<Application>().applicationContext.getLoginToken())
    }

    /**
     * Runs on the IO dispatcher, so every state is delivered with postValue; a blank token ends
     * the call without Loading or a network request.
     */
    fun getQrCode(context :Context, accessToken : String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (accessToken.isBlank()) {
                    // The blank-token case is reported as a SessionExpiredError, but unlike the
                    // catch path it does not sign out.
                    _apiStatus.postValue(ApiStatus.Error(context.localize("RUNTIME_EXCEPTION"), SessionExpiredError(errorMessage = context.localize("RUNTIME_EXCEPTION"))))
                    return@launch
                }
                _apiStatus.postValue(ApiStatus.Loading)

                val getQrCodeResponse : GetQrCodeResponse = profileResourceUseCase.qrCode( accessToken,261,261)

                _apiStatus.postValue(ApiStatus.Success(getQrCodeResponse))

                return@launch
            } catch (error: Throwable) {
                error.printStackTrace()
                if (error is SessionExpiredError) {
                    // The Error for an expired session is posted only after sign-out reports back,
                    // and both callbacks post the same Error carrying the original exception.
                    HKDLProfileUtils.signOut(context, object : HKDLDAPICallInterface {
                        override fun onSuccess(string: String) {
                            _apiStatus.postValue(ApiStatus.Error(context.localize("RUNTIME_EXCEPTION"), error))
                        }

                        override fun onFailure(string: String) {
                            _apiStatus.postValue(ApiStatus.Error(context.localize("RUNTIME_EXCEPTION"), error))
                        }
                    })
                } else {
                    // Other failures post an Error without the caught exception.
                    _apiStatus.postValue(ApiStatus.Error(context.localize("RUNTIME_EXCEPTION")))
                }
                return@launch
            }
        }
    }

    /**
     * postValue lets this be called from any thread, and observers receive the value on the main
     * thread.
     */
    fun setDisneyId( disneyId: String) {
        this._disneyId.postValue(disneyId)
    }
}
