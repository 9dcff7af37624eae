package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Scope

/**
 * Custom scope. RUNTIME retention keeps it visible by reflection as well as to Dagger.
 */
@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DasDynamicDataScope
