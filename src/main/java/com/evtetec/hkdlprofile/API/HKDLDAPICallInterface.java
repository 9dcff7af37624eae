/*
 * Single-method callback: implementers receive one string argument through onSuccess.
 */
package com.evtetec.hkdlprofile.API;

public interface HKDLDAPICallInterface {
    void onSuccess(String processed_data);
}
