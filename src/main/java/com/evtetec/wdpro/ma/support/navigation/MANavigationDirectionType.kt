/*
 * Distinguishes forward transitions from backward returns between two screens.
 */
package com.evtetec.wdpro.ma.support.navigation

enum class MANavigationDirectionType {
    FORWARD,
    BACKWARD
}
