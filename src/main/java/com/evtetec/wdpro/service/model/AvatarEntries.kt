package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.google.common.base.Predicate
import com.google.common.collect.Collections2
import com.google.common.collect.Lists

class AvatarEntries() {
    private var entries: List<Avatar> = emptyList()

    @SerializedName("results")
    private var avatars: List<Avatar> = emptyList()

    constructor(avatars: List<Avatar>) : this() {
        this.avatars = avatars
    }

    /**
     * This method filters the list of avatars with filtered predicate.
     *
     * @param predicate predicate to filter the list.
     * @return The filtered list of avatars.
     */
    private fun filter(predicate: Predicate<Avatar>): List<Avatar> {
        if (avatars.isEmpty() && entries.isEmpty()) {
            return Lists.newArrayList()
        }
        // Side effect: once entries is non-empty, avatars is overwritten with it. Later calls,
        // including filterByAvatarMediaAsMap, then see entries.
        if (entries.isNotEmpty()) {
            avatars = entries
        }
        val filtered = Collections2.filter(avatars, predicate)
        return Lists.newArrayList(filtered)
    }

    /**
     * entries wins whenever it is non-empty.
     */
    fun getEntries(): List<Avatar> = if (entries.isNotEmpty()) entries else avatars

    /**
     * This method filters the list of avatars with a given filter.
     *
     * @param mediaFilter type of key avatarMedia that should be on the filtered list.
     * @return The filtered list of avatars.
     */
    fun filterByAvatarMedia(mediaFilter: String): List<Avatar> = filter { avatar -> avatar?.media?.entries?.firstOrNull()?.key.equals(mediaFilter) }

    fun filterByAvatarMediaAsMap(mediaFilter: String): Map<String?, Avatar> {
        // This reads avatars directly. entries are only used here if a filter call has already
        // copied them across.
        val avatarsWithMedia = avatars.filter { avatar -> !avatar.media.isNullOrEmpty() }
        // One pair per matching media key, keyed by the avatar's id, which may be null.
        val avatarsPersonalPopups = avatarsWithMedia.flatMap { avatar -> avatar.media?.entries?.filter { it.key == mediaFilter }?.map { avatar.id to avatar }?: emptyList() }
        return avatarsPersonalPopups.toList().toMap()
    }

    /**
     * This method filters the list of avatars removing all default avatars
     *
     * @return The filtered list of avatars.
     */
    fun filterDefaultEmptyAvatars(): List<Avatar> = filter { avatar -> avatar != null && !avatar.isDefault() }

}
