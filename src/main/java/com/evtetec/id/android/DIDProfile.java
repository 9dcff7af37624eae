package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDProfileConst;
import com.evtetec.id.android.log.DIDInstrumented;

import org.json.JSONObject;

/**
 * Defines the identity API Profile object.
 */
public class DIDProfile implements DIDProfileConst {

	/**
	 * The constructor keeps the passed reference without copying it, so changes later made through
	 * that same JSONObject show up in what every getter and has-method returns.
	 */
	private final JSONObject profile;

	/**
	 * Protected, so only code in this package or a subclass can build a profile. The argument is
	 * stored as given, even when it is null; what the lookups then do is decided by DIDUtils.
	 */
	protected DIDProfile(final JSONObject profile) {
		this.profile = profile;
	}

    /**
     * Gets the User's username.
     * @return String The username associated with the user's account
     */
    @DIDInstrumented
    public String getUsername() {
        // What a getter returns for a key that is absent is decided by DIDUtils, not here. When a
        // missing field must be told apart from a present one, ask the matching has-method first.
        return DIDUtils.getString(profile, "username");
    }

	/**
	 * Gets the User's email address.
	 * @return String E-mail address associated with the user's account.
	 */
    @DIDInstrumented
    public String getEmail() {
		return DIDUtils.getString(profile, "email");
	}

	/**
	 * Gets the User's minor's parent email address.
	 * @return String Parent's email address
	 */
    @DIDInstrumented
    public String getParentEmail() throws Throwable {
		// Unlike getEmail, this method declares throws Throwable even though it does the same kind
		// of lookup, so callers must catch or declare Throwable.
		return DIDUtils.getString(profile, "parentEmail");
	}

	/**
	 * Gets the User's date of birth.
	 * @return String Date of birth
	 */
    @DIDInstrumented
    public String getDateOfBirth() {
		return DIDUtils.getString(profile, "dateOfBirth");
	}

	/**
	 * Gets the User's prefix (e.g., Mr, Mrs, Dr).
	 * @return String Prefix
	 */
    @DIDInstrumented
    public String getPrefix() {
		return DIDUtils.getString(profile, "prefix");
	}

	/**
	 * Gets the User's first name.
	 * @return String First name
	 */
    @DIDInstrumented
    public String getFirstName() {
		return DIDUtils.getString(profile, "firstName");
	}

	/**
	 * Gets the User's middle name.
	 * @return String Middle name
	 */
    @DIDInstrumented
    public String getMiddleName() {
		return DIDUtils.getString(profile, "middleName");
	}

	/**
	 * Gets the User's last name.
	 * @return String Last name
	 */
    @DIDInstrumented
    public String getLastName() {
		return DIDUtils.getString(profile, "lastName");
	}

	/**
	 * Gets the User's suffix (i.e., Jr, Sr.).
	 * @return String Suffix
	 */
    @DIDInstrumented
    public String getSuffix() {
		return DIDUtils.getString(profile, "suffix");
	}

	/**
	 * Gets the User's gender.
	 * @return String Gender
	 */
    @DIDInstrumented
    public String getGender() {
		return DIDUtils.getString(profile, "gender");
	}

	/**
	 * Gets the User's language preference.
	 * @return String Language preference
	 */
    @DIDInstrumented
    public String getLanguagePreference() {
		return DIDUtils.getString(profile, "languagePreference");
	}

	/**
	 * Gets the User's region or state.
	 * @return String State or region code
	 */
    @DIDInstrumented
    public String getRegion() {
		return DIDUtils.getString(profile, "region");
	}

	/**
	 * Gets the User's country detected.
	 * @return String Detected country code
	 */
    @DIDInstrumented
    public String getCountryCodeDetected() {
		return DIDUtils.getString(profile, "countryCodeDetected");
	}

	/**
	 * Gets the User's verification status of the e-mail address.
	 * @return String Verification status as a string
     */
	@DIDInstrumented
    public String getEmailVerified() throws Throwable {
		// The key "emailVerified" is read three ways: as a string here, as a boolean in
		// isEmailVerified and as a presence check in hasEmailVerified. All three must name the
		// same key or they stop describing the same field.
		return DIDUtils.getString(profile, "emailVerified");
	}

    /**
     * Gets whether or not the User's email address has been verified.
     * @return Boolean Verification status
     */
	@DIDInstrumented
    public boolean isEmailVerified() {
        // This reads the same stored value as getEmailVerified, but converted by
        // DIDUtils.getBoolean rather than DIDUtils.getString.
        return DIDUtils.getBoolean(profile, "emailVerified");
    }

