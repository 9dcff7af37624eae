/*
 * Read-only holder for one header call-to-action: display text, link targets, colors, greeting,
 * three badge media, analytics data and a nested avatar entry. Nothing in this class assigns the
 * fields, so each getter returns the stored value or null.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ThemeableHeaderCTADTO implements Serializable {

	private String id;
	private String text;
	private String position;
	private String type;
	private String deepLink;
	private String src;
	private String url;
	private String accessibility;

	private String contextMessageTextColor;
	/**
	 * The JSON key "badge_DVC" binds to this field, since it does not match the field name.
	 */
	@JsonProperty("badge_DVC")
	private ThemeableHeaderMediaDTO badgeDvc;

	/**
	 * Bound from the JSON key "badge_DPlus".
	 */
	@JsonProperty("badge_DPlus")
	private ThemeableHeaderMediaDTO badgeDPlus;

	private String greetingText;
	private String greetingUser;

	private String gradientColorStart;
	private String gradientColorEnd;

	/**
	 * Bound from the JSON key "badge_AP".
	 */
	@JsonProperty("badge_AP")
	private ThemeableHeaderMediaDTO badgeAp;

	/**
	 * The same type nested, so an avatar entry carries every field above and may itself hold
	 * another avatar.
	 */
	private ThemeableHeaderCTADTO avatar;

	private String profileBackgroundColor;
	private ThemeableHeaderAnalyticsDTO analytics;


	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getPosition() {
		return position;
	}

	public String getType() {
		return type;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public String getSrc() {
		return src;
	}

	public String getUrl() {
		return url;
	}

	public String getAccessibility() {
		return accessibility;
	}

	public String getContextMessageTextColor() {
		return contextMessageTextColor;
	}

	public ThemeableHeaderMediaDTO getBadgeDvc() {
		return badgeDvc;
	}

	public ThemeableHeaderMediaDTO getBadgeDPlus() {
		return badgeDPlus;
	}

	public String getGreetingText() {
		return greetingText;
	}

	public String getGreetingUser() {
		return greetingUser;
	}

	public String getGradientColorStart() {
		return gradientColorStart;
	}

	public String getGradientColorEnd() {
		return gradientColorEnd;
	}

	public ThemeableHeaderMediaDTO getBadgeAp() {
		return badgeAp;
	}

	public ThemeableHeaderCTADTO getAvatar() {
		return avatar;
	}

	public String getProfileBackgroundColor() {
		return profileBackgroundColor;
	}

	public ThemeableHeaderAnalyticsDTO getAnalytics() {
		return analytics;
	}

}
