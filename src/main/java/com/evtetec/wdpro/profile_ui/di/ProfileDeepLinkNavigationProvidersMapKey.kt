/*
 * Annotation for functions that carries a ProfileDeepLinkNavigationProvider subclass as its value.
 * It is documented and kept at runtime.
 */
package com.evtetec.wdpro.profile_ui.di

import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileDeepLinkNavigationProvidersMapKey(val value: KClass<out ProfileDeepLinkNavigationProvider>)
