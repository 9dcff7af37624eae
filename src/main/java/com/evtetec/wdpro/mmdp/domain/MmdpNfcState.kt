/*
 * The three NFC outcomes that MmdpGetNfcStateUseCase returns.
 */
package com.evtetec.wdpro.mmdp.domain

enum class MmdpNfcState { ENABLED, DISABLED, NOT_SUPPORTED }
