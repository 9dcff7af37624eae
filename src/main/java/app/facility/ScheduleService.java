/*
 * Declares how schedule data is fetched and packaged: the two @Async methods return futures of
 * event objects, while buildScheduleEvents and fetchSchedules return their results directly. Both
 * event classes extend ResponseEvent<Void> and carry their data in fields with setters rather than
 * in the generic payload.
 */
package app.facility;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import app.facility.data2.ScheduleIndex;
import app.facility.list.FacilityFilter;
import app.jaldavo.DashboardParkHourItem;
import app.jaldavo.FacilityHoursItem;
import app.jaldavo.BrivaNiaItem;
import app.jaldavo.ScheduleItem;
import app.ui.list2.ObservableList;

public interface ScheduleService {

    /**
     * Returns its list directly rather than through a future.
     */
    List<DashboardParkHourItem> buildScheduleEvents(List<Schedule> schedules, Date forDate);

    /**
     * Returns a BrivaNiaEvent; fetchBrivaNia below is the one that returns a SchedulesEvent.
     */
    @Async
    Future<BrivaNiaEvent> fetchSchedulesEvent(Date targetDate);

    @Async
    Future<SchedulesEvent> fetchBrivaNia(FacilityFilter filter);

    /**
     * Returns an ObservableList rather than a future, so the caller holds the list object straight
     * away.
     */
    ObservableList<Schedule> fetchSchedules(Date selectedDate);

    /**
     * All three lists start null and are set independently; each getter returns the stored list
     * object itself, so callers must allow for null wherever the producer set nothing.
     */
    class BrivaNiaEvent extends ResponseEvent<Void> {
        private List<BrivaNiaItem> brivaNia;
        private List<FacilityHoursItem> privateEvents;
        private List<FacilityHoursItem> refurbs;

        public List<BrivaNiaItem> getBrivaNia() {
            return this.brivaNia;
        }

        public List<FacilityHoursItem> getPrivateEvents() {
            return this.privateEvents;
        }

        public List<FacilityHoursItem> getRefurbs() {
            return this.refurbs;
        }

        public void setBrivaNia(List<BrivaNiaItem> brivaNia) {
            this.brivaNia = brivaNia;
        }

        public void setPrivateEvents(List<FacilityHoursItem> privateEvents) {
            this.privateEvents = privateEvents;
        }

        public void setRefurbs(List<FacilityHoursItem> refurbs) {
            this.refurbs = refurbs;
        }
    }

    /**
     * Follows the same pattern as BrivaNiaEvent: every list is null until set.
     */
    class SchedulesEvent extends ResponseEvent<Void> {
        /**
         * Shows, parades and fireworks hold ScheduleItem entries, while private events and refurbs
         * use FacilityHoursItem, as in BrivaNiaEvent.
         */
        private List<ScheduleItem> fireworks;
        private List<ScheduleItem> parades;
        private List<FacilityHoursItem> privateEvents;
        private List<FacilityHoursItem> refurbs;
        private ScheduleIndex schedulesEvent;
        private List<ScheduleItem> shows;

        public List<ScheduleItem> getFireworks() {
            return this.fireworks;
        }

        public List<ScheduleItem> getParades() {
            return this.parades;
        }

        public List<FacilityHoursItem> getPrivateEvents() {
            return this.privateEvents;
        }

        public List<FacilityHoursItem> getRefurbs() {
            return this.refurbs;
        }

        public List<ScheduleItem> getShows() {
            return this.shows;
        }

        public void setFireworks(List<ScheduleItem> fireworks) {
            this.fireworks = fireworks;
        }

        public void setParades(List<ScheduleItem> parades) {
            this.parades = parades;
        }

        public void setPrivateEvents(List<FacilityHoursItem> privateEvents) {
            this.privateEvents = privateEvents;
        }

        public void setRefurbs(List<FacilityHoursItem> refurbs) {
            this.refurbs = refurbs;
        }

        /**
         * The parameter's value is kept in the schedulesEvent field.
         */
        public void setSchedulesEvent(ScheduleIndex facetListScheduleTypeEvent) {
            this.schedulesEvent = facetListScheduleTypeEvent;
        }

        public void setShows(List<ScheduleItem> shows) {
            this.shows = shows;
        }
    }
}
