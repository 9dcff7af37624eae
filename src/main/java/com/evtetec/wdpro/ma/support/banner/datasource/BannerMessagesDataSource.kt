package com.evtetec.wdpro.ma.support.banner.datasource

import com.evtetec.wdpro.ma.support.banner.BannerContent
import com.evtetec.wdpro.ma.support.banner.BaseBannerMessageType
import g40.a_2

/**
 * Represents a data source that provides banner content based on a message type.
 *
 * Implementations of this interface should retrieve the appropriate [BannerContent]
 * for a given [BaseBannerMessageType].
 *
 * @param MessageType The type of message that this data source can provide content for.
 *                    It should be a class that implements [BaseBannerMessageType].
 */
@a_2
interface BannerMessagesDataSource<in MessageType : BaseBannerMessageType> {

    /**
     * Retrieves the content for a specific type of banner message.
     *
     * This function takes a [MessageType] entry as input and maps it to the corresponding
     * [BannerContent] that should be displayed in a banner.
     *
     * @param errorType The [MessageType] entry to map.
     *
     * @return The content to be displayed.
     */
    fun getBannerContentForMessageType(errorType: MessageType) : BannerContent
}
