// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: the kinds of interaction.
package apptentive.com.android.feedback.engagement.interactions;

public final class InteractionType {
    public static final InteractionType navigateToLink = new InteractionType("NavigateToLink");
    public static final InteractionType initiator = new InteractionType("Initiator");

    private final String name;

    private InteractionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
