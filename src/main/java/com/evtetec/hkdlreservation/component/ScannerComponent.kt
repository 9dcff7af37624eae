/*
 * Groups the config-info and scanner use cases so one constructor injection supplies both.
 */
package com.evtetec.hkdlreservation.component

import com.evtetec.hkdlreservation.domain.ConfigInfoUseCase
import com.evtetec.hkdlreservation.domain.ScannerUseCase
import javax.inject.Inject

class ScannerComponent @Inject constructor(
    val configInfoUseCase: ConfigInfoUseCase,
    val scannerUseCase: ScannerUseCase,
)
