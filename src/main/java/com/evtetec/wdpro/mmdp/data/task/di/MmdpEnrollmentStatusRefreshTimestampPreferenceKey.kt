/*
 * Qualifier that selects the injected String used as the refresh timestamp preference key.
 */
package com.evtetec.wdpro.mmdp.data.task.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MmdpEnrollmentStatusRefreshTimestampPreferenceKey
