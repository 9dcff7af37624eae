/*
 * Supplies the optional test and live Branch keys; a null key means getAutoInstance is never
 * called.
 */
package app.deeplink

interface BranchIoEnvironment {
    val testBranchKey: String?
    val liveBranchKey: String?
}
