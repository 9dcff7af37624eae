// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: the base of an
// interaction (a prompt the SDK can show), equal to another of the same class, id and type.
package apptentive.com.android.feedback.engagement.interactions;

public abstract class Interaction {
    private final String id;
    private final InteractionType type;

    protected Interaction(String id, InteractionType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public InteractionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Interaction interaction = (Interaction) other;
        return id.equals(interaction.id) && type == interaction.type;
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + type.hashCode();
    }
}
