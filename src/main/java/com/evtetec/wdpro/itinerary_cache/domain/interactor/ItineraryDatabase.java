/*
 * Abstract Room database base that declares no DAOs or members itself.
 */
package com.evtetec.wdpro.itinerary_cache.domain.interactor;

import androidx.room.RoomDatabase;

public abstract class ItineraryDatabase extends RoomDatabase {
}
