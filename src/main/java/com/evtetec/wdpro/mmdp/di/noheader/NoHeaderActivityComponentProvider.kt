package com.evtetec.wdpro.mmdp.di.noheader

/**
 * This serves as the interface that provides the [NoHeaderActivitySubComponent].
 */
interface NoHeaderActivityComponentProvider {
    /**
     * Nullable, so callers must handle a component that is not set yet.
     */
    var noHeaderActivitySubComponent: NoHeaderActivitySubComponent?
}
