/*
 * Builds annual-pass blockout data from BlockoutsRepository. fetchBlockoutInfo reduces the filter
 * to its blockout type and hands it to loadBlockoutInfo. That method reads the blockout record for
 * the type, keeps the dates between one day ago and daysOffset days ahead, and maps the record's
 * passes to header filters. The response is set on a BlockoutInfoEvent and returned as an
 * already-completed future.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.model.BlockoutDisneyPass;
import com.evtetec.wdpro.facility.model.BlockoutInfo;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facilityui.model.UICalendarBlockoutFilter;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AnnualPassBlockoutManagerImpl implements AnnualPassBlockoutManager {
    private Context context;
    private BlockoutsRepository blockoutsRepository;

    @Inject
    public AnnualPassBlockoutManagerImpl(Context context, BlockoutsRepository blockoutsRepository) {
        this.context = context;
        this.blockoutsRepository = blockoutsRepository;
    }

    @Override
    public Future<BlockoutInfoEvent> fetchBlockoutInfo(BrivaNiaHeader.Filter filter, int daysOffset) {
        String blockoutType = filter != null ? filter.getBlockoutType() : null;
        return Futures.immediateFuture(fetchBlockoutInfoSync(blockoutType, daysOffset));
    }

    private BlockoutInfoEvent fetchBlockoutInfoSync(String blockoutType, int daysOffset) {
        BlockoutInfoEvent blockoutInfo = new BlockoutInfoEvent();
        blockoutInfo.setResult(loadBlockoutInfo(blockoutType, daysOffset));
        return blockoutInfo;
    }

    /**
     * Both bounds come from the clock at call time. For example, daysOffset 30 at 10:00 keeps
     * dates later than 10:00 yesterday and earlier than 10:00 thirty days on. Any negative offset
     * puts the upper bound at or before the lower one, so the date list comes back empty.
     */
    public BlockoutInfoResponse loadBlockoutInfo(String blockoutType, int daysOffset) {
        GregorianCalendar dateOffset = new GregorianCalendar();
        dateOffset.add(Calendar.DATE, daysOffset);
        final Date minDate = dateOffset.getTime();

        // The lower bound is this moment one day back, not a midnight, so dates are compared
        // against the current time of day.
        final Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DATE, -1);

        BlockoutInfo blockoutInfo = blockoutsRepository.getBlockoutByType(blockoutType);

        // Keeps only the blockout dates from yesterday up to the offset date (both exclusive)
        final ImmutableList<Date> blockoutDates = FluentIterable
                .from(blockoutInfo.getBlockoutDates())
                .filter(new Predicate<Blockout>() {
                    @Override
                    public boolean apply(Blockout input) {
                        // currentDate is not changed after its single adjustment, so every
                        // blockout is compared against the same lower bound.
                        return input.getDate().before(minDate) && input.getDate().after(currentDate.getTime());
                    }
                })
                .transform(new Function<Blockout, Date>() {
                    // Dates keep the repository's order, and toList produces an ImmutableList.
                    public Date apply(Blockout input) {
                        return input.getDate();
                    }
                }).toList();

        // The reported type is read from the repository record, not copied from the requested
        // type. The filters are built from all passes on the record, whatever the date window
        // holds.
        return new AnnualPassBlockoutManager.BlockoutInfoResponse(getBrivaNiaFilters(blockoutInfo), blockoutDates, blockoutInfo.getType());
    }

    private List<BrivaNiaHeader.Filter> getBrivaNiaFilters(BlockoutInfo blockoutInfo) {
        List<BlockoutDisneyPass> blockoutDisneyPasses = blockoutInfo.getBlockoutDisneyPasses();
        // Each pass becomes one UICalendarBlockoutFilter built from its id, display name, web view
        // link and title, in the repository's order; the returned list is immutable.
        return FluentIterable.from(blockoutDisneyPasses).transform(new Function<BlockoutDisneyPass, BrivaNiaHeader.Filter>() {
            public BrivaNiaHeader.Filter apply(BlockoutDisneyPass input) {
                return new UICalendarBlockoutFilter(input.getId(), input.getDisplayName(), input.getWebViewLink(), input.getWebViewTitle());
            }
        }).toList();
    }
}
