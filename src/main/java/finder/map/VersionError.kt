/*
 * Sealed error with blocking and optional cases, each carrying a message and a retry flag.
 */
package finder.map

sealed class VersionError constructor(val errorMessage: String, val withRetry: Boolean) {

    /**
     * Both cases default withRetry to false.
     */
    class BlockingVersionError(errorMessage: String, withRetry: Boolean = false) : VersionError(errorMessage, withRetry)
    class OptionalVersionError(errorMessage: String, withRetry: Boolean = false) : VersionError(errorMessage, withRetry)
}
