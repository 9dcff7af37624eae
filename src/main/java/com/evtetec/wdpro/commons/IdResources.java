/*
 * Exposes one Android resource id as a static int for other code to reference.
 */
package com.evtetec.wdpro.commons;

public final class IdResources {

	public static int fragment_container = 0x7f0b062f;

}
