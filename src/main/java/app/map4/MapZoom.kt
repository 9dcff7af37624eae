/*
 * Estimates the zoom level at which a latitude/longitude bounding box fits a view of given pixel
 * size, assuming a Mercator projection and 256-pixel tiles. The result is floored per axis and
 * capped by a default zoom. The object also checks that a location has non-empty coordinate
 * strings.
 */
package app.map4

import com.evtetec.wdpro.facility.model.ExperienceInfo
import app.glue.GeoBounds

/**
 * Zoom calculator.
 */

object MapZoom {

    @JvmStatic
    fun calculateZoom(bounds: GeoBounds, width: Int, height: Int, defaultZoom: Float): Float {
        val latLength = MercatorLatitudeFunction.latToMercatorY(bounds.northeast.latitude) -
                MercatorLatitudeFunction.latToMercatorY(bounds.southwest.latitude)
        val northeastLongitude: Double = bounds.northeast.longitude
        val southwestLongitude: Double = bounds.southwest.longitude

        // A northeast longitude below the southwest one means the box crosses the antimeridian;
        // southwest 170 and northeast -170 give -340 + 360 = 20 degrees.
        val lonLength = if (northeastLongitude >= southwestLongitude) {
                    northeastLongitude - southwestLongitude
                } else {
                    northeastLongitude - southwestLongitude + 360
                }
        // Both ratios are fractions of the whole world the box covers: the Mercator span over its
        // full range of π, and the longitude span over 360.
        val widthRatio = latLength / Math.PI
        val heightRatio = lonLength / 360
        val desiredLatZoom = ZoomLevelFunction.calculateZoomLevel(height.toDouble(), widthRatio)
        val desiredLonZoom = ZoomLevelFunction.calculateZoomLevel(width.toDouble(), heightRatio)
        return Math.min(desiredLatZoom, Math.min(desiredLonZoom, defaultZoom.toDouble())).toFloat()
    }

    @JvmStatic fun hasValidLocation(location: ExperienceInfo.DefaultLocation?): Boolean {
        return location != null &&
            location.latitude != null && location.latitude!!.length > 0 &&
            location.longitude != null && location.longitude!!.length > 0
    }


    private object ZoomLevelFunction {
        /**
         * Finds the largest z with 256 * 2^z * fraction ≤ screenSize; a 1024 px screen and a
         * fraction of 1/16 gives floor(log2(64)) = 6.
         */
        fun calculateZoomLevel(screenSize: Double, mapSize: Double): Double {
            return Math.floor(
                Math.log(screenSize / (MAP_TILE_SIZE.toDouble()) / mapSize) / Math.log(2.0))
        }

        private val MAP_TILE_SIZE = 256
    }

    private object MercatorLatitudeFunction {
        fun latToMercatorY(latitude: Double): Double {
            val MAX_MERCATOR_Y = Math.PI
            val radLat = latitude * Math.PI / 180

            val yCoord = (Math.log((1 + Math.sin(radLat)) / (1 - Math.sin(radLat))) / 2)
            // Computes y = ln((1 + sin φ) / (1 − sin φ)) / 2, clamps it to ±π and halves it, so
            // results lie in [−π/2, π/2].
            return (Math.max(Math.min(yCoord, MAX_MERCATOR_Y), -MAX_MERCATOR_Y)) / 2
        }
    }
}
