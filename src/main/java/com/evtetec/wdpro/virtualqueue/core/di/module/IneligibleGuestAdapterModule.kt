package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Ineligible Guest Adapter Module */
@Module
class IneligibleGuestAdapterModule
