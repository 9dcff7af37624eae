package analytics

/**
 * Exception with message and cause, recorded when referrer processing fails.
 */
class ReferrerException(message: String, cause: Throwable) : Exception(message, cause)
