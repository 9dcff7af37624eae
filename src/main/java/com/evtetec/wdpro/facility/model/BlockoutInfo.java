package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The blockout days of one pass type, with the passes that have a blockout calendar.
 */
public class BlockoutInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Blockout> blockoutDates;
    private final List<BlockoutDisneyPass> blockoutDisneyPasses;
    private final String type;

    /**
     * Null lists are kept as empty lists.
     */
    public BlockoutInfo(List<Blockout> blockoutDates, List<BlockoutDisneyPass> blockoutDisneyPasses, String type) {
        this.blockoutDates = blockoutDates != null ? blockoutDates : Collections.<Blockout>emptyList();
        this.blockoutDisneyPasses = blockoutDisneyPasses != null ? blockoutDisneyPasses : Collections.<BlockoutDisneyPass>emptyList();
        this.type = type;
    }

    public List<Blockout> getBlockoutDates() {
        return blockoutDates;
    }

    public List<BlockoutDisneyPass> getBlockoutDisneyPasses() {
        return blockoutDisneyPasses;
    }

    public String getType() {
        return type;
    }
}
