/*
 * Callback giving a parsed HybridAction on success, or a raw string on failure.
 */
package com.evtetec.hkdlprofile.apiHelper;

import com.evtetec.hkdlprofile.model.HybridAction;

public interface HKDLHybridRoutingAPIInterface {

    void onSuccess(HybridAction actionList);

    void onFailure(String response);
}
