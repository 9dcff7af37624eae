/*
 * Models tracking payloads for MyDay banners and cards as a sealed family of four variants, each
 * holding its own private fields. The three data-bearing variants define value equality by hand.
 * equals compares every field in turn, hashCode folds the same fields with the 31-multiplier
 * scheme so equal objects hash alike, and toString lists them. Their lateinit fields must be
 * assigned before any of these three methods runs, since reading an unset one throws
 * UninitializedPropertyAccessException.
 */
package myday

import app.itinerary2.BookingCallToAction
import app.ui.utils.ItineraryStatus
import java.util.Date

sealed class BannerTrackingContent {
    /**
     * Carries no fields and does not override equals, so two instances are equal only when they
     * are the same object.
     */
    class UnknownBannerTrackingContent protected constructor() : BannerTrackingContent()

    /**
     * Bundle banner payload keyed by a LightningLaneActionType state. Non-null fields are
     * lateinit, nullable ones default to null and numbers to zero.
     */
    class BundleBannerTrackingContent protected constructor() : BannerTrackingContent() {
        /**
         * Must be set before equals, hashCode or toString, all of which read it.
         */
        private lateinit var state: BookingCallToAction.LightningLaneActionType
        private var isDayOf: Boolean = false
        private var orderIndex: Int = 0
        private var subOrderIndex: Int = 0
        private var isOnboarded: Boolean = false

        /**
         * Unlike RACardTrackingContent's nullable date, this one is lateinit, so hashing an
         * instance without it throws.
         */
        private lateinit var selectedDate: Date
        private var selectedPark: String? = null
        private var facilityName: String? = null
        private var oneSourceID: String? = null
        private lateinit var moduleTitle: String
        private lateinit var mustDo: String
        private lateinit var entitlement: String

        private var parkName: String? = null
        private var productContentId: String? = null

        /**
         * Checks identity, then type, then each field, returning false at the first field that
         * differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BundleBannerTrackingContent) return false

            if (state != other.state) return false
            if (isDayOf != other.isDayOf) return false
            if (orderIndex != other.orderIndex) return false
            if (subOrderIndex != other.subOrderIndex) return false
            if (isOnboarded != other.isOnboarded) return false
            // Date equality compares the millisecond instant, so two dates on the same day at
            // different times are unequal.
            if (selectedDate != other.selectedDate) return false
            if (selectedPark != other.selectedPark) return false
            if (facilityName != other.facilityName) return false
            if (oneSourceID != other.oneSourceID) return false
            if (moduleTitle != other.moduleTitle) return false
            if (mustDo != other.mustDo) return false
            if (entitlement != other.entitlement) return false
            if (parkName != other.parkName) return false
            if (productContentId != other.productContentId) return false

            return true
        }

        /**
         * Each step multiplies the running value by 31 and adds the next field's hash; booleans
         * add 1 or 0. For example, with a state hash of 5 and isDayOf true, the value after two
         * steps is 31*5+1 = 156.
         */
        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + (if (isDayOf) 1 else 0)
            result = 31 * result + orderIndex.hashCode()
            result = 31 * result + subOrderIndex.hashCode()
            result = 31 * result + (if (isOnboarded) 1 else 0)
            result = 31 * result + selectedDate.hashCode()
            // A null string adds 0, consistent with equals treating two nulls as equal.
            result = 31 * result + (selectedPark?.hashCode() ?: 0)
            result = 31 * result + (facilityName?.hashCode() ?: 0)
            result = 31 * result + (oneSourceID?.hashCode() ?: 0)
            result = 31 * result + moduleTitle.hashCode()
            result = 31 * result + mustDo.hashCode()
            result = 31 * result + entitlement.hashCode()
            result = 31 * result + (parkName?.hashCode() ?: 0)
            result = 31 * result + (productContentId?.hashCode() ?: 0)
            return result
        }

