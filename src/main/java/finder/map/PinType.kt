package finder.map

/**
 * Distinguishes recommender pins from wait-time pins on the map.
 */
internal enum class PinType {
    RecommenderPin, WaitTimePin
}
