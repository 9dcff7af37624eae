/*
 * Looks up blockout information for one type given as a string.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.BlockoutInfo;

public interface BlockoutsRepository {

    BlockoutInfo getBlockoutByType(String type);
}
