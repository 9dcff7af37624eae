/*
 * Dagger qualifier, kept at runtime, that marks bindings of profile deep-link navigation
 * providers.
 */
package com.evtetec.wdpro.profile_ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileDeepLinkNavigationProviders
