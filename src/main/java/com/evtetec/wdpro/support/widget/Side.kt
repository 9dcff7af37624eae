/*
 * Names the two horizontal sides, LEFT and RIGHT, as enum constants.
 */
package com.evtetec.wdpro.support.widget

enum class Side {
    LEFT, RIGHT
}
