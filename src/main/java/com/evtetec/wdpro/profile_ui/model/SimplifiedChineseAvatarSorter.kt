/*
 * Orders avatars for Simplified Chinese. Names starting with a Latin letter, digit or quote come
 * first in plain string order. The first avatar whose id contains "Default" is then put on top,
 * and names starting any other way follow, ordered by a Simplified Chinese Collator. Every avatar
 * with "Default" in its id is set aside before grouping, so at most one of them is returned.
 */
package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import java.text.Collator
import java.util.Locale
import javax.inject.Inject

class SimplifiedChineseAvatarSorter
@Inject constructor(): AvatarSorter {

    override fun sort(avatars: List<UiAvatar>) : List<UiAvatar> {
        val chineseNameAvatars = ArrayList<UiAvatar>()
        val latinNameAvatars = ArrayList<UiAvatar>()

        avatars.filterNot { it.id.contains("Default") }.forEach {
            if (startsWithChineseCharacter(it.name)) {
                chineseNameAvatars.add(it)
            } else {
                latinNameAvatars.add(it)
            }
        }

        // Latin names first, the default avatar on top, Chinese names after them
        val allSortedAvatars = latinNameAvatars.sortedWith(Comparator { lhs, rhs ->
            lhs.name.compareTo(rhs.name)
        }).toMutableList()

        avatars.firstOrNull { it.id.contains("Default") }?.let { defaultAvatar -> allSortedAvatars.add(0, defaultAvatar) }

        allSortedAvatars.addAll(chineseNameAvatars.sortedWith(Comparator { lhs, rhs ->
            chineseComparator.compare(lhs.name, rhs.name)
        }))

        return allSortedAvatars
    }

    // A name that the regex does not match in full, such as one starting with a Chinese character
    // or another symbol, counts as Chinese.
    private fun startsWithChineseCharacter(avatarName: String): Boolean =
        !latinAlphabetCharStart.matches(avatarName)


    companion object {
        private val chineseComparator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE)
        val latinAlphabetCharStart = "[A-Za-z0-9\"“”]+.*".toRegex()
    }
}
