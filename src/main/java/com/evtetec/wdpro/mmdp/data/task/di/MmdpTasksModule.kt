/*
 * Registers the enrollment status pre-caching task in Dagger's set of MmdpTask. The startup
 * executor receives that set and starts and stops every member with the app process.
 */
package com.evtetec.wdpro.mmdp.data.task.di

import com.evtetec.wdpro.mmdp.data.task.executor.MmdpTask
import com.evtetec.wdpro.mmdp.data.task.precaching.MmdpEnrollmentStatusPreCachingTask

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

/**
 * A module for Mmdp tasks.
 */
@Module
internal abstract class MmdpTasksModule {
    @Binds
    @IntoSet
    @Singleton
    internal abstract fun provideEnrollmentInformationPollingTask(enrollmentStatusPreCachingTask: MmdpEnrollmentStatusPreCachingTask): MmdpTask
}
