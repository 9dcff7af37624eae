/*
 * Holds the segment index, file id, optional data and last-segment flag of a PDF417 result. It has
 * setters only, and Pdf417Reader attaches it to a ScanResult under PDF417_EXTRA_METADATA.
 */
package barcode.pdf417;

public final class PDF417ResultMetadata {

    private int segmentIndex;
    private String fileId;
    private int[] optionalData;
    private boolean lastSegment;

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }
}
