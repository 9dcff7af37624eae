package com.evtetec.wdpro.ref_unify_messaging.model;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * SubscriptionList has a similar structure to News Categories derived from BuList, in order to following the nomenclature used in the API.
 * It is one of a subscriber's optional subscriptions.
 * Intended for public use.
 */
public class SubscriptionList {
	private final String type;
	private final String id;
	private final String name;
	private final String description;
	private final boolean enabled;
	private final Map<String, String> properties;


	private SubscriptionList(Builder builder) {
		this.type = builder.type;
		this.id = builder.id;
		this.name = builder.name;
		this.description = builder.description;
		this.enabled = builder.enabled;
		// Keeps the builder's own map rather than a copy, so withProperty calls on the same
		// builder after build() also appear here.
		this.properties = builder.properties;

	}

	public String getId() {
		return id;
	}


	public String getName() {
		return name;
	}


	public String getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Map<String, String> getProperties() {
		return properties;
	}


	/**
	 * Builder used to construct a SubscriptionList.
	 */
	public static class Builder {
		private final String id;
		private final String name;
		private final String type;
		private final String description;

		/**
		 * Stays false unless enabled(true) is called.
		 */
		private boolean enabled;
		private Map<String, String> properties;


		public Builder(final String id, final String name, final String type, final String description) {
			this.id = id;
			this.name = name;
			this.type = type;
			this.description = description;

			// Starts with an empty HashMap, so getProperties() is never null and withProperty can
			// put at once. A repeated key replaces the earlier value.
			this.properties = Maps.newHashMap();
		}


		public Builder withProperty(final String key, final String value) {
			properties.put(key, value);
			return this;
		}

		public Builder enabled(final boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public SubscriptionList build() {
			return new SubscriptionList(this);
		}
	}
}
