/*
 * Removes avatars whose name contains "Default" and orders the rest by name using a US-locale
 * Collator, with unnamed avatars placed last.
 */
package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import java.text.Collator
import java.util.Locale
import javax.inject.Inject

class DefaultAvatarSorter
@Inject constructor(): AvatarSorter {

    override fun sort(avatars: List<UiAvatar>) : List<UiAvatar> {
        return avatars.filterNot { it.name?.contains("Default") == true }.sortedWith(Comparator { lhs, rhs ->
            if (lhs.name == rhs.name) {
                0
            } else if (lhs.name == null) {
                1
            } else if (rhs.name == null) {
                -1
            } else {
                stringComparator.compare(lhs.name, rhs.name)
            }
        })
    }

    companion object {
        private val stringComparator = Collator.getInstance(Locale.US)
    }
}
