package com.evtetec.messaging.mobile.android.lib.webService;

import com.evtetec.messaging.mobile.android.lib.model.Token;

/**
 * Supplies the token that every messaging service request is authorized with.
 */
public interface TokenProvider {
    Token getToken();
}
