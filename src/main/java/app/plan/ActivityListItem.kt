/*
 * Holds everything one card in a plan list shows, as a mutable set of nullable fields that callers
 * fill in after construction, and tells a diffing list adapter how to compare two cards. Identity
 * rests on id alone through isTheSameAs, while compareContentTo treats two cards as unchanged only
 * when every other field matches. The class is Serializable, so its fields go through Java
 * serialization, except itineraryItem, which is transient. shortName derives a display name from
 * name each time it is read.
 */
package app.plan

import android.text.Spannable
import android.text.Spanned
import app.cards2.CardActionType
import app.itinerary.ItineraryItem2
import app.itinerary2.BookingCallToAction
import app.itinerary2.PremierBannerData
import app.itinerary2.RecommendedActivityData
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.service.model.itinerary.Guest
import model.TabIcon
import java.io.Serializable
import java.util.Date
import java.util.regex.Pattern

/**
 * Open to subclassing. compareContentTo accepts an ActivityListItem subclass on either side but
 * compares only the fields declared here, so state a subclass adds plays no part in content
 * comparison unless the subclass overrides compareContentTo.
 */
@Suppress("TooManyFunctions")
open class ActivityListItem : MADiffUtilAdapterItem, Serializable {

    /**
     * This is the sole key used by isTheSameAs and the one field compareContentTo skips. Two items
     * whose ids are both null count as the same item.
     */
    var id: String? = null
    var facilityId: String? = null
    var avatarURL: String? = null
    var guestList: List<Guest>? = null
    var name: String? = null
    var itemName: Spannable? = null
    var park: String? = null
    var land: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Defaults to 0 rather than null, like the other Int fields, so an unset value and an explicit
     * 0 compare as equal in compareContentTo.
     */
    var partySize = 0
    /**
     * Java serialization skips this field, so a deserialized copy has it null. If the original's
     * value was set, the copy then differs from it in compareContentTo.
     */
    @Transient
    var itineraryItem: ItineraryItem2? = null
    /**
     * Compared with map equality, so the keys and each TabIcon's equals decide whether a change is
     * noticed.
     */
    var imageData: Map<String, TabIcon>? = null
    var facility: Facility? = null
    var viewingArea: String? = null
    var cuisine: String? = null
    var startTimeHeader: String? = null
    var startTime: String? = null
    var endTimeHeader: String? = null
    var endTime: String? = null
    var recommendedArrivalHeader: String? = null
    var helperHeader: Spannable? = null
    var recommendedArrivalTime: String? = null
    var forecastedWaitTimeHeader: String? = null
    var forecastedWaitTime: String? = null
    var showtimeReservationTimeHeader: String? = null
    var showtimeReservationTime: String? = null
    var progressBarProgress = 0
    var pricePerGuest: String? = null
    var statusTextIcon: Spanned? = null
    var statusDescription: String? = null
    var itemDescription: Spannable? = null
    var primaryCTALabel: String? = null
    var secondaryCTALabel: String? = null
    var activityType: String? = null
    var activityTypeIcon: String? = null
    var bottomDescription: PermissionsAppModule? = null
    var loadingMessage: String? = null
    var itemType: String? = null
    var recommendedActivityType: String? = null
    var recommenderRAActivityContent: RecommendedActivityData? = null
    var recommendedActivityParkId: String? = null

    var cardAccessibilityLabel: String? = null
    var cardAccessibilityHint: String? = null
    var activityTypeAccessibilityLabel: String? = null
    var planDetailsAccessibilityLabel: String? = null
    var guestAvatarAccessibilityLabel: String? = null
    var guestAvatarAccessibilityHint: String? = null
    /**
     * Content comparison uses the list's equals, which compares elements pairwise in order with
     * their own equals. Elements without a value-based equals therefore compare by identity.
     */
    var statuses: List<Any>? = null

    var footers: List<Any>? = null
    var disclaimerPolicyAccessibilityLabel: String? = null
    var ellipsesMenuButtonAccessibilityLabel: String? = null
    var statusImageURL: String? = null
    var analyticsTag: String? = null
    var isExistingPlanItem = false
    var isRecommendedActivityItem = false
    var showRecommendationBackground = false
    var virtualQueueProgressContentId: String? = null
    var virtualQueueProgressState = 0
    var detailsDeepLinkURL: String? = null
    var priorityLevel = 0
    var dashboardImageType: String? = null
    var dashboardImageUrl: String? = null
    /**
     * Open, so a subclass may override it. compareContentTo reads it through the property on both
     * items, so the override's values are what get compared.
     */
    open var analyticsContext: Map<String, String>? = null
    /**
     * There is no accessor here, yet compareContentTo still reads other._submenuTypes, because
     * Kotlin private members are visible to other instances of the same class; the same holds for
     * _metaTier and _viewType.
     */
    private var _submenuTypes: List<CardActionType>? = null
    var hideImage = false
    var heightConsiderationsSelected = false
    var showAccessibilitySelected = false
    private var _metaTier = 0
    var hasWhyThis = false
    var whyThisDescription: String? = null
    var isMustDo = false
    /**
     * Nullable Boolean with three states. In compareContentTo, null, true and false are three
     * different values, so null is not treated as false.
     */
    var hideParkPass: Boolean? = null
    var hideLocationHeader: Boolean? = null
    var hideParkName: Boolean? = null
    var disableItemClick: Boolean? = null

