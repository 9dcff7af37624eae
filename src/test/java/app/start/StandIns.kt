package app.start

import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn
import syncgateway.SyncGatewayStandIn
import java.io.File

/**
 * The hosts that the app's settings (stubs/data/environments) name, on this machine at their fixed ports: the Sync
 * Gateway stand-in over stubs/data/syncgateway (4984) and the park API stand-in with the HKDL core and profile
 * endpoints (4990). Started before the application, as the servers are up before a device starts the app.
 */
class StandIns {
    val gateway: SyncGatewayStandIn = SyncGatewayStandIn.start(File("stubs/data/syncgateway"), 4984)
    val parkApi: ParkApiStandIn = ParkApiStandIn.start(4990)
    val profile: HkdlProfileApi = HkdlProfileApi.install(parkApi)
    val core: HkdlCoreApi = HkdlCoreApi.install(parkApi)

}
