/*
 * TypeToken subclass that keeps Map<String, Date> as a full generic type for Gson.
 */
package com.evtetec.wdpro.park.distinctly;

import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.Map;

class DistinctlyPreferences$1 extends TypeToken<Map<String, Date>> {
}
