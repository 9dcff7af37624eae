package com.evtetec.id.android.log;

public interface DIDEventParams {
}
