package app.start

import org.json.JSONArray
import org.json.JSONObject
import parkapi.DigitalPassApi
import parkapi.GuestControllerApi
import parkapi.HkdlCommerceApi
import parkapi.HkdlCoreApi
import parkapi.MenuApi
import parkapi.SearchApi
import parkapi.HkdlProfileApi
import parkapi.LocationRegionsApi
import parkapi.ParkApiStandIn
import parkapi.VirtualQueueApi
import parkapi.WalletApi
import syncgateway.SyncGatewayStandIn
import umapi.UnifiedMessagingApi
import java.io.File

/**
 * The hosts that the app's settings (stubs/data/environments) name, on this machine at their fixed ports: the Sync
 * Gateway stand-in over stubs/data/syncgateway (4984) and the park API stand-in (4990) with every API that the app's
 * hosts there reach. Started before the application, as the servers are up before a device starts the app; a test
 * reaches them as [standIns] (e.g. `standIns.commerce.pay(orderId)`, `standIns.core.setMaintenance("commerce", true)`).
 * Each API's data is read at start from its folder under stubs/data/parkapi (a file a JSON text, UTF-8):
 * - `profile/accounts.json`: `[{"username","password","firstName","lastName"}]`, the accounts that can sign in
 *   (the first is the guest that [signIn] uses).
 * - `core/uds/<path>.json`: the UDS config file served at `/uds/svc/<path>` and listed by last-update-time, as
 *   `{"lastUpdatedTime","data"}` (e.g. `core/uds/configs/mobile/payment-profile.json` is
 *   `/configs/mobile/payment-profile`).
 * - `core/store/<path>`: the web store file served at `/webc/store/<path>`, e.g. the core's texts
 *   `core/store/property/hkdlapp-translations/general/property.json` (`{"<key>":{"txt":"<words>"}}`).
 * - `core/maintenance.json`: `{"<domain>":false}`, each maintenance flag (`/webc/store/hkdl-mobile/<domain>/config.json`).
 * - `commerce/products/<name>.json`, `commerce/vouchers/<name>.json`: one catalogue product or voucher a file, as the product
 *   list and the voucher service give them.
 * - `search/entities.json`: `[{"id","name"}]`, the search service's index; `menus/<name>.json`: a facility's menus.
 * - `virtualqueue/queues.json`: `[{"queueId","parkId","name"}]`, the virtual queues open to join.
 * The unified-messaging stand-in ([messaging]) takes the client that the settings name; its lists are
 * stubs/data/umapi/lists.json (`[{"externalId","name","description","tags"}]`).
 */
class StandIns {
    private val data = File("stubs/data/parkapi")
    val gateway: SyncGatewayStandIn = SyncGatewayStandIn.start(File("stubs/data/syncgateway"), 4984)
    val parkApi: ParkApiStandIn = ParkApiStandIn.start(4990)
    val profile: HkdlProfileApi = HkdlProfileApi.install(parkApi)
    val commerce: HkdlCommerceApi = HkdlCommerceApi.install(parkApi)
    val core: HkdlCoreApi = HkdlCoreApi.install(parkApi)
    val wallet: WalletApi = WalletApi.install(parkApi)
    val guestController: GuestControllerApi = GuestControllerApi.install(parkApi)
    val locationRegions: LocationRegionsApi = LocationRegionsApi.install(parkApi)
    val virtualQueue: VirtualQueueApi = VirtualQueueApi.install(parkApi)
    val digitalPass: DigitalPassApi = DigitalPassApi.install(parkApi)
    val search: SearchApi = SearchApi.install(parkApi)
    val menus: MenuApi = MenuApi.install(parkApi)

    /**
     * The unified-messaging stand-in (HTTPS, 4991), started by [StartRunner] as the first test's Android is up: inside
     * it, whose TLS (Robolectric's Conscrypt) its server then takes, as the app's client does; this machine trusts its
     * certificate from then on.
     */
    val messaging: UnifiedMessagingApi by lazy {
        val settings = JSONObject(File("stubs/data/environments/environments.json").readText()).getJSONObject("production")
        UnifiedMessagingApi.start(settings.getString("umClientId"), settings.getString("umClientSecret"), 4991).also { api ->
            JSONArray(File("stubs/data/umapi/lists.json").readText()).let { lists -> (0 until lists.length()).map { lists.getJSONObject(it) } }.forEach { list ->
                val tags = list.getJSONArray("tags")
                api.addList(list.getString("externalId"), list.getString("name"), list.getString("description"), *Array(tags.length()) { tags.getString(it) })
            }
            System.setProperty("javax.net.ssl.trustStore", api.trustStore().path)
            System.setProperty("javax.net.ssl.trustStorePassword", UnifiedMessagingApi.STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }

    /** The accounts of profile/accounts.json, as they are there. */
    val accounts: List<JSONObject> = JSONArray(File(data, "profile/accounts.json").readText()).let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }
    }

    init {
        accounts.forEach { profile.addAccount(it.getString("username"), it.getString("password"), it.getString("firstName"), it.getString("lastName")) }
        files("core/uds").forEach { (path, text) ->
            val file = JSONObject(text)
            core.putConfig(path.removeSuffix(".json"), file.get("data").toString(), file.getString("lastUpdatedTime"))
        }
        files("core/store").forEach { (path, text) -> core.putStoreFile(path, text) }
        JSONObject(File(data, "core/maintenance.json").readText()).let { flags -> flags.keys().forEach { core.setMaintenance(it, flags.getBoolean(it)) } }
        files("commerce/products").forEach { commerce.addProduct(it.second) }
        files("commerce/vouchers").forEach { commerce.addVoucher(it.second) }
        JSONArray(File(data, "search/entities.json").readText()).let { list -> (0 until list.length()).forEach { search.addEntity(list.getJSONObject(it).toString()) } }
        files("menus").forEach { menus.addMenus(it.second) }
        JSONArray(File(data, "virtualqueue/queues.json").readText()).let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.forEach { virtualQueue.addQueue(it.getString("queueId"), it.getString("parkId"), it.getString("name")) }
        }
    }

    /** The files under [folder] of the data, each as its path below it ("/a/b.json") and its text. */
    private fun files(folder: String): List<Pair<String, String>> = File(data, folder).let { root ->
        root.walk().filter { it.isFile }.sorted().map { "/" + it.relativeTo(root).invariantSeparatorsPath to it.readText() }.toList()
    }
}
