/*
 * Injection contract with a single target, EStampFoundationBaseActivity.
 */
package com.evtetec.hkdl.estamp.ui.di;

import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;

public interface HKDLEStampUIComponent {

   void inject(EStampFoundationBaseActivity eStampFoundationBaseActivity);
}
