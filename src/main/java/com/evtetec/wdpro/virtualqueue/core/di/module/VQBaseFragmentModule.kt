package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Virtual Queue Base Fragment Module */
@Module
class VQBaseFragmentModule
