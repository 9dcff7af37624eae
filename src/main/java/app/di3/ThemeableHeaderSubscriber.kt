/*
 * Adapter that turns channel callbacks into field writes and calls on
 * ThemeableHeaderNewRelicHelper, so replication events end up as its custom events.
 */
package app.di3

import app.welderel.ChannelHelper
import app.welderel.ChannelHelper.ChannelKind
import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO
import javax.inject.Inject

open class ThemeableHeaderSubscriber @Inject constructor(private val channelHelper: ThemeableHeaderNewRelicHelper) :
    ChannelHelper<ThemeableHeaderDataDTO> {
    override fun onReplicatorFailed() {
        channelHelper.recordReplicatorFailed()
    }

    override fun onMetaId(metaId: String) {
        channelHelper.channel = metaId
    }

    /**
     * Only APP_INSTANCE_ID and SECURE have status fields; other kinds are ignored.
     */
    override fun onStatus(subscriber: ChannelKind, status: String) {
        when (subscriber) {
            ChannelKind.APP_INSTANCE_ID -> channelHelper.appInstanceIdReplicatorStatus = status
            ChannelKind.SECURE -> channelHelper.secureReplicatorStatus = status
            else -> {}
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        channelHelper.featureEnabled = isEnabled
    }

    /**
     * Maps each channel kind to the subscriber string that decides how the helper builds the event
     * id; unlisted kinds record nothing.
     */
    override fun onModel(subscriber: ChannelKind, model: ThemeableHeaderDataDTO?) {
        when (subscriber) {
            ChannelKind.COMMONS -> channelHelper.updateThemeableHeader("common", model)
            ChannelKind.APP_INSTANCE_ID -> channelHelper.updateThemeableHeader(
                "appInstanceId",
                model
            )

            ChannelKind.SECURE -> channelHelper.updateThemeableHeader("secure", model)
            else -> {}
        }
    }

    /**
     * Called from the repository's eligibility check.
     */
    open fun setValid(isValid: Boolean) {
        channelHelper.isValidDTO = isValid
    }
}
