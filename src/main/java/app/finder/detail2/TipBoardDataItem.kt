/*
 * Holds the text, style flags, link and navigation target for one tip board entry, all set once in
 * the constructor. It is plain data, not an adapter row. Equality, hash and string form cover all
 * eleven fields. identifier is the only mutable field and takes part in equals and hashCode, so it
 * should not change while the item is a key in a hash-based collection.
 */
package app.finder.detail2

import com.evtetec.wdpro.valdelio.NavigationEntry

class TipBoardDataItem {

    val description: String
    /**
     * Required alongside description; every other field may be null.
     */
    val iconOrWaitTimeNumber: String
    val minutesWaitText: String?
    val isTextBold: Boolean?
    val diningMiddleDescription: String?
    val deeplink: String?
    val subtitle: String?
    val isSubtitleBold: Boolean?
    val navigationEntry: NavigationEntry<*>?
    val analyticsActionName: String?
    var identifier: String?

    constructor(
        description: String,
        iconOrWaitTimeNumber: String,
        minutesWaitText: String? = null,
        isTextBold: Boolean? = null,
        diningMiddleDescription: String? = null,
        deeplink: String? = null,
        subtitle: String? = null,
        isSubtitleBold: Boolean? = null,
        navigationEntry: NavigationEntry<*>? = null,
        analyticsActionName: String? = null,
        identifier: String? = null
    ) {
        // Every optional argument defaults to null, so callers may pass only the first two. The
        // nullable Boolean flags therefore have three states: true, false and unset.
        this.description = description
        this.iconOrWaitTimeNumber = iconOrWaitTimeNumber
        this.minutesWaitText = minutesWaitText
        this.isTextBold = isTextBold
        this.diningMiddleDescription = diningMiddleDescription
        this.deeplink = deeplink
        this.subtitle = subtitle
        this.isSubtitleBold = isSubtitleBold
        this.navigationEntry = navigationEntry
        this.analyticsActionName = analyticsActionName
        this.identifier = identifier
    }

    /**
     * The parameter named later is rebound to other. Fields are compared in declaration order, and
     * two nulls count as equal.
     */
    override fun equals(later: Any?): Boolean {
        if (this === later) return true
        if (later !is TipBoardDataItem) return false
        val other = later as TipBoardDataItem
        if (description != other.description) return false
        if (iconOrWaitTimeNumber != other.iconOrWaitTimeNumber) return false
        if (minutesWaitText != other.minutesWaitText) return false
        if (isTextBold != other.isTextBold) return false
        if (diningMiddleDescription != other.diningMiddleDescription) return false
        if (deeplink != other.deeplink) return false
        if (subtitle != other.subtitle) return false
        if (isSubtitleBold != other.isSubtitleBold) return false
        if (navigationEntry != other.navigationEntry) return false
        if (analyticsActionName != other.analyticsActionName) return false
        if (identifier != other.identifier) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the fields in declaration order, where a null field
        // contributes 0. After two steps the value is 31*hash(description) +
        // hash(iconOrWaitTimeNumber).
        var result = description.hashCode()
        result = 31 * result + iconOrWaitTimeNumber.hashCode()
        result = 31 * result + (minutesWaitText?.hashCode() ?: 0)
        result = 31 * result + (isTextBold?.hashCode() ?: 0)
        result = 31 * result + (diningMiddleDescription?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (isSubtitleBold?.hashCode() ?: 0)
        result = 31 * result + (navigationEntry?.hashCode() ?: 0)
        result = 31 * result + (analyticsActionName?.hashCode() ?: 0)
        // identifier is nullable, and Kotlin's hashCode extension on a nullable receiver returns 0
        // for null. This keeps the step in line with the ?: 0 form above.
        result = 31 * result + identifier.hashCode()
        return result
    }

    override fun toString(): String {
        // Names every field, and null fields print as "null".
        return "TipBoardDataItem(description=$description, iconOrWaitTimeNumber=$iconOrWaitTimeNumber, minutesWaitText=$minutesWaitText, isTextBold=$isTextBold, diningMiddleDescription=$diningMiddleDescription, deeplink=$deeplink, subtitle=$subtitle, isSubtitleBold=$isSubtitleBold, navigationEntry=$navigationEntry, analyticsActionName=$analyticsActionName, identifier=$identifier)"
    }
}
