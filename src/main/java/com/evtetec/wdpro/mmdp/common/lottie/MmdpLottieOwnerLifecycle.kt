/*
 * Qualifier that selects which Lifecycle the Lottie composition owner observes.
 */
package com.evtetec.wdpro.mmdp.common.lottie

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
@MustBeDocumented
annotation class MmdpLottieOwnerLifecycle
