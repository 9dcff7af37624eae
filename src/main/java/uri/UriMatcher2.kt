/*
 * Contract for testing whether a URI string matches, returning true or false.
 */
package uri

interface UriMatcher2 {
    fun matches(uri: String): Boolean
}
