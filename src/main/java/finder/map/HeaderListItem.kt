/*
 * Wraps an optional Text title as a header row of view type 2, equal to another header only when
 * the titles match, and hashed by the title alone, 0 when absent.
 */
package finder.map

import com.evtetec.wdpro.support.dashboard.Text
import java.io.Serializable

class HeaderListItem(val title: Text? = null) : MapPinItemBubble(), Serializable {

    override fun getViewType(): Int = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderListItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HeaderListItem(title=$title)"
    }


}
