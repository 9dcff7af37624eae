/*
 * Lets a holder expose the HKDLEStampUIComponent used for injection.
 */
package com.evtetec.hkdl.estamp.ui.di;

public interface HKDLEStampUIComponentProvider {
   HKDLEStampUIComponent getHKDLEStampUIComponent();
}
