/*
 * Gathers Android string resource ids as static int fields, which callers pass wherever a resource
 * id is expected.
 */
package com.evtetec.wdpro.commons;

/**
 * Helper class containing resource ids of strings
 */

public final class StringResources {

	public static int deeplink_schema = 0x7f150338;

	public static int default_couchbase_url = 0x7f15033a;

	public static int environment_locale_country = 0x7f15039f;

	public static int environment_locale_language = 0x7f1503a0;

	public static int locations_mock = 0x7f15083c;

}
