package com.evtetec.wdpro.mmdp.di.header

/**
 * This serves as a type-agnostic way of providing [MmdpActivitySubComponent] to the activities that
 * need access to the same dependencies.
 */
interface MmdpActivityComponentProvider {
    /**
     * Set by the activity in onCreate, before its fragments inject themselves from it.
     */
    var activitySubComponent: MmdpActivitySubComponent
}
