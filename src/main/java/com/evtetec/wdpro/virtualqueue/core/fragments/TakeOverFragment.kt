/*
 * Shows a full-screen takeover for a party whose virtual-queue position is summoned, with the
 * party list, a return-by subtitle, call-to-action buttons and a hero animation or image. Data
 * comes either from a TakeOverGuests held in the fragment arguments or from a positions request
 * whose result reaches onGetPositions through an Otto subscription. Both paths end in showGuests,
 * which sets guestsLoaded so a recreated view is redrawn from the held state instead of being
 * requested again. showGuests then calls setupCTAButtons and setupHero, and every themed lookup is
 * keyed by contentId, so contentId must be set before any text is applied.
 */
package com.evtetec.wdpro.virtualqueue.core.fragments

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueBaseFragment
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueComponentProvider
import com.evtetec.wdpro.virtualqueue.core.interfaces.VirtualQueueNavigationEntriesProvider
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetPositionsEvent
import com.evtetec.wdpro.virtualqueue.service.model.LinkedGuest
import com.evtetec.wdpro.virtualqueue.service.model.Position
import com.evtetec.wdpro.virtualqueue.service.model.PositionsResponseStatus
import com.evtetec.wdpro.virtualqueue.service.model.Queue
import com.evtetec.wdpro.virtualqueue.themer.VQIconType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VQUrlType
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils
import com.evtetec.wdpro.virtualqueue.ui.common.LottieFlow
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyListAdapter
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.vq_fragment_takeover.*

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Named

class TakeOverFragment : VirtualQueueBaseFragment() {

    /**
     * Starts as an empty holder so its fields are never null before data arrives; it is replaced
     * by the arguments' data or by the result of onGetPositions.
     */
    private var takeoverGuests: TakeOverGuests = TakeOverGuests(listOf(), Position(), Queue())
    private var contentId: String = ""
    /**
     * Set only by showGuests and kept across view recreation while this instance lives, which lets
     * onViewCreated skip a second positions request.
     */
    private var guestsLoaded = false

    @Inject
    lateinit var virtualQueueAnalytics: VirtualQueueAnalytics

    @Inject
    lateinit var myDayUtils: MyDayUtils

    @Inject
    lateinit var navigationEntriesProvider: VirtualQueueNavigationEntriesProvider

    @Inject
    lateinit var picassoUtils: PicassoUtils

    @Inject
    lateinit var virtualQueueManager: VirtualQueueManager

    /**
     * Only its x is read, in setupHero, as the width from which the hero heights are derived.
     */
    @Inject
    @field:Named("ScreenSize")
    internal lateinit var screenSize: Point

    @Inject
    lateinit var parkAppConfiguration: ParkAppConfiguration

    override fun inject(provider: VirtualQueueComponentProvider) {
        super.inject(provider)
        provider.virtualQueueComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // hide the snowball header
        activityActions.header?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.vq_fragment_takeover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a value of another type, fall back to an empty holder with no
        // guests.
        val takeoverGuests = arguments?.getSerializable(PARTY_GUESTS_EXTRA) as? TakeOverGuests ?: TakeOverGuests(
                listOf(), Position(), Queue()
        )
        // Argument data is taken only before the first load, so data already loaded, which may
        // have come from the network, is not overwritten by the arguments.
        if (!guestsLoaded) {
            this.takeoverGuests = takeoverGuests
        }
        // Read from the argument copy rather than this.takeoverGuests, so contentId stays tied to
        // the arguments' queue even after onGetPositions replaces the held data.
        contentId = takeoverGuests.queue.contentId

        activityActions.header?.toolbar?.navigationIcon = null

        loader.setMessage(vqThemer.getString(VQStringType.TakeoverLoading, contentId))
        takeOverTitle.text = vqThemer.getString(VQStringType.TakeoverTitle, contentId)
        secondaryCTAButton.text = vqThemer.getString(VQStringType.TakeoverGetDirectionsCta, contentId)

        // Guests carried in the arguments are shown at once. Because showGuests sets guestsLoaded,
        // the check below then skips the network request.
        if (guestsLoaded || this.takeoverGuests.guests.isNotEmpty()) {
            showGuests()
        }

        if (!guestsLoaded) {
            loadGuests()
        }
    }