	/**
	 * Gets the User's verification status of the parent e-mail address.
	 * @return String Verification status as a string
	 */
    @DIDInstrumented
    public String getParentEmailVerified() throws Throwable {
		return DIDUtils.getString(profile, "parentEmailVerified");
	}

	/**
	 * Gets the date and time that the user was registered.
	 * @return long The registration date converted to Unix time
	 */
    @DIDInstrumented
    public long getRegistrationDate() {
        // The stored value is a date string that DIDUtils.toUnixTime turns into a long. Nothing
        // parsed is kept, so each call converts it again. Check hasRegistrationDate when a missing
        // date must be told apart from a converted one.
        return DIDUtils.toUnixTime(DIDUtils.getString(profile, "registrationDate"));
    }

	/**
     * Gets the user's SWID.
	 * @return String SWID
	 */
    @DIDInstrumented
    public String getSWID() {
		return DIDUtils.getString(profile, "swid");
	}

	/**
	 * Gets the User's referenceId.
	 * @return String Reference identifier
	 */
    @DIDInstrumented
    public String getReferenceId() throws Throwable {
		return DIDUtils.getString(profile, "referenceId");
	}

    /**
     * Indicates whether or not the User Age Band was assumed.
     * @return Boolean True or false
     */
    @DIDInstrumented
    public boolean getAgeBandAssumed() throws Throwable {
        // A primitive boolean has no null, so an absent key cannot be recognised from this result
        // alone. Use hasAgeBandAssumed for that. The same holds for getComplete and
        // getLinkedAccountsAvailable.
        return DIDUtils.getBoolean(profile, "ageBandAssumed");
    }

    /**
     * Gets the User's age band.
     * @return String Age band value
     */
    @DIDInstrumented
    public String getAgeBand() {
        return DIDUtils.getString(profile, "ageBand");
    }

    /**
     * Indicates whether or not the User profile is complete.
     * @return Boolean True or false
     */
    @DIDInstrumented
    public boolean getComplete() throws Throwable {
        return DIDUtils.getBoolean(profile, "complete");
    }

    /**
     * Gets the User's pronunciation name.
     * @return String Pronunciation name
     */
    @DIDInstrumented
    public String getPronunciationName() throws Throwable {
        return DIDUtils.getString(profile, "pronunciationName");
    }

    /**
     * Gets the User's linked accounts available flag.
     * @return Boolean The linked accounts available flag
     */
    @DIDInstrumented
    public boolean getLinkedAccountsAvailable() throws Throwable {
        return DIDUtils.getBoolean(profile, "linkedAccountsAvailable");
    }

	/**
	 * Indicate if the User has given a username.
	 * @return Boolean True if User has a username, otherwise false
	 */
    @DIDInstrumented
    public boolean hasUsername() throws Throwable {
        // Each has-method repeats, as a literal, the key that its getter reads. Renaming a key in
        // one place but not the other splits the pair without any compile error.
        return DIDUtils.hasKey(profile, "username");
    }

	/**
	 * Indicate if the User has given a primary e-mail address.
	 * @return Boolean True if User has a primary e-mail address, otherwise false
	 */
    @DIDInstrumented
    public boolean hasEmail() throws Throwable {
        return DIDUtils.hasKey(profile, "email");
    }

	/**
     * Indicate if the User has given a parent e-mail address.
     *
     * @return Boolean True if User has a parent e-mail address, otherwise false
	 */
    @DIDInstrumented
    public boolean hasParentEmail() throws Throwable {
        return DIDUtils.hasKey(profile, "parentEmail");
    }

	/**
	 * Indicate if the User has given a date of birth.
	 *
	 * @return Boolean True if User has a date of birth, otherwise false
	 */
    @DIDInstrumented
    public boolean hasDateOfBirth() throws Throwable {
        return DIDUtils.hasKey(profile, "dateOfBirth");
    }

	/**
	 * Indicate if the User has given a prefix.
	 *
	 * @return Boolean True if User has a prefix, otherwise false
	 */
    @DIDInstrumented
    public boolean hasPrefix() throws Throwable {
        return DIDUtils.hasKey(profile, "prefix");
    }

	/**
     * Indicate if the User has given a first name
     *
     * @return Boolean True if User has a first name, otherwise false
	 */
    @DIDInstrumented
    public boolean hasFirstName() throws Throwable {
        return DIDUtils.hasKey(profile, "firstName");
    }

	/**
     * Indicate if the User has given a middle name
     *
     * @return Boolean True if User has a middle name, otherwise false
	 */
    @DIDInstrumented
    public boolean hasMiddleName() throws Throwable {
        return DIDUtils.hasKey(profile, "middleName");
    }

