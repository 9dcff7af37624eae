/*
 * Reads the carousel call-to-action document for the injected channel and returns the first
 * deserialized model, or null when the lookup yields nothing.
 */
package app.dashboard.store

import app.facility.data.CarouselCtaSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import auth2.PublisherDeserializer
import com.evtetec.wdpro.facility.model.CarouselCTAsModel

class CarouselCTAsDao(
        private val database: DatabaseSyncManager,
        private val channel: Channel): CarouselCtaSource {
    companion object {}

    override fun getCarouselCtas(): CarouselCTAsModel? {
        val document = database.getDocument2(
            database.scopeToChannel("dashboard-carouselcta-module", channel),
            CarouselCTAsModel::class.java, PublisherDeserializer(CarouselCTAsModel::class.java)
        )
        // Only the first result is used, so extra matches are ignored and an empty result gives
        // null.
        return document.firstOrNull()
    }
}
