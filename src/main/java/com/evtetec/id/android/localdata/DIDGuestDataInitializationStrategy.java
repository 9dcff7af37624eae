package com.evtetec.id.android.localdata;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * How the guest is restored at session start from what a storage strategy holds.
 */
@DIDInternalElement
public interface DIDGuestDataInitializationStrategy {
    void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy);
}
