/*
 * Supplies the featured happening module directly, without a Result wrapper.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.FeaturedHappeningModule;

public interface FeaturedHappeningRepository {
    FeaturedHappeningModule getFeaturedHappeningModule();
}
