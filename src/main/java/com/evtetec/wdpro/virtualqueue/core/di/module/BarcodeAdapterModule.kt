package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

/** Barcode Module */
@Module
class BarcodeAdapterModule
