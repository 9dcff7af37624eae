package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Confirmation Fragment Module */
@Module
class ConfirmationFragmentModule
