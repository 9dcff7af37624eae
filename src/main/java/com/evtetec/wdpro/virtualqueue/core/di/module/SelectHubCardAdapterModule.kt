package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Select Hub Card Adapter Module */
@Module
class SelectHubCardAdapterModule
