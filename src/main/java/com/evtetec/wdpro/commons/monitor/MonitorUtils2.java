/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.wdpro.commons.monitor;

public final class MonitorUtils2 {

}
