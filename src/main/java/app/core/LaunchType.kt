/*
 * Closed set of launch kinds, each exposing a fixed name through getName.
 */
package app.core

sealed class LaunchType(private val name: String) {
    object Fresh : LaunchType("fresh")
    object Warm : LaunchType("warm")
    object Upgrade : LaunchType("upgrade")

    fun getName() = name

    private companion object
}
