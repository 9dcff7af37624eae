package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.io.IOException;
import java.util.Map;

/**
 * Interface to define methods to retrieve WaitTimes from the WS.
 */
public interface WaitTimesApiClient {

	/**
	 * Park ids per destination; WDW and DLR ids are plain numbers, while DLP, HKDL and SHDR ids
	 * carry entityType and destination qualifiers.
	 */
	String[] WDW_PARKS = new String[] { "80007823", "80007998", "80007838",
			"80007944" };

	String[] DLR_PARKS = new String[] { "330339", "336894" };

	String[] DLP_PARKS = new String[] {
			"P1;entityType=theme-park;destination=dlp",
			"P2;entityType=theme-park;destination=dlp" };

	/**
	 * The trailing comma is allowed and adds no element.
	 */
	String[] HKDL_PARKS = new String[] { "desHongKongDisneyland;entityType=theme-park;destination=hkdl", };

	String[] SHDR_PARKS = new String[] { "desShanghaiDisneyland;entityType=theme-park;destination=shdr", };

	/**
	 * Retrieves the wait time information for the given parks.
	 *
	 * @param parkIds
	 *            the list of park ids
	 * @return the wait time information mapped by id
	 */
	Map<String, WaitTimeInfo> retrieveWaitTimes(String... parkIds)
			throws IOException;
}
