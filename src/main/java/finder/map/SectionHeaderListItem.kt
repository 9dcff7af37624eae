/*
 * Serializable list row for a section header with an optional Text name and view type 3. Equality
 * and hashing depend only on name.
 */
package finder.map

import com.evtetec.wdpro.support.dashboard.Text
import java.io.Serializable

class SectionHeaderListItem(val name: Text? = null) : MapPinItemBubble(), Serializable {
    override fun getViewType(): Int = 3
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionHeaderListItem) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, which agrees with equals treating two null-named headers as
        // equal.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SectionHeaderListItem(name=$name)"
    }
}
