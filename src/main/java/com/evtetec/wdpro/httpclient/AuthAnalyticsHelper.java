package com.evtetec.wdpro.httpclient;

import app.tracking.CrashHelper;

import javax.inject.Inject;

/**
 * The app module's name for {@link AuthenticationAnalyticsHelper}.
 */
public class AuthAnalyticsHelper extends AuthenticationAnalyticsHelper {

	@Inject
	public AuthAnalyticsHelper(CrashHelper crashHelper) {
		super(crashHelper);
	}
}
