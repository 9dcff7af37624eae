/*
 * Exposes the shared UI subcomponent so that holders can hand it out.
 */
package com.evtetec.wdpro.mmdp.di

interface MmdpUiSubComponentProvider {
    val mmdpUiSubComponent: MmdpUiSubComponent
}
