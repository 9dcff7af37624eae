package com.evtetec.wdpro.mmdp.di.scope

import java.lang.annotation.Documented

import javax.inject.Scope

/**
 * This annotation identifies the View entry point for the Dagger injection code that is contained
 * within the mmdp module.
 */
@Scope
@Documented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
