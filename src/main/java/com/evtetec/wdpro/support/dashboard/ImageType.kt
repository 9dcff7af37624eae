/*
 * Lists the image kinds; ImageDefinition's constructor defaults imageType to STATIC.
 */
package com.evtetec.wdpro.support.dashboard

enum class ImageType {
    ANIMATION, STATIC, PEPTASIA, GIF, VIDEO
}
