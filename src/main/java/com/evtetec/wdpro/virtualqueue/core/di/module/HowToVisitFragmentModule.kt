package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** How To Visit Fragment Module */
@Module
class HowToVisitFragmentModule
