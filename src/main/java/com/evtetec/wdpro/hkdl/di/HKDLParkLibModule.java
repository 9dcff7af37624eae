/*
 * Overrides the park library module so provideBrazeHelper returns a new HKDLBrazeHelperImpl on
 * each call, leaving its environmentHelper and context arguments unused.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.hkdl.model.HKDLBrazeHelperImpl;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.braze.BrazeEnvironment;
import com.evtetec.wdpro.park.braze.BrazeHelper;

public class HKDLParkLibModule extends ParkLibModule {

    @Override
    protected BrazeHelper provideBrazeHelper(BrazeEnvironment environmentHelper, Context context) {
        return new HKDLBrazeHelperImpl();
    }

}
