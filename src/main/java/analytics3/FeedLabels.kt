/*
 * Supplies a feed's title and id as strings.
 */
package analytics3

interface FeedLabels {

    fun getFeedTitle(): String

    fun getFeedId(): String
}
