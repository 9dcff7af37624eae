package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Party Guest Adapter Module */
@Module
class PartyGuestAdapterModule
