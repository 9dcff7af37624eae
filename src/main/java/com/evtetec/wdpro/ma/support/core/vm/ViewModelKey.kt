package com.evtetec.wdpro.ma.support.core.vm

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Tags a function with the ViewModel class it provides; kept at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
