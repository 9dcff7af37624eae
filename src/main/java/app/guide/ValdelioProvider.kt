package app.guide

import com.evtetec.wdpro.valdelio.ValdelioConfig

/**
 * Source of the ValdelioConfig used by the guide package.
 */
interface ValdelioProvider {
    val valdelioConfig: ValdelioConfig
}
