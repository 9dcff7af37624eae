package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Leave Queue Main Adapter Module */
@Module
class LeaveQueueMainAdapterModule
