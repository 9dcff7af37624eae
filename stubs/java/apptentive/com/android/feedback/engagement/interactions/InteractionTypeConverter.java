// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: turns configured data
// into an interaction.
package apptentive.com.android.feedback.engagement.interactions;

public interface InteractionTypeConverter<T extends Interaction> {
    T convert(InteractionData data);
}
