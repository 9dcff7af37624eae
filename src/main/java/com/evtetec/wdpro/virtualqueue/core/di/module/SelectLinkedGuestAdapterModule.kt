package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Select Linked Guest Adapter Module */
@Module
class SelectLinkedGuestAdapterModule
