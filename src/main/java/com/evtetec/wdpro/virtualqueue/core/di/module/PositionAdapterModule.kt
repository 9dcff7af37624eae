package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Position Adapter Module */
@Module
class PositionAdapterModule
