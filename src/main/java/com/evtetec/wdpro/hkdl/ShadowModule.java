/*
 * Provides do-nothing implementations of three host-side types from the photopasslib package: a
 * host context that returns a null intent, a cached-media provider with empty callbacks, and a
 * feature options provider built from three null arguments. Each method is marked @Singleton.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.photopasslib.host.PPFeatureOptionsProvider;
import com.evtetec.wdpro.photopasslib.host.PPHostContext;
import com.evtetec.wdpro.photopasslib.util.PPCachedMediaProvider;

import javax.inject.Singleton;

public class ShadowModule {

    @Singleton
    PPHostContext providesFakePPHostContext() {
        return new PPHostContext() {
            @Override
            public Intent getLaunchQRCodeGenIntent(Context packageContext) {
                // Returns null for any context; no Intent is built.
                return null;
            }
        };
    }

    @Singleton
    PPCachedMediaProvider providesFakePPCachedMediaProvider() {
        return new PPCachedMediaProvider() {
            // Leaves the image view and both labels untouched and does not use the analytics
            // helper.
            @Override
            public void loadCachedImage(ImageView thumbnailImage, TextView photoCountLabel, TextView priceLabel,
                    AnalyticsHelper analyticsHelper,
                    boolean photoPassFlowCentersOnPPCameo) {

            }

            @Override
            public void handleClick(Context context, AnalyticsHelper analyticsHelper) {

            }
        };
    }

    @Singleton
    PPFeatureOptionsProvider providesFakePPFeatureOptionsProvider() {
        // All three constructor arguments are passed as null.
        return new PPFeatureOptionsProvider(null, null, null);
    }
}
