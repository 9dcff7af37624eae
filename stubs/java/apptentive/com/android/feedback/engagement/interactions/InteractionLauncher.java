// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: shows an interaction.
package apptentive.com.android.feedback.engagement.interactions;

import apptentive.com.android.feedback.engagement.EngagementContext;

public interface InteractionLauncher<T extends Interaction> {
    void launchInteraction(EngagementContext engagementContext, T interaction);
}