    /**
     * Returned by getViewType and compared in compareContentTo, so two items with equal ids but
     * different view types report changed content.
     */
    private var _viewType = 0
    var thumbnail: MAAssetType? = null
    var bundleBannerContent: BookingCallToAction? = null
    var premierBannerUIContent: PremierBannerData? = null

    /**
     * The part of the name before the first en dash.
     */
    val shortName: String
        get() = Pattern.compile("–", Pattern.LITERAL).split(name!!)[0]


    /**
     * Exposes the private _viewType, which starts at 0, as the adapter view type.
     */
    override fun getViewType(): Int {
        return _viewType
    }

    /**
     * This is an identity check only. It returns true when other is any ActivityListItem,
     * subclasses included, with an equal id, even if the content differs.
     */
    override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
        return other is ActivityListItem && id == other.id
    }

    /**
     * Content check, independent of id. It returns true only when other is an ActivityListItem and
     * each listed field is equal under ==, which calls equals and treats two nulls as equal.
     */
    override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
        if (other is ActivityListItem) {
            // The conditions short-circuit left to right, so the first unequal field ends the
            // check. A field added to the class stays out of this comparison until a line is added
            // here, and until then a change only in that field goes unnoticed.
            if (facilityId == other.facilityId
                    && avatarURL == other.avatarURL
                    && name == other.name
                    && itemName == other.itemName
                    && park == other.park
                    && land == other.land
                    && startDate == other.startDate
                    && endDate == other.endDate
                    && partySize == other.partySize
                    && itineraryItem == other.itineraryItem
                    && facility == other.facility
                    && viewingArea == other.viewingArea
                    && cuisine == other.cuisine
                    && startTimeHeader == other.startTimeHeader
                    && startTime == other.startTime
                    && endTimeHeader == other.endTimeHeader
                    && endTime == other.endTime
                    && recommendedArrivalHeader == other.recommendedArrivalHeader
                    && helperHeader == other.helperHeader
                    && recommendedArrivalTime == other.recommendedArrivalTime
                    && forecastedWaitTimeHeader == other.forecastedWaitTimeHeader
                    && forecastedWaitTime == other.forecastedWaitTime
                    && showtimeReservationTimeHeader == other.showtimeReservationTimeHeader
                    && showtimeReservationTime == other.showtimeReservationTime
                    && progressBarProgress == other.progressBarProgress
                    && pricePerGuest == other.pricePerGuest
                    && statusTextIcon == other.statusTextIcon
                    && statusDescription == other.statusDescription
                    && itemDescription == other.itemDescription
                    && primaryCTALabel == other.primaryCTALabel
                    && secondaryCTALabel == other.secondaryCTALabel
                    && activityType == other.activityType
                    && activityTypeIcon == other.activityTypeIcon
                    && bottomDescription == other.bottomDescription
                    && loadingMessage == other.loadingMessage
                    && itemType == other.itemType
                    && recommendedActivityType == other.recommendedActivityType
                    && recommenderRAActivityContent == other.recommenderRAActivityContent
                    && recommendedActivityParkId == other.recommendedActivityParkId
                    && guestList == other.guestList
                    && cardAccessibilityLabel == other.cardAccessibilityLabel
                    && cardAccessibilityHint == other.cardAccessibilityHint
                    && activityTypeAccessibilityLabel == other.activityTypeAccessibilityLabel
                    && planDetailsAccessibilityLabel == other.planDetailsAccessibilityLabel
                    && guestAvatarAccessibilityLabel == other.guestAvatarAccessibilityLabel
                    && guestAvatarAccessibilityHint == other.guestAvatarAccessibilityHint
                    && statuses == other.statuses
                    && footers == other.footers
                    && disclaimerPolicyAccessibilityLabel == other.disclaimerPolicyAccessibilityLabel
                    && ellipsesMenuButtonAccessibilityLabel == other.ellipsesMenuButtonAccessibilityLabel
                    && statusImageURL == other.statusImageURL
                    && analyticsTag == other.analyticsTag
                    && isExistingPlanItem == other.isExistingPlanItem
                    && isRecommendedActivityItem == other.isRecommendedActivityItem
                    && showRecommendationBackground == other.showRecommendationBackground
                    && virtualQueueProgressContentId == other.virtualQueueProgressContentId
                    && virtualQueueProgressState == other.virtualQueueProgressState
                    && detailsDeepLinkURL == other.detailsDeepLinkURL
                    && priorityLevel == other.priorityLevel
                    && dashboardImageType == other.dashboardImageType
                    && dashboardImageUrl == other.dashboardImageUrl
                    && _submenuTypes == other._submenuTypes
                    && analyticsContext == other.analyticsContext
                    && hideImage == other.hideImage
                    && heightConsiderationsSelected == other.heightConsiderationsSelected
                    && showAccessibilitySelected == other.showAccessibilitySelected
                    && _metaTier == other._metaTier
                    && hasWhyThis == other.hasWhyThis
                    && whyThisDescription == other.whyThisDescription
                    && isMustDo == other.isMustDo
                    && hideParkPass == other.hideParkPass
                    && hideLocationHeader == other.hideLocationHeader
                    && hideParkName == other.hideParkName
                    && disableItemClick == other.disableItemClick
                    && _viewType == other._viewType
                    && thumbnail == other.thumbnail
                    && imageData == other.imageData
                    && bundleBannerContent == other.bundleBannerContent
                    && premierBannerUIContent == other.premierBannerUIContent) {
                return true
            }
        }
        // Reached when other is not an ActivityListItem or when any compared field differs.
        return false
    }
}
