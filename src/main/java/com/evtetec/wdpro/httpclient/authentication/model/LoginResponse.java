package com.evtetec.wdpro.httpclient.authentication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The token service's answer to a guest login or a token refresh.
 */
public class LoginResponse implements Serializable {

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("refresh_token")
	private String refreshToken;

	@SerializedName("expires_in")
	private long expiresIn;

	private String swid;

	private ServiceError error;

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getSwid() {
		return swid;
	}

	public ServiceError getError() {
		return error;
	}

	// What a login answered with an error block still asks of the guest: each entry names the
	// requirement by its code, or the profile field that is missing by its input name.
	public boolean isPasswordUpgradeNeeded() {
		return hasEntry("PASSWORD_UPGRADE_NEEDED");
	}

	public boolean isLegalAcceptanceMissing() {
		return hasEntry("LEGAL_ACCEPTANCE_MISSING");
	}

	public List<ServiceError.ErrorEntry> getMarketingOptInErrors() {
		List<ServiceError.ErrorEntry> entries = new ArrayList<>();
		if (error != null) {
			for (ServiceError.ErrorEntry entry : error.getErrors()) {
				if ("MARKETING_OPT_IN_MISSING".equals(entry.getCode())) {
					entries.add(entry);
				}
			}
		}
		return entries;
	}

	public boolean isFirstNameMissing() {
		return hasEntry("profile.firstName");
	}

	public boolean isLastNameMissing() {
		return hasEntry("profile.lastName");
	}

	public boolean isDOBMissing() {
		return hasEntry("profile.dateOfBirth");
	}

	public boolean isAddressMissing() {
		return hasEntry("profile.addresses");
	}

	public boolean isBillingAddressMissing() {
		return hasEntry("profile.addresses.type.BILLING");
	}

	private boolean hasEntry(String codeOrInput) {
		if (error != null) {
			for (ServiceError.ErrorEntry entry : error.getErrors()) {
				if (codeOrInput.equals(entry.getCode()) || codeOrInput.equals(entry.getInputName())) {
					return true;
				}
			}
		}
		return false;
	}
}
