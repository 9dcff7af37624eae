package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Peek View Modal Fragment Module */
@Module
class PeekViewModalFragmentModule
