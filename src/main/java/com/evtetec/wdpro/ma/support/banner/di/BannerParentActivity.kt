package com.evtetec.wdpro.ma.support.banner.di

import g40.a_2
import javax.inject.Qualifier

/**
 * Qualifier for the activity that hosts the banner.
 *
 * Add the annotation to the Activity variable that you want to use as the parent of the banner.
 *
 * What's a @Qualifier
 * Use a @Qualifier annotation when you have multiple implementations of the same type,
 * and you need the dependency injection framework to provide a specific one.
 * https://developer.android.com/training/dependency-injection/hilt-multi-binding#qualifiers
 */
@a_2
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BannerParentActivity
