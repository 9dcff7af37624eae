/*
 * Holds the display data for one map list row as a MapPinItemBubble of view type 1, with value
 * equality over every constructor property. equals and hashCode walk the same fields in the same
 * order, treating null as a value of its own that hashes to 0, so the two stay consistent. The
 * lazy module CTA is compared and hashed by its resolved value, so calling either method forces
 * that value to be computed. Four overridden properties are var, so an item's equality and hash
 * can change after it is built.
 */
package finder.map

import java.io.Serializable

/**
 * List Item
 */
class FinderMapListItem(
        override val id: String? = null,
        val name: String? = null,
        val icon: String? = null,
        val thumbnailUrl: String? = null,
        val location: String? = null,
        val status: CharSequence? = null,
        val accessibleStatusString: CharSequence? = null,
        val waitTime: CharSequence? = null,
        val partySize: CharSequence? = null,
        val facilityIcon: CharSequence? = null,
        val facetStatus: CharSequence? = null,
        override var renlaTixIcon : String? = null,
        override var renlaTixLabel: CharSequence? = null,
        override var primaryCta: finder.map.MapPinCTA? = null,
        val secondaryCta: finder.map.MapPinCTA? = null,
        override var moduleCta: Lazy<finder.map.MapPinCTA?>? = null,
        val spot: String? = null,
        val isInMultipleParks: Boolean = false,
        override val sortingKey: String = "",
        val facilityType: String? = null,
        val waitTimeFacility: String? = null
) : MapPinItemBubble(), Serializable {

    /**
     * Returns 1, distinct from HeaderListItem's 2, so code that branches on getViewType can tell a
     * place row from a header row.
     */
    override fun getViewType(): Int = 1

    /**
     * Returns false at the first differing field; CharSequence fields use their own equals, so the
     * same text held in different CharSequence types may not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinderMapListItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (location != other.location) return false
        if (status != other.status) return false
        if (accessibleStatusString != other.accessibleStatusString) return false
        if (waitTime != other.waitTime) return false
        if (partySize != other.partySize) return false
        if (facilityIcon != other.facilityIcon) return false
        if (facetStatus != other.facetStatus) return false
        if (renlaTixIcon != other.renlaTixIcon) return false
        if (renlaTixLabel != other.renlaTixLabel) return false
        if (primaryCta != other.primaryCta) return false
        if (secondaryCta != other.secondaryCta) return false
        // Compare the resolved module CTAs, not the lazy holders
        if (moduleCta?.value != other.moduleCta?.value) return false
        if (spot != other.spot) return false
        if (isInMultipleParks != other.isInMultipleParks) return false
        if (sortingKey != other.sortingKey) return false
        if (facilityType != other.facilityType) return false
        if (waitTimeFacility != other.waitTimeFacility) return false

        return true
    }

    /**
     * renlaTixIcon, renlaTixLabel, primaryCta and moduleCta are mutable, so changing them after
     * the item is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        // Folds each field in as 31 * result + fieldHash, with null counting as 0; for example id
        // "a" (hash 97) followed by a null name gives 31 * 97 + 0 = 3007 after two steps.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (accessibleStatusString?.hashCode() ?: 0)
        result = 31 * result + (waitTime?.hashCode() ?: 0)
        result = 31 * result + (partySize?.hashCode() ?: 0)
        result = 31 * result + (facilityIcon?.hashCode() ?: 0)
        result = 31 * result + (facetStatus?.hashCode() ?: 0)
        result = 31 * result + (renlaTixIcon?.hashCode() ?: 0)
        result = 31 * result + (renlaTixLabel?.hashCode() ?: 0)
        result = 31 * result + (primaryCta?.hashCode() ?: 0)
        result = 31 * result + (secondaryCta?.hashCode() ?: 0)
        // This hashes the resolved module CTA, matching what equals compares.
        result = 31 * result + (moduleCta?.value?.hashCode() ?: 0)
        result = 31 * result + (spot?.hashCode() ?: 0)
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isInMultipleParks) 1 else 0)
        // sortingKey is non-null and defaults to the empty string, so it needs no null check.
        result = 31 * result + sortingKey.hashCode()
        result = 31 * result + (facilityType?.hashCode() ?: 0)
        result = 31 * result + (waitTimeFacility?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // moduleCta is printed as the Lazy holder itself, not through .value as equals and
        // hashCode read it.
        return "FinderMapListItem(id=$id, name=$name, icon=$icon, thumbnailUrl=$thumbnailUrl, location=$location, status=$status, accessibleStatusString=$accessibleStatusString, waitTime=$waitTime, partySize=$partySize, facilityIcon=$facilityIcon, facetStatus=$facetStatus, renlaTixIcon=$renlaTixIcon, renlaTixLabel=$renlaTixLabel, primaryCta=$primaryCta, secondaryCta=$secondaryCta, moduleCta=$moduleCta, spot=$spot, isInMultipleParks=$isInMultipleParks, sortingKey=$sortingKey, facilityType=$facilityType, waitTimeFacility=$waitTimeFacility)"
    }
}
