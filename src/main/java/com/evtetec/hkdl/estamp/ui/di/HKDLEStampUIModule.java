/*
 * Holds only a package-private tag set to its simple class name.
 */
package com.evtetec.hkdl.estamp.ui.di;

public class HKDLEStampUIModule {

    String TAG = HKDLEStampUIModule.class.getSimpleName();
}
