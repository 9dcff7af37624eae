/*
 * Turns a remotely synced configuration list into dashboard cards. On each refresh it subscribes
 * to the latest config from a public DAO and builds one orchestrator per config entry, each over a
 * composite of public, semi-private and private DAOs for that entry's document. Card data from
 * each orchestrator is mapped by template id into a CardItem and upserted or deleted through the
 * CardsWriter. Orchestrators live in one synchronized list that the refresh, init and clear paths
 * all lock before touching it. Work runs on a coroutine scope built from the injected executor
 * with a SupervisorJob, so one failing launch does not cancel the others.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel

import com.evtetec.wdpro.dash.dash_secure.DashOrchestrator
import com.evtetec.wdpro.dash.dash_secure.WeldeRelConfig
import com.evtetec.wdpro.dash.dash_secure.WeldeRelManager
import com.evtetec.wdpro.facility.dto.MediaDTO
import com.evtetec.wdpro.facility.feature.welderel.CtaDTO
import com.evtetec.wdpro.facility.feature.welderel.TextDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.dashboard.sources.DashboardSource
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.MultiSinglePassBannerCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBannerCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.flex.ColorUI
import appversion.AppVersionUtils
import results.ConfigResults
import app.tracking.CrashHelper
import database.CbChannel
import database.CbDatabase
import database.DbManager
import color.toColorUI
import dao.CompositeDao
import dao.PrivateDao
import dao.PublicDao
import dao.SemiPrivateDao
import appinstance.AppInstanceIdProvider
import authstorage.CbAuthStorage
import premierbanner.PremierBannerApi
import cache.DashboardCache
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.Optional
import java.util.concurrent.ScheduledExecutorService
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Singleton
class WeldeRelSource @Inject constructor(
    @Named("finderDB") private val publicDB: CbDatabase,
    @Named("finderSemiPrivateDb") private val semiPrivateDB: CbDatabase,
    private val appVersionUtils: AppVersionUtils,
    private val appInstanceIdProvider: AppInstanceIdProvider,
    private val weldeRelManager: Optional<WeldeRelManager>,
    private val dbManager: DbManager,
    private val weldeRelConfig: WeldeRelConfig,
    private val authenticationManager: AuthenticationManager,
    private val weldeRelConfigPublicDao: PublicDao<WeldeRelConfigDto>,
    @Named("DashboardCache") private val dashboardCache: DashboardCache,
    private val crashHelper: CrashHelper,
    private val premierBannerApi: PremierBannerApi,
    private val cbAuthStorage: CbAuthStorage,
    executorService: ScheduledExecutorService
) : DashboardSource(dashboardCache) {

    /**
     * Orchestrators currently holding listeners. A synchronized list only guards single calls, so
     * every iteration here also locks on the list. It is a var because clearOrchestrators swaps in
     * a new empty list when clearing fails.
     */
    private var orchestrators =
        Collections.synchronizedList<DashOrchestrator<WeldeRelCardDto>>(
            mutableListOf()
        )

    /**
     * Every launch in this class runs on the injected executor's threads through this dispatcher.
     */
    private val dispatcher = executorService.asCoroutineDispatcher()
    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the scope, so later refreshes
     * can still launch.
     */
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * A null DTO yields empty text and null accessibility. The color falls back to
     * ColorUI("000000") whenever toColorUI gives null, including when the DTO or its color is
     * missing.
     */
    private fun buildText(text: TextDTO?): Text {
        return Text(
            text = text?.text ?: "",
            accessibilityText = text?.accessibility,
            textColor = (text?.textColor).toColorUI() ?: ColorUI("000000")
        )
    }

    /**
     * Same defaults as the TextDTO overload, but for an already-built Text. A nullable title or
     * description always becomes a non-null Text.
     */
    private fun buildText(text: Text?): Text {
        return Text(
            text = text?.text ?: "",
            accessibilityText = text?.accessibilityText,
            textColor = text?.textColor ?: ColorUI("000000")
        )
    }

    /**
     * Put order decides which value wins. "action" goes in first, so a supplied analytics map can
     * overwrite it, and "contentid" goes in last, so it always wins. Example: analytics
     * {"action":"x","k":"v"}, action "tap", orderingId "m1" gives
     * {"action":"x","k":"v","contentid":"m1"}.
     */
    private fun buildAnalytics(
        analytics: Map<String, String>?,
        action: String?,
        orderingId: String?
    ): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            action?.let { this["action"] = action }
            analytics?.let { this.putAll(analytics) }
            orderingId?.let { this["contentid"] = orderingId }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun buildCardItem(module: WeldeRelCardModuleDto): CardItem? {
        // The premier pass banner module is gated by a network check before anything else.
        // runBlocking holds the calling thread, in the listener an executor thread, until
        // fetchBannerStatus returns. A false result returns null, which makes the listener delete
        // the card.
        if (CardItem.Module.PREMIER_PASS_BANNER.id == module.orderingId) {
            // For Premier Banner module, fetch the banner status from the API
            if (!runBlocking { premierBannerApi.fetchBannerStatus() }) {
                return null
            }
        }

        // A module without a template id cannot be routed to a builder, so it is reported and
        // dropped.
        if (module.templateId == null) {
            crashHelper.recordHandledException(Exception("DASH-SECURE: Null template id for CardItem: ${module.templateId}"))
            return null
        }

        // The template id picks the builder: the showcase banner, the showcase large card, or the
        // variant that builds a MultiSinglePassBannerCardItem.
        return when (module.templateId) {
            CardItem.Template.SHOWCASE_BANNER.id -> buildShowcaseBanner(module)

            CardItem.Template.SHOWCASE.id -> buildShowcaseLarge(module)

            CardItem.Template.SHOWCASE_LARGE_VARIANT1.id -> buildShowcaseLargeVariant(module)

            else -> {
                // Unknown templates are reported with the orderingId so the offending module can
                // be found. No card is produced.
                crashHelper.recordHandledException(
                    IllegalArgumentException(
                        "DASH-SECURE: Unknown template id for CardItem: ${module.templateId} (orderingId=${module.orderingId})"
                    )
                )
                null
            }
        }
    }

    /**
     * A CTA exists only when its deep link is non-blank. Otherwise the card gets a null CTA, which
     * is why deepLink!! below cannot throw. Analytics get the card's orderingId as "contentid".
     * The three color sets are copied field by field, and a missing set leaves its three fields
     * null.
     */
    private fun buildCta(cta: CtaDTO?, orderingId: String?): CTA? {
        return cta
            ?.takeIf { it.deepLink.isNullOrBlank().not() }
            ?.let {
                CTA(
                    text = Text(
                        text = it.title ?: "",
                        accessibilityText = it.accessibility
                    ),
                    action = Action.DeepLink(it.deepLink!!),
                    analytics = buildAnalytics(
                        it.analytics?.data,
                        it.analytics?.action,
                        orderingId
                    ),
                    defaultTextColor = it.defaultColors?.textColor,
                    defaultBackgroundColor = it.defaultColors?.backgroundColor,
                    defaultBorderColor = it.defaultColors?.borderColor,
                    filledTextColor = it.filledColors?.textColor,
                    filledBackgroundColor = it.filledColors?.backgroundColor,
                    filledBorderColor = it.filledColors?.borderColor,
                    disabledTextColor = it.disabledColors?.textColor,
                    disabledBackgroundColor = it.disabledColors?.backgroundColor,
                    disabledBorderColor = it.disabledColors?.borderColor
                )
            }
    }

    /**
     * An image counts only when its URL is present. A null media or a null URL gives no
     * ImageDefinition.
     */
    private fun buildImageDefinition(image: MediaDTO?): ImageDefinition? {
        return image?.url?.let {
            ImageDefinition(it)
        }
    }

    /**
     * All three DAOs need a non-null documentId, so a missing id returns null and the entry is
     * dropped later by mapNotNull. The anonymous orchestrator never treats a document as expired.
     * Whether a module shows depends only on the app version range read from the card data.
     */
    private fun buildOrchestrator(dto: WeldeRelConfigEntryDto): DashOrchestrator<WeldeRelCardDto>? {
        val publicDb = buildPublicDb(dto.documentId)
        val semiPrivateDB = buildSemiPrivateDb(dto.documentId)
        val privateDB = buildPrivateDb(dto.documentId)

        return if (publicDb == null || semiPrivateDB == null || privateDB == null) {
            null
        } else {
            val compositeDao = CompositeDao(publicDb, semiPrivateDB, privateDB)

            object : DashOrchestrator<WeldeRelCardDto>(
                compositeDao, weldeRelManager, null, dto.id
            ) {
                override fun isDocumentExpired(data: WeldeRelCardDto?): Boolean = false

                override fun shouldShowModule(data: WeldeRelCardDto?): Boolean {

                    // With null data, both bounds are null. How isAppVersionInRange treats null
                    // bounds decides whether the module shows.
                    val minVersion = data?.module?.minAppVersion
                    val maxVersion = data?.module?.maxAppVersion
                    return appVersionUtils.isAppVersionInRange(minVersion, maxVersion)
                }
            }
        }
    }

    /**
     * The private DAO uses the DASH_SECURE channel looked up on the public database, plus
     * weldeRelConfig as its hasher. The one positional argument is passed as null.
     */
    private fun buildPrivateDb(documentId: String?): PrivateDao<WeldeRelCardDto>? =
        documentId?.let {
            PrivateDao(
                documentID = it,
                channel = publicDB.getCBChannelByName(CbChannel.Name.DASH_SECURE),
                clazz = WeldeRelCardDto::class.java,
                cbManager = dbManager,
                hasher = weldeRelConfig,
                null,
                cbAuthStorage = cbAuthStorage,
            )
        }

    private fun buildPublicDb(documentId: String?): PublicDao<WeldeRelCardDto>? {
        return documentId?.let {
            PublicDao(
                cbDb = publicDB,
                channel = publicDB.getCBChannelByName(CbChannel.Name.DASH_SECURE),
                documentID = documentId,
                clazz = WeldeRelCardDto::class.java,
            )
        }
    }

    /**
     * The semi-private DAO reads from the semi-private database and is keyed by this install's
     * instance id. Its channel is still looked up on the public database.
     */
    private fun buildSemiPrivateDb(documentId: String?): SemiPrivateDao<WeldeRelCardDto>? {
        return documentId?.let {
            SemiPrivateDao(
                installationId = appInstanceIdProvider.provide(),
                cbDb = semiPrivateDB,
                channel = publicDB.getCBChannelByName(CbChannel.Name.DASH_SECURE),
                documentID = documentId,
                clazz = WeldeRelCardDto::class.java
            )
        }
    }

    /**
     * A missing orderingId becomes "". darkMode is on only when the module says true explicitly,
     * so null means off.
     */
    private fun buildShowcaseBanner(
        model: WeldeRelCardModuleDto
    ): ShowcaseBannerCardItem {
        return ShowcaseBannerCardItem(
            module = CardItem.Module.DYNAMIC_ID,
            orderingId = model.orderingId ?: "",
            title = buildText(model.title),
            subtitle = buildText(model.subtitle),
            image = buildImageDefinition(model.image),
            backgroundColor = model.backgroundColor,
            primaryCta = buildCta(model.primaryCta, model.orderingId),
            secondaryCta = buildCta(model.secondaryCta, model.orderingId),
            moduleCta = buildCta(model.moduleCta, model.orderingId),
            darkMode = model.darkMode == true,
            analyticsListValue = model.analyticsListValue
        )
    }

    /**
     * Same mapping as the showcase banner, but without background color or dark mode.
     */
    private fun buildShowcaseLarge(
        model: WeldeRelCardModuleDto
    ): ShowcaseBaseCardItem {
        return ShowcaseBaseCardItem(
            module = CardItem.Module.DYNAMIC_ID,
            orderingId = model.orderingId ?: "",
            title = buildText(model.title),
            subtitle = buildText(model.subtitle),
            image = buildImageDefinition(model.image),
            primaryCta = buildCta(model.primaryCta, model.orderingId),
            secondaryCta = buildCta(model.secondaryCta, model.orderingId),
            moduleCta = buildCta(model.moduleCta, model.orderingId),
            analyticsListValue = model.analyticsListValue
        )
    }

    /**
     * Needs a non-empty orderingId, description text and image URL, or it returns null and the
     * listener deletes the card. The description is used as the title, and the module id is fixed
     * to PREMIER_PASS_BANNER.
     */
    private fun buildShowcaseLargeVariant(
        model: WeldeRelCardModuleDto
    ): MultiSinglePassBannerCardItem? {
        return if (model.orderingId.isNullOrEmpty() ||
            model.description?.text.isNullOrEmpty() ||
            model.image?.url.isNullOrEmpty()
        ) {
            null
        } else
            MultiSinglePassBannerCardItem(
                module = CardItem.Module.PREMIER_PASS_BANNER,
                orderingId = model.orderingId,
                title = buildText(model.description),
                image = buildImageDefinition(model.image),
                accessibilityContentDescription = model.description?.accessibility,
                gradientColor = model.gradientColor.toColorUI(),
                backgroundImage = buildImageDefinition(model.backgroundImage),
                primaryCta = buildCta(model.primaryCta, model.orderingId),
                secondaryCta = buildCta(model.secondaryCta, model.orderingId),
                moduleCta = buildCta(model.moduleCta, model.orderingId),
                analyticsListValue = model.analyticsListValue
            )
    }

    /**
     * Returns right away; listeners are cleared later on the executor. Each orchestrator has its
     * listeners cleared before it leaves the list. If any step throws, the list is replaced
     * outright and the error is reported.
     */
    private fun clearOrchestrators() {
        coroutineScope.launch {
            synchronized(orchestrators) {
                runCatching {
                    val iterator = orchestrators.iterator()
                    while (iterator.hasNext()) {
                        val orchestrator = iterator.next()
                        orchestrator.clearListeners()
                        iterator.remove()
                    }
                }.onFailure {
                    orchestrators = Collections.synchronizedList(mutableListOf())
                    crashHelper.recordHandledException(
                        Exception(
                            ERROR_CLEAN_MESSAGE,
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Formats an index and the module's analyticsListValue as "index:value". For example, 2 and
     * "hero" give "2:hero".
     */
    private fun ctaSList1(i: Int, module: ModuleDTO): String? {
        return "$i:${module.analyticsListValue}"
    }

    /**
     * Only the first result's config is used. A null or empty config does nothing. An entry whose
     * build throws or returns null is skipped. All built orchestrators join the list before any
     * onInit runs, and one that fails onInit is reported and removed. Locking the list here is
     * reentrant when the caller already holds it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun initListenerOrchestrator(
        result: ConfigResults<WeldeRelConfigDto>,
        orchestratorListener: ((WeldeRelCardDto?, String?) -> Unit),
        orchestratorRemoveListener: ((WeldeRelCardDto?) -> Unit)
    ) {
        result.firstOrNull()
            ?.config
            ?.takeUnless { it.isEmpty() }
            ?.mapNotNull { entry ->
                runCatching { buildOrchestrator(entry) }.getOrNull()
            }
            ?.also {
                synchronized(orchestrators) {
                    orchestrators.addAll(it)
                }
            }
            ?.forEach { orchestrator ->
                runCatching {
                    orchestrator.onInit(orchestratorListener, orchestratorRemoveListener)
                }.onFailure {
                    crashHelper.recordHandledException(Exception(ERROR_INIT_MESSAGE, it))
                    synchronized(orchestrators) {
                        orchestrators.remove(orchestrator)
                    }
                }
            }
    }

    /**
     * Each refresh clears old orchestrators, then subscribes to the latest config. Every emission
     * rebuilds the listeners and orchestrators from scratch, and the listeners write into this
     * call's writer.
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        clearOrchestrators()
        // Ordering ids that currently have a card in this refresh. The set is shared by all
        // listener calls, which may run on several executor threads.
        val modulesToKeep = ConcurrentHashMap.newKeySet<String>()
        var copyOfModules = emptyList<String>()
        // A null result means nothing is subscribed and no cards are built.
        val liveData = weldeRelConfigPublicDao.latest()

        liveData?.subscribe { config: ConfigResults<WeldeRelConfigDto>? ->
            coroutineScope.launch {
                // Upserts a card when building succeeds. When building returns null, it forgets
                // the id and deletes that card. It then passes a snapshot of the kept ids to
                // deleteCardItemsByGroupId. Example: kept {a,b}, and b's build returns null: b is
                // deleted and the call gets [a].
                val orchestratorListener: (WeldeRelCardDto?, String?) -> Unit = { data, _ ->
                    data?.module?.orderingId?.also {
                        val module = data.module!!
                        val orderingId = module.orderingId!!
                        buildCardItem(module)?.also { cardItem ->
                            modulesToKeep.add(orderingId)
                            writer.upsert(cardItem = cardItem)
                        } ?: run {
                            modulesToKeep.remove(orderingId)
                            writer.delete(itemId = orderingId)
                        }
                    }

                    copyOfModules = synchronized(modulesToKeep) {
                        modulesToKeep.toList()
                    }

                    deleteCardItemsByGroupId(writer, copyOfModules)
                }

                // Drops the card of removed data, but only when the data has a non-empty
                // orderingId.
                val orchestratorRemoveListener: (WeldeRelCardDto?) -> Unit = { data ->
                    data?.module?.orderingId?.takeUnless { it.isEmpty() }?.also {
                        modulesToKeep.remove(it)
                        writer.delete(itemId = it)
                    }
                }

                //avoid concurrent calls of initListenerOrchestrator
                synchronized(orchestrators) {
                    // Clears the previous emission's listeners first so they stop writing cards.
                    // Each clearListeners is wrapped on its own so one failure does not skip the
                    // rest.
                    orchestrators.forEach { o -> runCatching { o.clearListeners() } }
                    orchestrators.clear()
                    runCatching {
                        initListenerOrchestrator(
                            result = config!!,
                            orchestratorListener = orchestratorListener,
                            orchestratorRemoveListener = orchestratorRemoveListener
                        )
                    }.onFailure {
                        // A failed init, including a null config hitting config!!, discards any
                        // partly built orchestrators. It then retries once with whatever latest()
                        // returns now, and only reports the error if that is null or also fails.
                        orchestrators.forEach { o -> runCatching { o.clearListeners() } }
                        orchestrators.clear()
                        val lastSyncConfigs = weldeRelConfigPublicDao.latest()
                        if (lastSyncConfigs == null) {
                            crashHelper.recordHandledException(
                                Exception(ERROR_INIT_MESSAGE, it)
                            )
                        } else {
                            runCatching {
                                initListenerOrchestrator(
                                    result = lastSyncConfigs,
                                    orchestratorListener = orchestratorListener,
                                    orchestratorRemoveListener = orchestratorRemoveListener
                                )
                            }.onFailure { e ->
                                crashHelper.recordHandledException(
                                    Exception(
                                        ERROR_INIT_MESSAGE,
                                        e
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the base class stop first, then requests an asynchronous clear. Listeners may still
     * fire until that clear runs.
     */
    @Synchronized
    override fun onStopRefresh() {
        super.onStopRefresh()
        clearOrchestrators()
    }

    /**
     * Messages used when wrapping init and clear failures for crash reporting, with the original
     * error as the cause.
     */
    companion object {
        const val ERROR_INIT_MESSAGE = "WeldeRel: error init orchestrator"
        const val ERROR_CLEAN_MESSAGE = "WeldeRel: error cleaning orchestrator"
    }
}
