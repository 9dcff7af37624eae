/*
 * Maps kind strings to enum constants in two ways: findKind for callers in code, and a Gson
 * deserializer for JSON. Both compare case-insensitively against each constant's kindName. Both
 * fall back to UNKNOWN when nothing matches.
 */
package com.evtetec.wdpro.service.model.line_entitlement;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public enum LineEntitlementKind {
	
	/**
	 * Each kindName equals its constant's name, so matching by kindName is the same as matching
	 * the name while ignoring case.
	 */
	UNKNOWN ("UNKNOWN"),
	STANDARD ("STANDARD"), 
	DAS ("DAS"), 
	PARK_PASS ("PARK_PASS"),
	FDS("FDS"),
	RDS("RDS"),
	LRT("LRT"),
	FLEX("FLEX"),
	ULT("ULT"),
	OTHER("OTHER");
	
	private final String kindName;

	private LineEntitlementKind(final String kindName) {
		this.kindName = kindName;
	}

	public static LineEntitlementKind findKind(final String kindName) {
		// Starting from UNKNOWN means that null, empty or unmatched input returns UNKNOWN rather
		// than null. For example, "park_pass" returns PARK_PASS and "xyz" returns UNKNOWN.
		LineEntitlementKind lineEntitlementKind = UNKNOWN;
		if (!Strings.isNullOrEmpty(kindName)) {
			for (LineEntitlementKind kind : LineEntitlementKind.values()) {
				if (kind.getKindName().equalsIgnoreCase(kindName)) {
					lineEntitlementKind = kind;
					break;
				}
			}
		}
		return lineEntitlementKind;
	}

	public String getKindName() {
		return kindName;
	}

	public static class LineEntitlementKindDeserializer implements JsonDeserializer<LineEntitlementKind> {

		@Override
		public LineEntitlementKind deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
			LineEntitlementKind lineEntitlementKind;
			// Unlike findKind, this chain names each constant explicitly, so a new constant must
			// be added here too or it will deserialize as UNKNOWN.
			String arg = jsonElement.getAsString();

			// STANDARD
			if (STANDARD.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = STANDARD;
			}

			// DAS
			else if (DAS.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = DAS;
			}

			// PARK_PASS
			else if (PARK_PASS.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = PARK_PASS;
			}
			// FDS
			else if (FDS.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = FDS;
			}
			// RDS
			else if (RDS.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = RDS;
			}
			// LRT
			else if (LRT.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = LRT;
			}
			// FLEX
			else if (FLEX.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = FLEX;
			}
			// ULT
			else if (ULT.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = ULT;
			}
			// OTHER
			else if (OTHER.getKindName().equalsIgnoreCase(arg)) {
				lineEntitlementKind = OTHER;
			}
			// UNKNOWN
			else {
				// The input "UNKNOWN" also reaches this branch, which gives the same result as a
				// match would.
				lineEntitlementKind = UNKNOWN;
			}

			return lineEntitlementKind;
		}

	}

}
