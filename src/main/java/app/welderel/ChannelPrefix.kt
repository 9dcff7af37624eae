package app.welderel

import app.sync.Channel

/**
 * This method is used to create the channels required for private user specific channels.
 * In order to make sure that one user can only access data specific to the logged in user, we need to
 * add swid as prefix to every channel.
 */
fun appendPrefixToChannel(channel: Channel, prefix: String): Channel =
    appendPrefixToChannel(channel, prefix, "")

/**
 * This method is used to create the channels required for private user specific channels.
 * In order to make sure that one user can only access data specific to the logged in user, we need to
 * add swid as prefix to every channel.
 */
fun appendPrefixToChannel(channel: Channel, prefix: String, separator: String): Channel =
    object : Channel {
        override fun getCompleteName(): String = prefix + separator + channel.completeName
        override fun getBaseName(): Channel.ChannelName = channel.baseName
        override fun isMultiLanguage(): Boolean = channel.isMultiLanguage
        override fun getName(): String = prefix + separator + channel.name
    }
