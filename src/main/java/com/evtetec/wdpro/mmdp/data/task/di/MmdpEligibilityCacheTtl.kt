/*
 * Qualifier that selects the injected eligibility cache lifetime value.
 */
package com.evtetec.wdpro.mmdp.data.task.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MmdpEligibilityCacheTtl
