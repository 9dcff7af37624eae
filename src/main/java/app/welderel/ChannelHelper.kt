/*
 * Declares callbacks for channel status, model, meta id and failure events, with status and model
 * events keyed by ChannelKind. Every method has an empty default body, so implementers override
 * only the events they need.
 */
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

    fun onStatus(subscriber: ChannelKind, status: String) {}
    fun onModel(subscriber: ChannelKind, model: T?) {}
    fun onMetaId(metaId: String) {}
    fun onReplicatorFailed() {}
    fun clearState() {}
    fun setEnabled(isEnabled: Boolean) {}
}
