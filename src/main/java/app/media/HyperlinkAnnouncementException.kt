package app.media

/**
 * Recorded when the spoken form of a text with links cannot be built; the plain text is read
 * instead.
 */
class HyperlinkAnnouncementException(message: String) : Exception(message)
