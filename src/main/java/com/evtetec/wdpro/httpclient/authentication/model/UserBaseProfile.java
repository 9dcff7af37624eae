/*
 * An immutable snapshot of a guest's account data, filled in only through Builder. The protected
 * constructor copies every builder field, so a profile comes from build() or from a subclass
 * constructor passing its own builder. Builder's self-referencing type parameter lets each setter
 * return the subclass's builder type, so chained calls keep access to subclass setters. Every
 * field is optional: a field never set stays null, or false for adult.
 */
package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;

/**
 * The account data of a signed-in guest that the user data is built from. Subclasses extend
 * {@link Builder} with their own fields.
 */
public class UserBaseProfile implements Serializable {

	private final String swid;
	private final String characterVal;
	private final String title;
	private final String firstName;
	private final String middleName;
	private final String lastName;
	private final String suffix;
	private final boolean adult;
	private final String countryCodeDetected;
	private final String region;

	protected UserBaseProfile(Builder<?> builder) {
		this.swid = builder.swid;
		this.characterVal = builder.characterVal;
		this.title = builder.title;
		this.firstName = builder.firstName;
		this.middleName = builder.middleName;
		this.lastName = builder.lastName;
		this.suffix = builder.suffix;
		this.adult = builder.adult;
		this.countryCodeDetected = builder.countryCodeDetected;
		this.region = builder.region;
	}

	public String getSwid() {
		return swid;
	}

	public String getCharacterVal() {
		return characterVal;
	}

	public String getTitle() {
		return title;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getSuffix() {
		return suffix;
	}

	public boolean isAdult() {
		return adult;
	}

	/**
	 * The unchecked cast in each setter holds only when B is the concrete builder class itself, as
	 * in class Builder extends UserBaseProfile.Builder<Builder>. With any other B, the result
	 * fails at the call site when it is used as that type.
	 */
	@SuppressWarnings("unchecked")
	public static class Builder<B extends Builder<B>> {

		private String swid;
		private String characterVal;
		private String title;
		private String firstName;
		private String middleName;
		private String lastName;
		private String suffix;
		private boolean adult;
		private String countryCodeDetected;
		private String region;

		public B swid(String swid) {
			this.swid = swid;
			return (B) this;
		}

		public B characterVal(String characterVal) {
			this.characterVal = characterVal;
			return (B) this;
		}

		public B title(String title) {
			this.title = title;
			return (B) this;
		}

		public B firstName(String firstName) {
			this.firstName = firstName;
			return (B) this;
		}

		public B middleName(String middleName) {
			this.middleName = middleName;
			return (B) this;
		}

		public B lastName(String lastName) {
			this.lastName = lastName;
			return (B) this;
		}

		public B suffix(String suffix) {
			this.suffix = suffix;
			return (B) this;
		}

		public B adult(boolean adult) {
			this.adult = adult;
			return (B) this;
		}

		public B countryCodeDetected(String countryCodeDetected) {
			this.countryCodeDetected = countryCodeDetected;
			return (B) this;
		}

		public B region(String region) {
			this.region = region;
			return (B) this;
		}

		/**
		 * Always creates a plain UserBaseProfile, so a subclass builder needs its own build method
		 * to produce its subtype.
		 */
		public UserBaseProfile build() {
			return new UserBaseProfile(this);
		}
	}
}
