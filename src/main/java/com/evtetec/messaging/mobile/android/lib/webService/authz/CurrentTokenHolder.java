/*
 * Keeps the latest token together with a locally computed expiry time.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.model.Token;

import java.util.Date;

public class CurrentTokenHolder {

	/**
	 * Seconds taken off the server's expires_in, so a token counts as expired a little early:
	 * expires_in "3600" gives an expiry 3590 seconds after the update.
	 */
	private static final Integer DELTA_IN_SECONDS = 10;
	private Date expirationDate;
	private Token currentToken;
	
	public boolean isCurrentTokenValid() {
		if (currentToken == null || expirationDate == null) {
			return false;
		}
		return expirationDate.after(new Date());
	}
	
	public void updateCurrentToken(Token currentToken) {
		this.currentToken = currentToken;
		this.expirationDate = createExpirationDate(this.currentToken.getExpires_in());
	}

	private Date createExpirationDate(String expiresIn) {
		// expires_in must be a numeric string; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		Integer expiresInSeconds = Integer.valueOf(expiresIn);
		long now = new Date().getTime();
		long expireDateInMilis = now + (expiresInSeconds - DELTA_IN_SECONDS) * 1000;
		return new Date(expireDateInMilis);
	}

	public Token getCurrentToken() {
		return currentToken;
	}
}
