/*
 * Looks up meal periods for an entity id around a given search date.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.MealPeriod;

import java.util.Calendar;
import java.util.List;

public interface MealPeriodSource
{
    List<MealPeriod> getMealPeriods(String entityId, Calendar aroundSearchDate);
}
