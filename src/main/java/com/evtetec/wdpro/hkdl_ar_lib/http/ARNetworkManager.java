/*
 * Declares two ways to fetch the INT_01 asset map from a URL: wrapped in an INT_01Event result
 * event, or returned directly.
 */
package com.evtetec.wdpro.hkdl_ar_lib.http;

import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import com.evtetec.wdpro.commons.ResultEvent;

import java.io.IOException;

public interface ARNetworkManager {

    class INT_01Event extends ResultEvent<INT_01> {
    }

    @UIEvent
    INT_01Event getARAssetMap(String url) throws IOException;

    INT_01 getARAssetMap_NonUIEvent(String url) throws IOException;

}
