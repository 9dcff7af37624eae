/*
 * Collects splash settings as resource ids and millisecond values in a builder, then resolves them
 * into a color and drawables and splits the timing into three phases. build() rejects a negative
 * total, fade-in or fade-out value and hands the builder to the private constructor. The
 * constructor looks up each resource through the builder's Context and derives the middle-phase
 * length. The finished object only exposes getters, so its values are fixed once it is built.
 */
package splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

import androidx.core.content.ContextCompat;

public class SplashAnimationConfig {
    /**
     * Holds a resolved color value, not a resource id; the builder's field of the same name holds
     * the id.
     */
    private int textColor;
    private Drawable backgroundDrawable;
    private Drawable logoDrawable;
    private Drawable sponsorDrawable;
    private String animationFile;
    private int animationRaw;
    private int fadeInDuration;
    private int fadeOutDuration;
    /**
     * Middle-phase length only, not the whole run: it is the total minus both fades.
     */
    private int duration;

    private SplashAnimationConfig(SplashAnimationConfig.Builder builder) {
        // Resources are resolved here, at build time, so every id passed to the builder must name
        // an existing resource in its Context.
        this.textColor = ContextCompat.getColor(builder.context, builder.textColor);
        this.backgroundDrawable = ContextCompat.getDrawable(builder.context, builder.backgroundDrawable);
        this.logoDrawable = ContextCompat.getDrawable(builder.context, builder.logoDrawable);
        this.sponsorDrawable = ContextCompat.getDrawable(builder.context, builder.sponsorDrawable);
        this.animationRaw = builder.animationRaw;
        this.animationFile = builder.animationFile;
        this.fadeInDuration = builder.fadeInDuration;
        this.fadeOutDuration = builder.fadeOutDuration;
        // Example: total 3000, fade-in 500 and fade-out 500 give 2000. build() checks each value
        // on its own, so fades that together exceed the total give a negative result here.
        this.duration = builder.totalDuration - builder.fadeInDuration - builder.fadeOutDuration;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public Drawable getSponsorDrawable() {
        return sponsorDrawable;
    }

    public String getAnimationFile() {
        return animationFile;
    }

    public int getFadeInDuration() {
        return fadeInDuration;
    }

    public int getDuration() {
        return duration;
    }

    public int getFadeOutDuration() {
        return fadeOutDuration;
    }

    /**
     * Fields are raw resource ids and milliseconds; nothing is resolved until build().
     */
    public static class Builder {
        private Context context;
        private int textColor;
        private int backgroundDrawable;
        private int logoDrawable;
        private int animationRaw;
        private String animationFile;
        private int fadeInDuration;
        private int fadeOutDuration;
        private int totalDuration;
        private int sponsorDrawable;

        public Builder(Context context) {
            this.context = context;
        }

        public SplashAnimationConfig.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public SplashAnimationConfig.Builder setBackgroundDrawable(int backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public SplashAnimationConfig.Builder setLogoDrawable(int logoDrawable) {
            this.logoDrawable = logoDrawable;
            return this;
        }

        public SplashAnimationConfig.Builder setSponsorDrawable(int sponsorDrawable) {
            this.sponsorDrawable = sponsorDrawable;
            return this;
        }

        public SplashAnimationConfig.Builder setAnimationFile(String animationFile) {
            this.animationFile = animationFile;
            return this;
        }

        public SplashAnimationConfig.Builder setFadeInDuration(int fadeInDuration) {
            this.fadeInDuration = fadeInDuration;
            return this;
        }

        public SplashAnimationConfig.Builder setFadeOutDuration(int fadeOutDuration) {
            this.fadeOutDuration = fadeOutDuration;
            return this;
        }

        /**
         * The total covers fade-in, middle phase and fade-out together, since the constructor
         * subtracts both fades from it.
         */
        public SplashAnimationConfig.Builder setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
            return this;
        }

        /**
         * Validates that the durations are not negative and creates the config.
         *
         * @return the splash animation config
         */

        public SplashAnimationConfig build() {
            // Zero passes each check, so any phase may have no length.
            Preconditions.checkArgument(this.totalDuration >= 0, "TotalDuration must be greater than zero");
            Preconditions.checkArgument(this.fadeInDuration >= 0, "TotalDuration must be greater than zero");
            Preconditions.checkArgument(this.fadeOutDuration >= 0, "TotalDuration must be greater than zero");

            return new SplashAnimationConfig(this);
        }
    }
}