    /**
     * Records the takeover load for analytics, swaps the loader for the content, and builds the
     * party list, subtitle, buttons and hero from the current takeoverGuests.
     */
    private fun showGuests() {
        virtualQueueAnalytics.trackTakeoverLoad(this::class.java.simpleName, takeoverGuests.position, takeoverGuests.queue, takeoverGuests.guests)
        guestsLoaded = true
        loader.visibility = View.GONE
        scroller.visibility = View.VISIBLE
        // Initialize recyclerView
        val linkedGuests = PartyListAdapter(requireContext(), vqThemer)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        groupList.layoutManager = layoutManager
        groupList.adapter = linkedGuests
        // Guest ids are taken from the already sorted guests, so ids and guests stay in the same
        // order.
        linkedGuests.setParty(takeoverGuests.guests.map { it.guestId }, takeoverGuests.guests)

        partyTitle.text = vqThemer.getString(VQStringType.TakeoverPartyHeader, mapOf("partySize" to
                takeoverGuests.guests.size), contentId)

        partyTitle.contentDescription = vqThemer.getString(VQStringType.TakeoverPartyHeaderAccessibility, mapOf("partySize" to
                takeoverGuests.guests.size), contentId)

        // A blank expiresAt selects the "anytime" text. Otherwise the expiry is formatted and put
        // into the "return by" text with the queue name.
        takeOverSubTitle.text = if (takeoverGuests.position.expiresAt.isBlank()) {
            vqThemer.getString(VQStringType.TakeoverReturnToExperienceAnytime, mapOf(
                    "experience" to takeoverGuests.queue.name
            ), contentId)
        } else {
            vqThemer.getString(VQStringType.TakeoverReturnToExperienceBy, mapOf(
                    "experience" to takeoverGuests.queue.name,
                    "time" to myDayUtils.formatDisplayableTime(takeoverGuests.position.expiresAt)
            ), contentId)
        }

        // Looked up with the contentId field, unlike the WDW branch below, which uses the passed
        // queue's contentId.
        val facilityId = vqThemer.getString(VQStringType.PositionFacilityId, contentId)

        // setup secondary cta button which goes to venue map as a "get directions" type
        secondaryCTAButton.setOnClickListener {
            // Tracks the press before navigating. In the WDW redeem-barcode case setupCTAButtons
            // replaces this listener with an equivalent one.
            virtualQueueAnalytics.trackTakeoverButton(takeoverGuests.position, takeoverGuests.queue, takeoverGuests.guests, true)
            activityActions.navigateTo(navigationEntriesProvider.getWayFindingNavigationEntry(requireContext(),
                    facilityId, false))
        }

        // setup primary CTA button (if needed)
        setupCTAButtons(takeoverGuests.position, takeoverGuests.queue)

        // setup header image/animation
        setupHero()
    }

