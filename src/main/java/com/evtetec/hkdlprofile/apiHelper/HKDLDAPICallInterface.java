/*
 * Callback pair for an API call's raw string response, on success or failure.
 */
package com.evtetec.hkdlprofile.apiHelper;

public interface HKDLDAPICallInterface {

    void onSuccess(String response);

    void onFailure(String response);
}
