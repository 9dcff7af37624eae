/*
 * Declares a source that returns a single DpaCardModule.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.DpaCardModule;

public interface DpaCardSource
{
    DpaCardModule getDpaCardModule();
}
