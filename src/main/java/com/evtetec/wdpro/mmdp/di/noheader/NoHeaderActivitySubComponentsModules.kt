package com.evtetec.wdpro.mmdp.di.noheader

import dagger.Module

/**
 * The module that builds a [NoHeaderActivitySubComponent] from the UI subcomponent. Activities
 * without header elements need no activity-held bindings, so it takes no arguments.
 */
@Module
class NoHeaderActivitySubComponentsModules
