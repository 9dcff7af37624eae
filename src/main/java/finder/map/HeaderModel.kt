/*
 * Holds an optional title, subtitle and header image, with equals, hashCode and toString all
 * written over exactly those three fields.
 */
package finder.map

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

class HeaderModel(val title: Text? = null, val subTitle: Text? = null, val headerImage: ImageDefinition? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderModel) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (headerImage != other.headerImage) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes in declaration order as 31 * result + next, with nulls counting as 0,
        // so an all-null model hashes to 0 and equals any other all-null model.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderModel(title=$title, subTitle=$subTitle, headerImage=$headerImage)"
    }
}
