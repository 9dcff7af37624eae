/*
 * Builds the blockout calendar result for one selected filter. fetchBlockouts calls buildResult,
 * which calls loadBlockoutData to read blockout info from the lookup, keep only the dates inside a
 * window ending the chosen number of days ahead, and turn each pass into a filter entry. No state
 * is kept between calls beyond the injected collaborators.
 */
package app.facility;

import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.model.BlockoutDisneyPass;
import com.evtetec.wdpro.facility.model.BlockoutInfo;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.util.concurrent.Futures;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.facility.list.CalendarBlockoutFilter;
import app.facility.data.BlockoutLookup;
import app.facility4.LiveConfigurations;

public class BlockoutsInteractor implements BlockoutsService {

    private final BlockoutLookup blockoutsRepository;
    private final LiveConfigurations liveConfigurations;

    @Inject
    public BlockoutsInteractor(BlockoutLookup blockoutsRepository, LiveConfigurations liveConfigurations) {
        this.blockoutsRepository = blockoutsRepository;
        this.liveConfigurations = liveConfigurations;
    }

    private BlockoutEvent buildResult(String selectedFilterId, int selectedDaysForward) {
        BlockoutEvent event = new BlockoutEvent();
        event.setResult(loadBlockoutData(selectedFilterId, selectedDaysForward));
        return event;
    }

    /**
     * Maps each pass, in the order the info returns them, to a CalendarBlockoutFilter built from
     * its id, display name, web view link and web view title; Guava's toList yields an immutable
     * list.
     */
    private List<BrivaNiaHeader.BrivaNiaData> toDisneyPasses(BlockoutInfo blockoutInfo) {
        return FluentIterable.from(blockoutInfo.getBlockoutDisneyPasses())
                .transform(new Function<BlockoutDisneyPass, BrivaNiaHeader.BrivaNiaData>() {
                    public BrivaNiaHeader.BrivaNiaData apply(BlockoutDisneyPass input) {
                        return new CalendarBlockoutFilter(input.getId(), input.getDisplayName(), input.getWebViewLink(), input.getWebViewTitle());
                    }
                }).toList();
    }

    @Override
    public Future<BlockoutEvent> fetchBlockouts(BrivaNiaHeader.BrivaNiaData selectedFilter, int selectedDaysForward) {
        // The result is computed on the calling thread before this returns, so the future is
        // already complete. A null filter sends a null id to the lookup; otherwise the filter's
        // getNote value is the id.
        return Futures.immediateFuture(buildResult(selectedFilter != null ? selectedFilter.getNote() : null, selectedDaysForward));
    }

    public BlockoutsService.BlockoutData loadBlockoutData(String selectedFilterId, int selectedDaysForward) {
        GregorianCalendar toDate = new GregorianCalendar();
        toDate.add(Calendar.DAY_OF_MONTH, selectedDaysForward);
        Date toTime = toDate.getTime();
        // Both bounds come from the current instant, time of day included. Example: called at noon
        // with selectedDaysForward 7, a date is kept only if strictly after noon yesterday and
        // strictly before noon seven days on; a date equal to either bound is dropped.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -1);
        // The returned info is dereferenced without a check, so the lookup must return an object.
        BlockoutInfo blockoutInfo = this.blockoutsRepository.getBlockoutInfo(selectedFilterId);

        //Dates between today and selected forward dates
        List<Date> datesList = blockoutInfo.getBlockoutDates().stream().filter(
                date -> date.getDate().before(toTime) && date.getDate().after(today.getTime())
        )
                .map(Blockout::getDate)
                .collect(Collectors.toList());


        // Passes and type come from the info unfiltered; only the dates are narrowed to the
        // window.
        return new BlockoutsService.BlockoutData(toDisneyPasses(blockoutInfo), datesList, blockoutInfo.getType());
    }
}
