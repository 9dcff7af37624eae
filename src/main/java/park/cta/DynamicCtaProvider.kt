/*
 * Builds finder CTA items from a thread-safe cache of experience CTA sections keyed by CTA id. The
 * cache is filled in the background on construction, filled synchronously by getCtas if still
 * empty, and re-synced after getCtas builds its own list. getCtas keeps the finder item of the
 * last non-null model, skips hidden ids, and wraps each configured id found in the cache in an
 * ExperienceCtaItem; character facilities are handed to findOnMapProvider instead.
 */
package park.cta

import android.content.Context
import app.dashboard.store.ExperienceCTAsRepository
import app.facility.list.CharacterFacility
import app.facility.list.FacilityItem
import finder.cta2.CtaProvider
import finder.cta2.FacilityCtaProvider
import app.melnetix.MelneTixViewModel
import app.map4.CtaAction
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.model.ExperienceCTAsModel
import com.evtetec.wdpro.support.views.LabeledItem
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.FacilityKind

class DynamicCtaProvider @Inject constructor(
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    private val experienceCtasDAO: ExperienceCTAsRepository,
    @Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher,
    private val findOnMapProvider: FacilityCtaProvider
) : CtaProvider {

    private val cachedCTAs = ConcurrentHashMap<String, ExperienceCTAsModel.CTASection>()
    /**
     * Set only when getCtas receives a non-null model, so the first call must pass one or reading
     * it later throws.
     */
    private lateinit var finderItem: FacilityItem

    private val scope = CoroutineScope(ioDispatcher)

    init {
        scope.launch {
            loadCtasIntoCache()
        }
    }

    private fun loadCtasIntoCache() {
        // Any failure of the query is swallowed and leaves the cache empty, so the next getCtas
        // call tries loading again.
        runCatching{
            experienceCtasDAO.queryExperienceCTAs()?.let { obs ->
                obs.firstOrNull()
                    ?.ctas?.entries
                    ?.forEach { entry ->
                        cachedCTAs[entry.key] = entry.value
                    }
            }
        }
    }

    private fun syncCtasIntoCache() {
        experienceCtasDAO.queryExperienceCTAs()?.let { obs ->
            obs.firstOrNull()
                ?.ctas?.also { ctas -> cachedCTAs.keys.retainAll(ctas.keys) }?.entries
                ?.forEach { entry ->
                    if (cachedCTAs[entry.key] != entry.value) {
                        cachedCTAs[entry.key] = entry.value
                    }
                }
        }
    }

    override fun getCtas(melneTixModel: MelneTixViewModel?): List<LabeledItem> {
        melneTixModel?.let { finderItem = it.finderItem }
        val hideIds: Set<String> = melneTixModel?.ctaIdentifiersToHide ?: emptySet()
        if (CtaAction.shouldHideAll(hideIds)) return ArrayList()
        // Blocks the caller until the load on ioDispatcher finishes.
        if (cachedCTAs.isEmpty()) runBlocking(ioDispatcher) { loadCtasIntoCache() }
        val arrayList = ArrayList<LabeledItem>()
        val finder = finderItem

        val configurable = finder.ctas
        if (configurable != null) {
            // Items follow the order of detail; an id with no cached section is skipped.
            configurable.detail.forEach { data ->
                if (data.id in hideIds) return@forEach
                val ctaSection = cachedCTAs[data.id]
                ctaSection?.let {
                    arrayList.add(ExperienceCtaItem(it, finder, context, analyticsHelper))
                }
            }
        }

        // This case discards the built list and skips the background sync.
        if (finder is CharacterFacility && finder.facilityType == FacilityKind.CHARACTERS) {
            return findOnMapProvider.getCtas(melneTixModel)
        }
        scope.launch { syncCtasIntoCache() }
        return arrayList
    }
}
