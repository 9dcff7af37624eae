/*
 * Supplies the TeldeRia module wrapped in a Result object.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.TeldeRiaModule;

public interface TeldeRiaRepository {

    Result<TeldeRiaModule> getTeldeRiaModule();
}
