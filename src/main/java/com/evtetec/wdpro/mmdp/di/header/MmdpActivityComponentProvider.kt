package com.evtetec.wdpro.mmdp.di.header

/**
 * This serves as a type-agnostic way of providing [MmdpActivitySubComponent] to the activities that
 * need access to the same dependencies.
 */
interface MmdpActivityComponentProvider {
    /**
     * Nullable, so callers must handle a component that is not set yet.
     */
    var activitySubComponent: MmdpActivitySubComponent?
}
