package app.model;

/**
 * State of a messaging dialog. Stored in the database by ordinal, so new states go at the end.
 */
public enum DialogStatus {
    OPEN,
    CLOSE,
    LOCKED,
    PENDING,
    QUEUED;

    /**
     * The state named by the server's value (case ignored), or null for a missing or unknown one.
     */
    public static DialogStatus parse(Object state) {
        if (state != null) {
            for (DialogStatus status : values()) {
                if (status.name().equalsIgnoreCase(state.toString())) {
                    return status;
                }
            }
        }
        return null;
    }
}
