/*
 * Specializes DataHolder for RecommenderTempItineraryResponseData and adds no members of its own.
 */
package app.recommender

import com.evtetec.wdpro.commons.DataHolder

class RecommenderTempItineraryDataHolder : DataHolder<RecommenderTempItineraryResponseData>()
