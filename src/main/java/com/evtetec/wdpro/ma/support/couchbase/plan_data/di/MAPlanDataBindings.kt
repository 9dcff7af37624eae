/*
 * A Dagger module that binds the plan-data abstractions to their concrete classes. Injecting
 * MAPlanDataRepository yields MAPlanDataDAO, and injecting the mapper type yields
 * MAPlanDataContentMapper. The DAO's constructor needs that mapper type, so it depends on the
 * second binding being installed alongside the first.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data.di

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.couchbase.plan_data.MAPlanDataContent
import com.evtetec.wdpro.ma.support.couchbase.plan_data.MAPlanDataContentMapper
import com.evtetec.wdpro.ma.support.couchbase.plan_data.MAPlanDataDAO
import com.evtetec.wdpro.ma.support.couchbase.plan_data.MAPlanDataRepository
import com.evtetec.wdpro.ma.support.couchbase.plan_data.model.MAPlanData
import dagger.Binds
import dagger.Module

@Module
abstract class MAPlanDataBindings {

    @Binds
    internal abstract fun providesMAPlanDataRepository(impl: MAPlanDataDAO): MAPlanDataRepository

    @Binds
    internal abstract fun provideMAPlanDataContentMapper(planDataContentMapper: MAPlanDataContentMapper): ModelMapper<MAPlanData, MAPlanDataContent>

}
