/*
 * Declares the facility data operations that finder, search and schedule screens call, plus the
 * response event types some of them return. Methods annotated @Async return a Future or nothing.
 * Those annotated @UIEvent return an event or a ScheduleIndex, and unannotated ones return live
 * data, view models or plain results directly.
 */
package app.facility;

import com.evtetec.wdpro.facility.model.CategoryListItem;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

import app.facility.data2.ScheduleIndex;
import app.facility.list.CategoryFacilities;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.list.FacilityType;
import app.melnetix.MelneTixModel;
import app.map4.FacilityListViewModel;
import app.map4.WaitTimeLiveData;
import app.map4.ResultListLiveData;

public interface FacilityDataService {

    @Async
    Future<FiltersQueryEvent> getBeldeLin(CategoryListItem categoryListItem);

    @UIEvent
    ScheduleIndex loadDetail(String str, Object obj);

    @Async
    Future<List<FacilityItem>> getFacilitiesByType(Facility.FacilityDataType facilityDataType);

    @UIEvent
    ScheduleResultEvent fetchSchedule(FacilityItem facilityItem);

    @UIEvent
    FacilityListEvent fetchFacilitiesByIds(List<String> list);

    FacilityListViewModel createFilter(FacilityFilter facilityFilter, List<FacilityInfo> list, FacilityType facilityType);

    /**
     * Returns void, like refreshFacilities, so the caller receives no result and no future to wait
     * on.
     */
    @Async
    void trackSearch(String str, String str2, String str3, int i);

    @UIEvent
    ScheduleIndex loadSchedules(String str);

    ResultListLiveData findFacilityById(String str);

    /**
     * Unannotated and declared to throw IOException, so callers handle I/O failure themselves.
     */
    SAYTItemResultsData searchAsYouType(String str) throws IOException;

    @Async
    Future<FacilityItemWrapper> getFacilityInfo(String str);

    WaitTimeLiveData getCategoryDetails(CategoryListItem categoryListItem, FacilityFilter facilityFilter);

    @UIEvent
    ScheduleIndex loadFacilityTypes(Facility.FacilityDataType... facilityDataTypeArr);

    @Async
    Future<CategoryFacilities> getFinderResults(CategoryListItem categoryListItem, FacilityFilter facilityFilter);

    @Async
    Future<FilterState> getBeldeLinDetails(CategoryListItem categoryListItem);

    WaitTimeLiveData getCachedCategories();

    @UIEvent
    FacilitySearchEvent searchFacilities(String str);

    FacilityListViewModel getFilteredSchedules(String str, List<FacilityInfo> list);

    @Async
    Future<List<CategoryListItem>> getCategoryItems();

    ResultListLiveData getCurrentSchedules();

    @Async
    void refreshFacilities(List<String> list, List<String> list2, List<String> list3);

    List<FacilityItem> mapFacilities(List<Facility> list);

    /**
     * Deprecated, like loadFacility; searchFacilities takes a single query string and returns the
     * same event type.
     */
    @UIEvent
    @Deprecated
    FacilitySearchEvent searchByTerms(String... strArr);

    @UIEvent
    ScheduleIndex loadFacilitiesByType(String str, Facility.FacilityDataType... facilityDataTypeArr);

    @UIEvent
    @Deprecated
    FacilityDetailEvent loadFacility(String str);

    /**
     * Carries a MelneTixModel payload through ResponseEvent and adds no members of its own, as do
     * FacilityDetailEvent and FacilityListEvent.
     */
    public static class ScheduleResultEvent extends ResponseEvent<MelneTixModel> {
    }

    public static class FacilityDetailEvent extends ResponseEvent<FacilityItem> {
    }

    /**
     * The search id is fixed at construction and is null with the no-argument constructor, while
     * the query can be set later through setQuery.
     */
    public static class FacilitySearchEvent extends ResponseEvent<List<FacilityItem>> {
        private String query;
        private String searchId;

        public FacilitySearchEvent() {
            this.searchId = null;
        }

        public FacilitySearchEvent(String str) {
            this.searchId = str;
        }

        public String getQuery() {
            return this.query;
        }

        public String getSearchId() {
            return this.searchId;
        }

        public void setQuery(String str) {
            this.query = str;
        }
    }

    public static class FacilityListEvent extends ResponseEvent<List<Facility>> {
    }
}
