/*
 * Three fixed launch kinds, each carrying a lowercase name string.
 */
package com.evtetec.wdpro.park.util

sealed class LaunchType(val name: String ) {
    object Fresh: LaunchType("fresh")
    object Upgrade: LaunchType("upgrade")
    object Warm: LaunchType("warm")

    private companion object
}
