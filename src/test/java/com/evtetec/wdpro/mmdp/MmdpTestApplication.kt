package com.evtetec.wdpro.mmdp

import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponentProvider

/**
 * The application as the digital pass screens use it: it hands out the part's UI component (HKDLApplication's
 * role), and, as the profile screens' test application, the foundation screens' bottom bar.
 */
class MmdpTestApplication : SignInTestApplication(), MmdpUiSubComponentProvider {
    override lateinit var mmdpUiSubComponent: MmdpUiSubComponent
}
