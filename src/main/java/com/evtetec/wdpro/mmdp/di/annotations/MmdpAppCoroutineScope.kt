package com.evtetec.wdpro.mmdp.di.annotations

import java.lang.annotation.Documented
import javax.inject.Qualifier

/**
 * [CoroutineScope] which is tied to the Application lifespan.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@Documented
annotation class MmdpAppCoroutineScope()
