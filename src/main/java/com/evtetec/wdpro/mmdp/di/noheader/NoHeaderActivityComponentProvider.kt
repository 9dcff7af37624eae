package com.evtetec.wdpro.mmdp.di.noheader

/**
 * This serves as the interface that provides the [NoHeaderActivitySubComponent].
 */
interface NoHeaderActivityComponentProvider {
    /**
     * Set by the activity in onCreate, before its views inject themselves from it.
     */
    var noHeaderActivitySubComponent: NoHeaderActivitySubComponent
}