        /**
         * Fails with UninitializedPropertyAccessException if any lateinit field is still unset.
         */
        override fun toString(): String {
            return "BundleBannerTrackingContent(state=$state, isDayOf=$isDayOf, orderIndex=$orderIndex, " +
                "subOrderIndex=$subOrderIndex, isOnboarded=$isOnboarded, selectedDate=$selectedDate, " +
                "selectedPark=$selectedPark, facilityName=$facilityName, oneSourceID=$oneSourceID, " +
                "moduleTitle=$moduleTitle, mustDo=$mustDo, entitlement=$entitlement, parkName=$parkName, " +
                "productContentId=$productContentId)"
        }
    }

    /**
     * Premier banner payload; unlike the bundle variant, its oneSourceID is a required lateinit
     * string.
     */
    class PremierBannerTrackingContent protected constructor() : BannerTrackingContent() {
        private var orderIndex: Int = 0
        private lateinit var type: String
        private lateinit var moduleTitle: String
        private var subOrderIndex: Int = 0
        private lateinit var oneSourceID: String
        private lateinit var section: String
        private lateinit var entitlement: String
        private lateinit var selectedDate: Date
        private var selectedPark: String? = null
        private var productContentId: String? = null

        /**
         * Compares the same ten fields that hashCode folds, so the equals/hashCode contract holds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PremierBannerTrackingContent) return false

            if (orderIndex != other.orderIndex) return false
            if (type != other.type) return false
            if (moduleTitle != other.moduleTitle) return false
            if (subOrderIndex != other.subOrderIndex) return false
            if (oneSourceID != other.oneSourceID) return false
            if (section != other.section) return false
            if (entitlement != other.entitlement) return false
            if (selectedDate != other.selectedDate) return false
            if (selectedPark != other.selectedPark) return false
            if (productContentId != other.productContentId) return false

            return true
        }

        /**
         * Starts from orderIndex, whose Int hash is the value itself. So orderIndex 2 with a type
         * hash of 7 gives 31*2+7 = 69 after two steps.
         */
        override fun hashCode(): Int {
            var result = orderIndex.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + moduleTitle.hashCode()
            result = 31 * result + subOrderIndex.hashCode()
            result = 31 * result + oneSourceID.hashCode()
            result = 31 * result + section.hashCode()
            result = 31 * result + entitlement.hashCode()
            result = 31 * result + selectedDate.hashCode()
            result = 31 * result + (selectedPark?.hashCode() ?: 0)
            result = 31 * result + (productContentId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PremierBannerTrackingContent(orderIndex=$orderIndex, type=$type, moduleTitle=$moduleTitle, " +
                "subOrderIndex=$subOrderIndex, oneSourceID=$oneSourceID, section=$section, " +
                "entitlement=$entitlement, selectedDate=$selectedDate, selectedPark=$selectedPark, " +
                "productContentId=$productContentId)"
        }
    }

    /**
     * Card payload in which only selectedPark and partySizeMakeup are lateinit; every other field
     * is nullable or numeric.
     */
    class RACardTrackingContent protected constructor() : BannerTrackingContent() {
        private lateinit var selectedPark: String
        private var selectedDate: Date? = null
        private var orderIndex: Int = 0
        private var subOrderIndex: Int = 0
        private var raBullets: Map<String, String>? = null
        /**
         * This nullable Boolean has three states. In equals, null differs from false. In hashCode,
         * null adds 0 while false adds Boolean's own hash.
         */
        private var isOnboarded: Boolean? = null
        private var vqTypeEnum: ItineraryStatus? = null
        private lateinit var partySizeMakeup: String
        private var recommendedActivityType: String? = null
        private var productContentId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RACardTrackingContent) return false

            if (selectedPark != other.selectedPark) return false
            if (selectedDate != other.selectedDate) return false
            if (orderIndex != other.orderIndex) return false
            if (subOrderIndex != other.subOrderIndex) return false
            // Maps compare by content, so bullets with the same key-value pairs match regardless
            // of insertion order.
            if (raBullets != other.raBullets) return false
            if (isOnboarded != other.isOnboarded) return false
            if (vqTypeEnum != other.vqTypeEnum) return false
            if (partySizeMakeup != other.partySizeMakeup) return false
            if (recommendedActivityType != other.recommendedActivityType) return false
            if (productContentId != other.productContentId) return false

            return true
        }

        /**
         * Begins with selectedPark, a field that must be set; nullable fields add 0 when null.
         */
        override fun hashCode(): Int {
            var result = selectedPark.hashCode()
            result = 31 * result + (selectedDate?.hashCode() ?: 0)
            result = 31 * result + orderIndex.hashCode()
            result = 31 * result + subOrderIndex.hashCode()
            result = 31 * result + (raBullets?.hashCode() ?: 0)
            result = 31 * result + (isOnboarded?.hashCode() ?: 0)
            result = 31 * result + (vqTypeEnum?.hashCode() ?: 0)
            result = 31 * result + partySizeMakeup.hashCode()
            result = 31 * result + (recommendedActivityType?.hashCode() ?: 0)
            result = 31 * result + (productContentId?.hashCode() ?: 0)
            return result
        }

        /**
         * Null fields print as null, but an unset lateinit field throws instead.
         */
        override fun toString(): String {
            return "RACardTrackingContent(selectedPark=$selectedPark, selectedDate=$selectedDate, " +
                "orderIndex=$orderIndex, subOrderIndex=$subOrderIndex, raBullets=$raBullets, " +
                "isOnboarded=$isOnboarded, vqTypeEnum=$vqTypeEnum, partySizeMakeup=$partySizeMakeup, " +
                "recommendedActivityType=$recommendedActivityType, productContentId=$productContentId)"
        }
    }
}
