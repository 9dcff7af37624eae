package com.evtetec.wdpro.httpclient;

import app.tracking.CrashHelper;

import javax.inject.Inject;

/**
 * Reports failures of the token flow (public token, guest token refresh) as handled exceptions.
 */
public class AuthenticationAnalyticsHelper {

	private final CrashHelper crashHelper;

	@Inject
	public AuthenticationAnalyticsHelper(CrashHelper crashHelper) {
		this.crashHelper = crashHelper;
	}

	public void trackAuthenticationFailure(Throwable error) {
		crashHelper.recordHandledException(error);
	}
}
