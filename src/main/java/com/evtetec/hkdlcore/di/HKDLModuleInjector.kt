/*
 * Dagger members-injection methods that fill the @Inject fields of an existing HKDLViewHolder or
 * EmailMobileTextField.
 */
package com.evtetec.hkdlcore.di

import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.hkdlcore.views.components.EmailMobileTextField

interface HKDLModuleInjector {
    fun inject(viewHolder: HKDLViewHolder)
    fun inject(emailMobileTextField: EmailMobileTextField)
}
