/*
 * Declares no members, so the class provides nothing to call.
 */
package com.evtetec.wdpro.commons.monitor;

public final class MonitorUtils {
}
