package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.io.IOException;

public interface FacilityStatusRepository {
    /**
     * Downloads real-time status data for the given destination and all related attractions, restaurants, etc inside of
     * that destination.  Results are cached so that calls made more often avoid making a service call.
     */
    @Cacheable
    Result<WaitTimeInfo> retrieveWaitTimesForDestination(String destinationId) throws IOException;

    Result<WaitTimeInfo> retrieveWaitTimesForFacilities(String... facilityId);

}