	/**
     * Indicate if the User has given a last name.
     *
     * @return Boolean True if User has a last name, otherwise false
	 */
    @DIDInstrumented
    public boolean hasLastName() throws Throwable {
        return DIDUtils.hasKey(profile, "lastName");
    }

	/**
     * Indicate if the User has given a suffix
     *
     * @return Boolean True if User has a suffix, otherwise false
	 */
    @DIDInstrumented
    public boolean hasSuffix() throws Throwable {
        return DIDUtils.hasKey(profile, "suffix");
    }

	/**
     * Indicate if the User has given a gender
     *
     * @return Boolean True if User has a gender, otherwise false
	 */
    @DIDInstrumented
    public boolean hasGender() throws Throwable {
        return DIDUtils.hasKey(profile, "gender");
    }

	/**
     * Indicate if the User has given a language preference
     *
     * @return Boolean True if User has a language preference, otherwise false
	 */
    @DIDInstrumented
    public boolean hasLanguagePreference() throws Throwable {
        return DIDUtils.hasKey(profile, "languagePreference");
    }

	/**
     * Indicate if the User has given a region
     *
     * @return Boolean True if User has a region, otherwise false
	 */
    @DIDInstrumented
    public boolean hasRegion() throws Throwable {
        return DIDUtils.hasKey(profile, "region");
    }

	/**
	 * Indicate if the User has a country assignment.
	 *
	 * @return Boolean True if User has a country assignment, otherwise false
     */
    @DIDInstrumented
    public boolean hasCountryCodeDetected() throws Throwable {
        return DIDUtils.hasKey(profile, "countryCodeDetected");
    }

	/**
     * Indicate if the User has an e-mail verification status.
     *
     * @return Boolean True if User has an e-mail verification status, otherwise false
	 */
    @DIDInstrumented
    public boolean hasEmailVerified() throws Throwable {
        return DIDUtils.hasKey(profile, "emailVerified");
    }

	/**
     * Indicate if the User has a parental e-mail verification status.
     *
     * @return Boolean True if User has a parental e-mail verification status, otherwise false
	 */
    @DIDInstrumented
    public boolean hasParentEmailVerified() throws Throwable {
        return DIDUtils.hasKey(profile, "parentEmailVerified");
    }

	/**
	 * Indicate if the User has a registration date.
	 *
	 * @return Boolean True if User has a registration date, otherwise False
	 */
    @DIDInstrumented
    public boolean hasRegistrationDate() throws Throwable {
        // This reports only whether the key exists. Whether its string converts cleanly is left to
        // DIDUtils.toUnixTime in getRegistrationDate.
        return DIDUtils.hasKey(profile, "registrationDate");
    }

	/**
     * Indicate if the User has a SWID key.
     * @return Boolean True if User has a SWID key, otherwise false
     */
    @DIDInstrumented
    public boolean hasSWID() throws Throwable {
        return DIDUtils.hasKey(profile, "swid");
    }

	/**
	 * Indicate if the User has a reference identifier.
	 *
	 * @return Boolean True if User has a reference identifier, otherwise false
	 */
    @DIDInstrumented
    public boolean hasReferenceId() throws Throwable {
        return DIDUtils.hasKey(profile, "referenceId");
    }

    /**
	 * Indicate if the User has an age band assumed flag.
	 *
	 * @return Boolean True if User has an age band assumed flag, otherwise false
	 */
    @DIDInstrumented
    public boolean hasAgeBandAssumed() throws Throwable {
        return DIDUtils.hasKey(profile, "ageBandAssumed");
    }

	/**
	 * Indicate if the User has an age band.
	 *
	 * @return Boolean True if User has an age band, otherwise false
	 */
    @DIDInstrumented
    public boolean hasAgeBand() throws Throwable {
        return DIDUtils.hasKey(profile, "ageBand");
    }

    /**
	 * Indicate if the User has a profile complete flag.
	 *
	 * @return Boolean True if User has a profile complete flag, otherwise false
	 */
    @DIDInstrumented
    public boolean hasComplete() throws Throwable {
        return DIDUtils.hasKey(profile, "complete");
    }

    /**
	 * Indicate if the User has a pronunciation name.
	 *
	 * @return Boolean True if User has a pronunciation name, otherwise false
	 */
    @DIDInstrumented
    public boolean hasPronunciationName() throws Throwable {
        return DIDUtils.hasKey(profile, "pronunciationName");
    }

    /**
	 * Indicate if the User has a linked accounts available flag.
	 *
	 * @return Boolean True if User has a linked accounts available flag, otherwise false
	 */
    @DIDInstrumented
    public boolean hasLinkedAccountsAvailable() throws Throwable {
        return DIDUtils.hasKey(profile, "linkedAccountsAvailable");
    }
}
