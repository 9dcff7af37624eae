/*
 * One top-level deep link entry, magicar, with no companion object.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkMagicAR : DeepLink {
    MAGIC_AR {
        override val link: String = "magicar"
    }
}
