/*
 * Loads the parties of the logged-in user from the party API and maps the response into the domain
 * model. The user lookup, the request and the mapping all run on the IO dispatcher, and the
 * outcome is wrapped in a Result. Errors turn into Result.Failure, but cancellation is passed on.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.domain.model.DasParties
import com.evtetec.wdpro.ma.das.domain.repositories.party.mapper.PartyResponseToDasPrimaryPartyListMapper
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.party.GetPartiesPayload
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.map
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DasPartyRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient,
    private val authManager: AuthenticationManager,
    val responseMapper: PartyResponseToDasPrimaryPartyListMapper
) : DasPartyRepository {

    /**
     * Every Exception in the block except cancellation, including a missing login, is returned as Result.Failure.
     */
    override suspend fun getParties(): Result<DasParties> =
        try {
            // Both the swid lookup and the API call run in the context from Dispatchers.IO.
            val parties = withContext(Dispatchers.IO) {
                // With no logged-in user, no request is made; the thrown exception ends up as
                // Result.Failure.
                val swid = authManager.userSwid ?: throw IllegalStateException("User is not logged-in")
                // The mapped value is then cast to DasParties; a value of any other type throws
                // ClassCastException, which is also returned as Failure.
                apiClient.partyResource().getParties(
                        request = GetPartiesPayload(GetPartiesPayload.PathParameters(swid))
                ).map { response -> responseMapper.invoke(response) }
            } as DasParties
            Result.Success(parties)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating; without it, the generic catch
            // below would turn a cancel into a Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
}
