/*
 * Lists the two map pin kinds: recommender and wait time.
 */
package finder.map

enum class PinType {
    RecommenderPin, WaitTimePin
}
