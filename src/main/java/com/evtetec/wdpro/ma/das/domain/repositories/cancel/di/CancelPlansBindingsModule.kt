/*
 * Dagger module that binds CancelPlansRepositoryImpl to CancelPlansRepository, so injecting the
 * interface yields the implementation built through its @Inject constructor.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.cancel.di

import com.evtetec.wdpro.ma.das.domain.repositories.cancel.CancelPlansRepository
import com.evtetec.wdpro.ma.das.domain.repositories.cancel.CancelPlansRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class CancelPlansBindingsModule {

    @Binds
    internal abstract fun bindCancelPlansRepository(impl: CancelPlansRepositoryImpl): CancelPlansRepository
}
