package com.evtetec.wdpro.httpclient.authentication;

/**
 * Where the authorization (token) service is and which client the app signs in as.
 */
public interface AuthEnvironment {

	String getAuthzServiceUrl();

	String getAuthzClientId();
}
