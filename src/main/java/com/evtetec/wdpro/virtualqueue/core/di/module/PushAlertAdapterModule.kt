package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Push Alert Adapter Module */
@Module
class PushAlertAdapterModule
