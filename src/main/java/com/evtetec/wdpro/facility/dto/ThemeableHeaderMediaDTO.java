package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An image of the dashboard header (badge, logo): its source and media type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeableHeaderMediaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String src;
	private String type;
	private String accessibility;

	public String getSrc() {
		return src;
	}

	public String getType() {
		return type;
	}

	public String getAccessibility() {
		return accessibility;
	}
}
