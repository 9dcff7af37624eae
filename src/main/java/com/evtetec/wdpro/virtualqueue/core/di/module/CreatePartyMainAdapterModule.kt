package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/**
 * Create Party Main Adapter Module
 */
@Module
class CreatePartyMainAdapterModule
