package com.evtetec.wdpro.commons;

/**
 * Helper class containing resource ids of configuration resources.
 *
 */

public final class ConfigResources {

	/**
	 * Android resource id of the default configuration resource.
	 */
	public static int default_config = 0x7f140060;

}
