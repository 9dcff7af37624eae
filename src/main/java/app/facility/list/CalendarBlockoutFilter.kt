/*
 * Value object that holds one calendar blockout filter and exposes it through the
 * BrivaNiaHeader.BrivaNiaData accessors, with equality, hashing and toString built from all four
 * constructor fields.
 */
package app.facility.list

import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader

class CalendarBlockoutFilter(
        private val filterBlockoutType: String,
        private val filterDisplayName: String,
        private val filterWebViewLink: String?,
        private val filterWebViewTitle: String?
) : BrivaNiaHeader.BrivaNiaData {
    /**
     * The accessors remap the fields: the section title is the display name, the header text is
     * the web view title, the description is the web view link and the note is the blockout type.
     */
    override fun getSectionTitle() = filterDisplayName

    override fun getHeaderText() = filterWebViewTitle

    override fun getDescription() = filterWebViewLink

    override fun getNote() = filterBlockoutType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarBlockoutFilter) return false

        if (filterBlockoutType != other.filterBlockoutType) return false
        if (filterDisplayName != other.filterDisplayName) return false
        if (filterWebViewLink != other.filterWebViewLink) return false
        if (filterWebViewTitle != other.filterWebViewTitle) return false

        return true
    }

    /**
     * A null link or title hashes as 0, so two filters that are equal under equals also give equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = filterBlockoutType.hashCode()
        result = 31 * result + filterDisplayName.hashCode()
        result = 31 * result + (filterWebViewLink?.hashCode() ?: 0)
        result = 31 * result + (filterWebViewTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UICalendarBlockoutFilter(filterBlockoutType=$filterBlockoutType, " +
                "filterDisplayName=$filterDisplayName, " +
                "filterWebViewLink=$filterWebViewLink, " +
                "filterWebViewTitle=$filterWebViewTitle)"
    }


}
