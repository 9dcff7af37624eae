package com.evtetec.id.android.constants;

/**
 * Keys of the guest record that DIDProfile reads.
 */
public interface DIDProfileConst {
    String PROFILE_KEY = "profile";
}
