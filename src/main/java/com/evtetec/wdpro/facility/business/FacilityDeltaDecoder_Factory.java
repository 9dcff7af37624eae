/*
 * Dagger factory for FacilityDeltaDecoder. Each get() pulls a DAO, a report writer and a crash
 * helper from the stored providers and builds a new decoder.
 */
package com.evtetec.wdpro.facility.business;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDeltaDecoder_Factory implements Factory<FacilityDeltaDecoder> {
  private final Provider<FacilityUpdateDAO> daoProvider;
  private final Provider<ReportWriter> syncReportWriterProvider;
  private final Provider<CrashHelper> crashHelperProvider;

  public FacilityDeltaDecoder_Factory(Provider<FacilityUpdateDAO> daoProvider, Provider<ReportWriter> syncReportWriterProvider, Provider<CrashHelper> crashHelperProvider) {  
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    // Only the provider must be non-null; the ReportWriter it returns may be null, since the
    // decoder checks it before writing instead of rejecting it in its constructor.
    assert syncReportWriterProvider != null;
    this.syncReportWriterProvider = syncReportWriterProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public FacilityDeltaDecoder get() {    
    // The DAO and the crash helper are null-checked by the decoder's constructor.
    return new FacilityDeltaDecoder(daoProvider.get(), syncReportWriterProvider.get(), crashHelperProvider.get());
  }

  public static Factory<FacilityDeltaDecoder> create(Provider<FacilityUpdateDAO> daoProvider, Provider<ReportWriter> syncReportWriterProvider, Provider<CrashHelper> crashHelperProvider) {   
    return new FacilityDeltaDecoder_Factory(daoProvider, syncReportWriterProvider, crashHelperProvider);
  }
}
