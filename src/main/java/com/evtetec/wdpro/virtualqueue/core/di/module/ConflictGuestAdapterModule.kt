/*
 * Empty Dagger module that adds no bindings to the subcomponent installing it.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module

import dagger.Module

@Module
class ConflictGuestAdapterModule
