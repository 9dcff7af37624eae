/*
 * Names the three orientations an image can take: left, right and top.
 */
package com.evtetec.wdpro.support.dashboard

enum class ImageOrientation {
    LEFT, RIGHT, TOP
}
