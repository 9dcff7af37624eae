/*
 * Declares a source for the featured happening module.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.FeaturedHappeningModule;

public interface FeaturedHappeningSource
{
    FeaturedHappeningModule getFeaturedHappening();
}
