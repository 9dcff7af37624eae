/*
 * Holds the analytics of a dashboard header element as a chain: the root's data gives contentId,
 * link.type and page.detailName. Any level may be null when its key is missing, so each step of
 * the chain needs its own null check.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The analytics of a dashboard header element: the link type, content id and page detail name it
 * reports.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeableHeaderAnalyticsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * Each nested class is Serializable too, because serializing the root writes its Data, Link
	 * and Page fields and would fail on a class that is not.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private String contentId;
		private Link link;
		private Page page;

		public String getContentId() {
			return contentId;
		}

		public Link getLink() {
			return link;
		}

		public Page getPage() {
			return page;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Link implements Serializable {

		private static final long serialVersionUID = 1L;

		private String type;

		public String getType() {
			return type;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Page implements Serializable {

		private static final long serialVersionUID = 1L;

		private String detailName;

		public String getDetailName() {
			return detailName;
		}
	}
}