    /**
     * Chooses the buttons by destination code. Under DLR the redeem button shows only when
     * summoned and the directions button is always hidden. Under WDW, a summoned position with
     * showRedeemBarcode gets redeem plus directions, a summoned position without it gets
     * directions as the primary button, and an unsummoned one gets neither. Any other code hides
     * both buttons.
     */
    private fun setupCTAButtons(position: Position, queue: Queue) {
        when (parkAppConfiguration.destinationCode) {
            "DLR" -> {
                primaryCTAButton.text = vqThemer.getString(VQStringType.TakeoverEntryCodeCta, queue.contentId)
                primaryCTAButton.visibility = View.GONE

                if (position.isSummoned) {
                    primaryCTAButton.visibility = View.VISIBLE
                }
                primaryCTAButton.setOnClickListener {
                    // The listener reads the takeoverGuests field when tapped, not the parameters,
                    // so it uses whatever data is held at that moment.
                    activityActions.navigateTo(RedeemFragment.navigationEntry(requireActivity() as Context, takeoverGuests.position, takeoverGuests.guests, takeoverGuests.queue))
                }
                secondaryCTAButton.visibility = View.GONE
            }
            "WDW" -> {
                // WDW if summoned, follow cms configs for guidance
                if (position.isSummoned) {
                    if (queue.showRedeemBarcode) {
                        // primary cta button + secondary get directions button
                        primaryCTAButton.text = vqThemer.getString(VQStringType.TakeoverEntryCodeCta, queue.contentId)
                        primaryCTAButton.visibility = View.VISIBLE
                        primaryCTAButton.setOnClickListener {
                            activityActions.navigateTo(RedeemFragment.navigationEntry(requireActivity() as Context, takeoverGuests.position, takeoverGuests.guests, takeoverGuests.queue))
                        }
                        secondaryCTAButton.text = vqThemer.getString(VQStringType.TakeoverGetDirectionsCta, queue.contentId)
                        // Directions are offered only when the queue has a non-blank
                        // externalDefinitionId. The same rule applies when directions take the
                        // primary slot below.
                        secondaryCTAButton.visibility = if (queue.externalDefinitionId.isNotBlank()) View.VISIBLE else View.GONE
                        val facilityId = vqThemer.getString(VQStringType.PositionFacilityId, queue.contentId)
                        secondaryCTAButton.setOnClickListener {
                            virtualQueueAnalytics.trackTakeoverButton(takeoverGuests.position, takeoverGuests.queue, takeoverGuests.guests, true)
                            activityActions.navigateTo(navigationEntriesProvider.getWayFindingNavigationEntry(requireContext(), facilityId, false))
                        }
                    } else {
                        // primary cta - get directions + secondary cta hidden
                        primaryCTAButton.text = vqThemer.getString(VQStringType.TakeoverGetDirectionsCta, queue.contentId)
                        primaryCTAButton.visibility = if (queue.externalDefinitionId.isNotBlank()) View.VISIBLE else View.GONE
                        val facilityId = vqThemer.getString(VQStringType.PositionFacilityId, queue.contentId)
                        primaryCTAButton.setOnClickListener {
                            virtualQueueAnalytics.trackTakeoverButton(takeoverGuests.position, takeoverGuests.queue, takeoverGuests.guests, true)
                            activityActions.navigateTo(navigationEntriesProvider.getWayFindingNavigationEntry(requireContext(), facilityId, false))
                        }
                        secondaryCTAButton.visibility = View.GONE
                    }
                } else {
                    // Hide both
                    primaryCTAButton.visibility = View.GONE
                    // Not summoned: this also hides the directions button that showGuests set up.
                    secondaryCTAButton.visibility = View.GONE
                }
            }
            else -> {
                // Hide both
                primaryCTAButton.visibility = View.GONE
                secondaryCTAButton.visibility = View.GONE
            }
        }
    }

