/*
 * Collects analytics context entries in insertion order and flattens them into a map of strings.
 * Unless allowNull is set, an entry with a null key or value is silently dropped when it is added.
 * Each add method returns the builder so calls can be chained.
 */
package com.evtetec.wdpro.analytics;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class AnalyticsContextDataBuilder {
	private List<Map.Entry<String, Object>> entries = Lists.newArrayList();
	private boolean allowNull;
	
	public AnalyticsContextDataBuilder (boolean allowNull, Map<? extends String, String> initialMap) {
		this.allowNull = allowNull;
		addEntries(initialMap);
	}
	
	public AnalyticsContextDataBuilder (boolean allowNull) {
		this(allowNull, null);
	}
	
	public AnalyticsContextDataBuilder addEntries(Map<? extends String, String> entriesMap) {
		if (entriesMap != null) {
			for (final Map.Entry<? extends String, String> entry : entriesMap.entrySet()) {
				addEntry(entry);
			}
		}
		return this;
	}
	
	public AnalyticsContextDataBuilder addEntry(String key, Object value) {
		if (this.allowNull || (key != null && value != null)) {
			this.entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(key, value));
		}
		return this;
	}
	
	/**
	 * Boxes the int so it goes through the same null check and storage as any other value.
	 */
	public AnalyticsContextDataBuilder addEntry(String key, int value) {
		addEntry(key, Integer.valueOf(value));
		return this;
	}
	
	public AnalyticsContextDataBuilder addEntry(Map.Entry<? extends String, ?> newEntry) {
		if (this.allowNull || (newEntry != null && newEntry.getKey() != null && newEntry.getValue() != null)) {
			this.entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(newEntry));
		}
		return this;
	}
	
	public Map<String, String> buildMap () {
		final Map<String, String> contextMap = Maps.newHashMap();
		// String.valueOf turns each value into text, so a null value kept under allowNull becomes
		// "null". When a key repeats, the later entry wins: adding ("a",1) then ("a",2) yields
		// {a="2"}.
		for (final Map.Entry<String, Object> entry : this.entries) {
			contextMap.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return contextMap;
	}
}
