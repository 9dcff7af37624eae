/*
 * Supplies experience info wrapped in a Result.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.ExperienceInfo;

public interface ExperienceRepository {
    Result<ExperienceInfo> getExperienceInfo();

    /**
     * Implementations that do not override this return null.
     */
    default ExperienceInfo.Config getConfiguration() { return null; }
}