    /**
     * Sizes the hero views from the screen width, then prefers a Lottie animation over a static
     * image. If neither URL is set, nothing is loaded and the placeholder icon stays.
     */
    private fun setupHero() {
        // For a width of 1080 this gives 1080 × 0.28125 = 303.75, truncated to 303.
        val animHeight = (screenSize.x * 0.28125f).toInt() // half of a 16:9 height
        heroAnimation.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                animHeight
        )
        // For a width of 1080 this gives 1080 × 0.5625 = 607.5, truncated to 607.
        val imageHeight = (screenSize.x * (9f / 16f)).toInt() // 16:9 aspect
        heroImage.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imageHeight
        )
        // The placeholder is given the image's own LayoutParams object, so both share one size.
        heroPlaceholder.layoutParams = heroImage.layoutParams
        heroPlaceholder.text = vqThemer.getPeptasiaIcon(VQIconType.TakeoverHeroPlaceholderIcon, contentId)
        val animUrl = vqThemer.getUrl(VQUrlType.TakeoverHeroAnimUrl, contentId= contentId)
        val loopAnimUrl = vqThemer.getUrl(VQUrlType.TakeoverHeroLoopAnimUrl, contentId= contentId)
        val imageUrl = vqThemer.getUrl(VQUrlType.TakeoverHeroImageUrl, contentId= contentId)
        // With both animation URLs set, the intro plays first and then the loop repeats. With only
        // the loop URL, it is the sole and last animation, so it repeats from the start.
        if (animUrl.isNotBlank() || loopAnimUrl.isNotBlank()) {
            val flow = LottieFlow(requireContext(), picassoUtils, heroAnimation, heroPlaceholder)
            if (animUrl.isNotBlank()) {
                flow.addAnimation(animUrl)
            }
            if (loopAnimUrl.isNotBlank()) {
                flow.addAnimation(loopAnimUrl)
                flow.setLoopLastAnimation(true)
            }
            flow.start()
        } else if (imageUrl.isNotBlank()) {
            picassoUtils.loadImage(imageUrl, heroImage, heroPlaceholder)
        }
    }

    /**
     * The request result comes back later through onGetPositions. The loader shown here is hidden
     * there, whatever the outcome.
     */
    private fun loadGuests() {
        loader.visibility = View.VISIBLE
        virtualQueueManager.getPositions()
    }

    /**
     * Any failure shows the error views and keeps the current data. On success, it refreshes the
     * theme documents for every returned queue and builds the takeover from the first summoned
     * position.
     */
    @Subscribe
    fun onGetPositions(event: GetPositionsEvent) {
        loader.visibility = View.GONE
        val getPositionsResponse = event.payload
        if (!event.isSuccess || getPositionsResponse == null ||
                getPositionsResponse.responseStatus != PositionsResponseStatus.OK) {
            errorLoading.visibility = View.VISIBLE
            errorTitle.text = vqThemer.getString(VQStringType.TakeoverLoadingErrorTitle, contentId)
            errorDetail.text = vqThemer.getString(VQStringType.TakeoverLoadingErrorDetail, contentId)
            return
        }
        // refresh the theme content
        vqThemer.refreshDocuments(getPositionsResponse.queues.map { it.contentId })

        // find the summoned position if any
        val position = getPositionsResponse.positions.firstOrNull { it.isSummoned } ?: return
        // refresh the theme queue for the summoning position
        getPositionsResponse.queues.firstOrNull { it.queueId == position.queueId }?.let {
            // Points the themer at the summoned position's queue content, if that queue is in the
            // response.
            vqThemer.setCurrentQueueContent(it.contentId)
        }
        // set the takeover guests
        val guests = getPositionsResponse.guests.filter { position.guestIds.contains(it.guestId) }
        // Only guests whose ids are listed on the summoned position are kept. A queue missing from
        // the response falls back to an empty Queue.
        takeoverGuests = TakeOverGuests(
                guests,
                position,
                getPositionsResponse.getQueueById(position.queueId) ?: Queue()
        )
        showGuests()
    }

    /**
     * Holds the takeover guests, sorted, together with their position and queue.
     */
    private class TakeOverGuests(allGuests: List<LinkedGuest>, val position: Position, val queue: Queue)
        : Serializable {
        /**
         * Sorted once at construction with the shared comparator, so every use of guests,
         * including the party list, sees the same order.
         */
        val guests = allGuests.sortedWith(LinkedGuestUtils.sortComparator)
    }

    companion object {
        /**
         * Bundle key read in onViewCreated for the serialized TakeOverGuests.
         */
        private const val PARTY_GUESTS_EXTRA = "party_guests"
        /**
         * Stores the caller's bundle unchanged as the arguments. Guests are shown at once only if
         * that bundle carries a TakeOverGuests under PARTY_GUESTS_EXTRA.
         */
        fun newInstance(data: Bundle): TakeOverFragment {
            val fragment = TakeOverFragment()
            fragment.arguments = data
            return fragment
        }
    }

}
