/*
 * Callback pair through which ApiServices reports each request's result string.
 */
package com.evtetec.hkdl.estamp.ui.http;

public interface MyInterface {

    public void onSuccess(String result);
    public void onFailure(String result);
}
