/*
 * Dependency-injection qualifier, kept at runtime, that marks the image loader binding handed to
 * image renderers.
 */
package com.evtetec.wdpro.ma.support.assets.view.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MAAssetViewImageRendererLoader
