package com.evtetec.wdpro.ma.support.core.vm

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Tags a function with the ViewModel class it provides; kept at runtime. The key of the
 * "view_models" map that the view-model factories read.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
