/*
 * Publishes the dashboard's module ordering to a CardsWriter as a single ORDERING OrderingItem.
 * Each refresh picks a minimum app version: a non-release override if one is set, else the remote
 * config value. If isRequiredBelowAppVersion passes, it collects the channel repository's order
 * flow on a main-dispatcher scope. Otherwise it listens to an ObservableList from the dashboard
 * repository for the given constraints. Each path tears down its own previous subscription before
 * starting a new one, and onStopRefresh tears down both.
 */
package app.dashboard2

import app.welderel.DashboardChannelRepository
import app.facility.data.DashboardSource
import app.glue.AppVersionChecker
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.OrderingItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DashboardOrderingSource @Inject constructor(
    private val dashboardRepository: DashboardSource,
    private val dashboardChannelRepository: DashboardChannelRepository,
    private val appVersionUtils: AppVersionChecker,
    private val secretConfig: app.dashboard3.AppConfig,
    private val parkConfig: AppConfig
) : CardSource {

    companion object

    private val modulesMap = CardItem.Module.values().map { it.id to it }.toMap()
    private var result: ObservableList<String>? = null
    /**
     * Replaced rather than reused after cancellation; the SupervisorJob keeps one failed child
     * from cancelling the scope.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // Only the first configuration entry is read; a null or empty list leaves minVersion null
        // unless an override is set.
        val oldConfig = dashboardRepository.dashboardConfiguration?.firstOrNull()
        // Outside release builds a configured override replaces the remote minimum version
        val forcedMinVersion = if (parkConfig.isRelease) null else secretConfig.forceShuriMinAppVersion
        val minVersion =
            if (forcedMinVersion.isNullOrEmpty()) {
                oldConfig?.config?.minAppVersions?.get("shuriDashboardOrderMinAppVersion")
            } else {
                forcedMinVersion
            }
        // Passing this check selects the flow-based ordering; failing it falls back to the
        // repository's observable list for the current constraints.
        if (appVersionUtils.isRequiredBelowAppVersion(minVersion, false)) {
            // The previous collection is cancelled and a fresh scope is made, since a cancelled
            // scope launches nothing.
            scope.cancel()
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            scope.launch {
                dashboardChannelRepository.getDashboardOrder().collect(OrderingUpsertCollector(writer))
            }
        } else {
            // Detaching the old list's listeners first stops a previous subscription from writing
            // to this writer.
            result?.clearChangeListeners()
            result = dashboardRepository
                .getDashboardOrder(newConstraints.authenticated, newConstraints.onProperty)
                .apply {
                    addChangeListener {
                        upsertOrderingItem(writer, it)
                    }
                }
        }
    }

    /**
     * Writes each emitted list unchanged as the order; unlike the list path, an empty list gets no
     * fallback.
     */
    private class OrderingUpsertCollector(private val writer: CardsWriter) : FlowCollector<List<String>> {
        override suspend fun emit(value: List<String>) {
            upsertOrderingList(value)
        }

        private fun upsertOrderingList(value: List<String>) {
            value.also { it.toString() }.let {
                writer.upsert(
                    OrderingItem(
                        moduleId = CardItem.Module.ORDERING,
                        feature = CardItem.Feature.DASHBOARD,
                        order = value
                    )
                )
            }
        }
    }

    private fun upsertOrderingItem(writer: CardsWriter, changeList: ObservableList<String>) {
        writer.upsert(
            OrderingItem(
                order = resolveModuleIds(changeList),
                moduleId = CardItem.Module.ORDERING,
                feature = CardItem.Feature.DASHBOARD
            )
        )
    }

    /**
     * An empty list yields every Module id sorted by id string, e.g. ids "b" and "a" give ["a",
     * "b"]; otherwise nulls are dropped and list order is kept.
     */
    private fun resolveModuleIds(result: ObservableList<String>): List<String> {
        return if (result.isNotEmpty()) {
            result.filterNotNull()
        } else {
            CardItem.Module.values().sortedWith { x, y -> compareValues(x.id, y.id) }.map { it.id }
        }
    }

    /**
     * Cancels the flow collection and detaches the list listener; the cancelled scope is replaced
     * on the next refresh that takes the flow path.
     */
    override fun onStopRefresh() {
        scope.cancel()
        result?.clearChangeListeners()
        result = null
    }
}
