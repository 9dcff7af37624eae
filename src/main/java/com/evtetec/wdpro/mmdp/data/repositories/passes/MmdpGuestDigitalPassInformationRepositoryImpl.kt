/*
 * Passes guest pass save and theme update requests through to the injected service. Each call is
 * wrapped in executeServiceCall, inherited from ConnectivityAwareRepository, so callers get a
 * Result instead of the raw service response. The connectivity notifier is not stored here; it is
 * only handed to the base class constructor.
 */
package com.evtetec.wdpro.mmdp.data.repositories.passes

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier
import com.evtetec.wdpro.ma.support.connectivity.repository.ConnectivityAwareRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import javax.inject.Inject

internal class MmdpGuestDigitalPassInformationRepositoryImpl @Inject constructor(
    private val digitalPassInformationService: MmdpGuestDigitalPassInformationService,
    connectivityStatusNotifier: ConnectivityStatusNotifier
) : ConnectivityAwareRepository(connectivityStatusNotifier), MmdpGuestDigitalPassInformationRepository {

    /**
     * The guests list goes to the service unchanged, so an empty list is sent as is. The Result
     * carries the service's nullable String.
     */
    override suspend fun savePasses(guests: List<MmdpDigitalPassInformation>): Result<String?> {
        return executeServiceCall { digitalPassInformationService.savePasses(guests) }
    }

    /**
     * Same wrapping as savePasses, but it uses the service's theme update endpoint. A successful
     * Result may hold null.
     */
    override suspend fun updatePassTheme(payload: List<MmdpDigitalPassInformation>): Result<Unit?> {
        return executeServiceCall { digitalPassInformationService.updatePassTheme(payload) }
    }
}
