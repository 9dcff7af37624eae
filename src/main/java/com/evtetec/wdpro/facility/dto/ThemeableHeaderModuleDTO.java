/*
 * One class holds every kind of dashboard header module, whether logo, profile or theme, as a flat
 * set of optional fields that may be null. Plain texts are strings, while avatar, cta, badge
 * media, central image, context message and colours all reuse ThemeableHeaderCTADTO. Unknown keys
 * are skipped, and the class is Serializable.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * A module of the dashboard header document: the logo (src, type, accessibility), the profile area
 * (greeting, avatar, profile button, the badges shown and their images) or the theme (central image,
 * context message, colours).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeableHeaderModuleDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String src;
	private String type;
	private String accessibility;
	/**
	 * greetingText and greetingUser are two separate strings, and this class does not join them.
	 */
	private String greetingText;
	private String greetingUser;
	private ThemeableHeaderCTADTO avatar;
	private ThemeableHeaderCTADTO cta;
	/**
	 * The allowed badges are a list of plain strings; it may be null or empty.
	 */
	private List<String> allowedBadges;
	private ThemeableHeaderCTADTO badgeMedia;
	private ThemeableHeaderCTADTO badgeMediaTall;
	private ThemeableHeaderCTADTO centralImage;
	private ThemeableHeaderCTADTO contextMessage;
	private ThemeableHeaderCTADTO colors;

	public String getSrc() {
		return src;
	}

	public String getType() {
		return type;
	}

	public String getAccessibility() {
		return accessibility;
	}

	public String getGreetingText() {
		return greetingText;
	}

	public String getGreetingUser() {
		return greetingUser;
	}

	public ThemeableHeaderCTADTO getAvatar() {
		return avatar;
	}

	public ThemeableHeaderCTADTO getCta() {
		return cta;
	}

	public List<String> getAllowedBadges() {
		return allowedBadges;
	}

	public ThemeableHeaderCTADTO getBadgeMedia() {
		return badgeMedia;
	}

	public ThemeableHeaderCTADTO getBadgeMediaTall() {
		return badgeMediaTall;
	}

	public ThemeableHeaderCTADTO getCentralImage() {
		return centralImage;
	}

	public ThemeableHeaderCTADTO getContextMessage() {
		return contextMessage;
	}

	public ThemeableHeaderCTADTO getColors() {
		return colors;
	}
}
