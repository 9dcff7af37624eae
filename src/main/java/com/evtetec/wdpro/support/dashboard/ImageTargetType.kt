/*
 * Sealed singletons for three image kinds, so a when over them needs no else branch.
 */
package com.evtetec.wdpro.support.dashboard

sealed class ImageTargetType {
    object StaticImage : ImageTargetType()
    object Gif : ImageTargetType()
    object GifFrame : ImageTargetType()
}
