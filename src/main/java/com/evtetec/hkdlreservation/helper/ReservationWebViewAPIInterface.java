/*
 * Callback reporting a web request's outcome, with token on success.
 */
package com.evtetec.hkdlreservation.helper;

public interface ReservationWebViewAPIInterface {

    public void onSuccess(String token, String url);

    public void onFailure(String url);

}
