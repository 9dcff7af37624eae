package com.evtetec.wdpro.mmdp.di.annotations

import java.lang.annotation.Documented
import javax.inject.Qualifier

/**
 * Dispatchers.IO.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@Documented
annotation class MmdpDispatcherIO()
