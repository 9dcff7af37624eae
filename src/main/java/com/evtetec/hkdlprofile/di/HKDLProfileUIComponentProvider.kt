/*
 * Hands out the profile subcomponent to callers that need profile injection.
 */
package com.evtetec.hkdlprofile.di

interface HKDLProfileUIComponentProvider {
    fun getHKDLProfileUiComponent(): HKDLProfileComponent
}
