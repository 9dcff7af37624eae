package com.evtetec.id.android.constants;

/**
 * Error codes of the SDK. Its errors travel as the response codes of DIDResponseCode (e.g. 7,
 * the network error) and as the guest controller's text codes; none has a number of its own.
 */
public interface DIDErrorCode {
}
