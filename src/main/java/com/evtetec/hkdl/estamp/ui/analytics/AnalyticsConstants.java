/*
 * Holder with no members; the private constructor blocks instantiation.
 */
package com.evtetec.hkdl.estamp.ui.analytics;

public final class AnalyticsConstants {
   private AnalyticsConstants() {
   }
}
