package app.welderel

interface ChannelHelper<T> {

    enum class ChannelState {
        OPEN,
        CONNECTING,
        FAILED,
        CLOSED,
    }

    enum class ChannelKind {
        COMMONS,
        APP_INSTANCE_ID,
        SECURE
    }

    /**
     * Every member defaults to a no-op, so implementers override only what they need.
     */
    fun onStatusChanged(subscriber: ChannelKind, status: String) {}
    fun onModelUpdated(subscriber: ChannelKind, model: T) {}
    fun setMetaId(metaId: String) {}
    fun clearState() {}
    fun setEnabled(isEnabled: Boolean) {}
}
