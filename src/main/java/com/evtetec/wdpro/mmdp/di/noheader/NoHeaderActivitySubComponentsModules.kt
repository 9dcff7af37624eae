package com.evtetec.wdpro.mmdp.di.noheader

/**
 * The module that builds a [NoHeaderActivitySubComponent] from the UI subcomponent. Activities
 * without header elements need no activity-held bindings, so it takes no arguments.
 */
class NoHeaderActivitySubComponentsModules
