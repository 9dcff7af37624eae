/*
 * Bundles the web login, translation and profile use cases into one injected singleton, so callers
 * need a single dependency.
 */
package com.evtetec.hkdlprofile.domain

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HKDLUseCaseManager @Inject constructor(val webLoginUseCase: WebLoginUseCase,
                                             val translationUseCase: TranslationUseCase,
                                             val profileUseCase: ProfileUseCase) {
}
