/*
 * Fetches, saves and re-themes a guest's digital passes through MmdpApiClient on the IO
 * dispatcher, and turns every outcome, including thrown exceptions, into a Result instead of
 * letting it propagate. Fetching requests credentials for the signed-in user's swid.
 * createPassesDetail then splits the returned PassInfo list into mapped passes and MmdpPassError
 * entries built by createPassError. Saving builds PassBody objects straight from pass and theme
 * ids, while theme updates build them through the injected mapper. The class holds no state
 * between calls beyond its injected collaborators.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.HttpStatusException as UnsuccessfulResponseException
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.isSuccess2XX
import com.evtetec.wdpro.ma.support.core.result.toResult
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpPassError
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.models.Identifier
import com.evtetec.wdpro.mmdp.services.models.PassBody
import com.evtetec.wdpro.mmdp.services.models.get_passes.MmdpPlatform
import com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * UPP implementation of [MmdpGuestDigitalPassInformationService]
 */
class MmdpUppGuestDigitalPassInformationService @Inject constructor(
    private val mmdpApiClient: MmdpApiClient,
    private val authenticationManager: AuthenticationManager,
    private val passInfoToMmdpDigitalPassInformationMapper: ModelMapper<PassInfo, MmdpDigitalPassInformation>,
    private val passInfoToPassBodyMapper: ModelMapper<MmdpDigitalPassInformation, PassBody>
) : MmdpGuestDigitalPassInformationService {

    /**
     * Return [MmdpGuestPassesDetail] containing all the digital pass information for each Guest.
     * Every invalid or incorrectly retrieved digital pass will be added as an error object in the list on [MmdpGuestPassesDetail]
     */
    override suspend fun getGuestPassesDetails(listOfGuestIds: List<String>): Result<MmdpGuestPassesDetail> {
        return withContext(Dispatchers.IO) {
            try {
                // The request is keyed by the authenticated user's swid with idType "swid" and the
                // ANDROID platform; toResult turns the raw response into Success or Failure.
                val passCredentials = mmdpApiClient.getPassCredentialsForGuest(
                    listOf(Identifier(id = authenticationManager.userSwid ?: "", idType = "swid")),
                    MmdpPlatform.ANDROID
                ).toResult()
                // A failed response passes its own exception through unchanged, so callers see the
                // same error the client produced.
                when (passCredentials) {
                    is Result.Success -> {
                        // Failures of single passes do not fail the whole call; they are collected
                        // in passErrors next to the valid passes.
                        val passesDetail = createPassesDetail(passCredentials.data.passes)
                        Result.Success(passesDetail)
                    }
                    is Result.Failure -> {
                        Result.Failure(passCredentials.exception)
                    }
                }
            } catch (e: UnsuccessfulResponseException) {
                // Both catch blocks wrap the exception the same way, so HTTP status errors and any
                // other exception reach the caller as a Failure.
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    /**
     * Saves any pass to the guest account.
     * Passes without a theme are skipped.
     */
    override suspend fun savePasses(guests: List<MmdpDigitalPassInformation>): Result<String> {
        return withContext(Dispatchers.IO) {
            try {
                // Only guests with a non-null themeId produce a PassBody; if none has a theme, an
                // empty list is still sent to savePasses.
                val passesForSave = mutableListOf<PassBody>()
                guests.forEach { guest ->
                    guest.themeId?.let {
                        passesForSave.add(
                            PassBody(
                                passId = guest.passId,
                                themeId = it
                            )
                        )
                    }
                }
                val result = mmdpApiClient.savePasses(passesForSave, MmdpPlatform.ANDROID).toResult()
                when (result) {
                    is Result.Success -> {
                        // The success value is the passUri from the response body, not a count or
                        // list of saved passes.
                        Result.Success(result.data.passUri)
                    }
                    is Result.Failure -> Result.Failure(result.exception)
                }
            } catch (e: UnsuccessfulResponseException) {
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    /**
     * Updates the theme of each pass that maps to a [PassBody]
     */
    override suspend fun updatePassTheme(payload: List<MmdpDigitalPassInformation>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val passesForSetPasses = mutableListOf<PassBody>()
                payload.forEach { guest ->
                    val body = passInfoToPassBodyMapper.map(guest)
                    // A guest whose mapping returns null is dropped without being reported.
                    body?.let { passesForSetPasses.add(it) }
                }
                val themesAndAffiliations = mmdpApiClient.setPassThemesAndAffiliations(passesForSetPasses)
                // Only the status code is checked, so any 2XX response, for example 204, becomes
                // Success(Unit) whatever the body holds.
                if (themesAndAffiliations.statusCode.isSuccess2XX) {
                    Result.Success(Unit)
                } else {
                    // A non-2XX status is wrapped in an exception that carries the status code and
                    // the full original payload, including entries the mapper dropped.
                    Result.Failure(UnsuccessfulResponseException(themesAndAffiliations.statusCode, "Error Updating The Passes for User", payload))
                }
            } catch (e: UnsuccessfulResponseException) {
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    /**
     * Sorts each PassInfo by its own status code and mapping result, so one response can yield
     * both valid passes and errors.
     */
    private fun createPassesDetail(passesInfo: List<PassInfo>): MmdpGuestPassesDetail {
        val validPasses = mutableListOf<MmdpDigitalPassInformation>()
        val passesWithError = mutableListOf<MmdpPassError>()
        passesInfo.forEach { info ->
            if (info.statusCode.toInt().isSuccess2XX) {
                val digitalPass = passInfoToMmdpDigitalPassInformationMapper.map(info)
                // A 2XX pass that the mapper cannot convert is also reported as an error rather
                // than dropped.
                if (digitalPass != null) {
                    validPasses.add(digitalPass)
                } else {
                    val passWithError = createPassError(info)
                    passesWithError.add(passWithError)
                }
            } else {
                val passWithError = createPassError(info)
                passesWithError.add(passWithError)
            }
        }
        // toList copies the working lists, so the returned detail does not share the mutable lists
        // built here.
        return MmdpGuestPassesDetail(
                guestPasses = validPasses.toList(),
                passErrors = passesWithError.toList()
            )
    }

    /**
     * The display name joins the guest's first and last name; with a null guest or null name
     * parts, Kotlin's string templates insert the text "null".
     */
    private fun createPassError(passInfo: PassInfo) = MmdpPassError(
        passInfo.passId,
        "${passInfo.guest?.firstName} ${passInfo.guest?.lastName}"
    )
}
