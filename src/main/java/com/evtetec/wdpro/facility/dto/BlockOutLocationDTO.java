package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * One location of the block-out calendar: its id and the dates each kind of block out covers.
 */
public class BlockOutLocationDTO {

    private String id;
    private List<BlockOutDTO> blockouts;

    public String getId() {
        return id;
    }

    public List<BlockOutDTO> getBlockouts() {
        return blockouts;
    }

    public static class BlockOutDTO {

        private String type;
        private List<String> dates;

        public String getType() {
            return type;
        }

        public List<String> getDates() {
            return dates;
        }
    }
}
