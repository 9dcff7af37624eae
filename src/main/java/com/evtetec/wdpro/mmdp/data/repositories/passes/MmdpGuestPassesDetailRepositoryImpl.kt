/*
 * Gets pass details for a list of guest ids in a single service call, wrapped by the inherited
 * executeServiceCall so the caller gets a Result. It shares the digital pass information service
 * with the pass save repository, and its connectivity notifier only goes to the base class.
 */
package com.evtetec.wdpro.mmdp.data.repositories.passes

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier
import com.evtetec.wdpro.ma.support.connectivity.repository.ConnectivityAwareRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import javax.inject.Inject

internal class MmdpGuestPassesDetailRepositoryImpl @Inject constructor(
    private val digitalPassInformationService: MmdpGuestDigitalPassInformationService,
    connectivityStatusNotifier: ConnectivityStatusNotifier
) : ConnectivityAwareRepository(connectivityStatusNotifier), MmdpGuestPassesDetailRepository {

    override suspend fun getGuestPassesDetail(guestIds: List<String>): Result<MmdpGuestPassesDetail> {
        // Every id goes in one request. The ids are not filtered or checked here, so an empty or
        // duplicate list goes to the service as given.
        return executeServiceCall { digitalPassInformationService.getGuestPassesDetails(guestIds) }
    }
}
