package com.evtetec.wdpro.park.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

/**
 * Turns resource IDs into a color and drawables once, at build time, and derives the playback
 * duration from the total.
 */
public class SplashAnimationConfig {

    private int textColor;
    private Drawable backgroundDrawable;
    private Drawable logoDrawable;
    private Drawable sponsorDrawable;
    private int animationRaw;
    private String animationFile;
    private int duration;
    private int fadeInDuration;
    private int fadeOutDuration;

    /**
     * All four resource IDs are resolved here with the builder's context. An ID left at its
     * default of 0 cannot be resolved, so text color, background, logo and sponsor must all be set
     * before build().
     */
    private SplashAnimationConfig(final Builder builder) {
        this.textColor = ContextCompat.getColor(builder.context, builder.textColor);
        this.backgroundDrawable = ContextCompat.getDrawable(builder.context, builder.backgroundDrawable);
        this.logoDrawable = ContextCompat.getDrawable(builder.context, builder.logoDrawable);
        this.sponsorDrawable = ContextCompat.getDrawable(builder.context, builder.sponsorDrawable);
        this.animationRaw = builder.animationRaw;
        this.animationFile = builder.animationFile;
        this.fadeInDuration = builder.fadeInDuration;
        this.fadeOutDuration = builder.fadeOutDuration;
        // This is the middle segment left after both fades. Example: total 5000, fade-in 500 and
        // fade-out 500 give 4000 ms. SplashAnimMediator uses that as the playback length and as
        // the fade-out start delay.
        this.duration = builder.totalDuration - builder.fadeInDuration - builder.fadeOutDuration;
    }

    /**
     * Get color from resource
     * @return int color
     */
    public int getTextColor() { return textColor;}

    /**
     * Get background drawable from resource
     * @return Drawable
     */
    public Drawable getBackgroundDrawable() { return backgroundDrawable; }

    /**
     * Get logo drawable from resource
     * @return Drawable
     */
    public Drawable getLogoDrawable() { return logoDrawable;}

    /**
     * Get sponsor drawable from resource
     * @return Drawable
     */
    public Drawable getSponsorDrawable() { return sponsorDrawable;}

    /**
     * Get animation file name
     * @return String file name
     */
    public String getAnimationFile() {
        return animationFile;
    }

    /**
     * Get duration
     * @return int value in milliseconds
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Get fade in aimation duration
     * @return int value in milliseconds
     */
    public int getFadeInDuration() {
        return fadeInDuration;
    }

    /**
     * Get fade out animation duration
     * @return int value in milliseconds
     */
    public int getFadeOutDuration() {
        return fadeOutDuration;
    }

    /**
     * Holds raw resource IDs and millisecond values. Nothing is resolved until build().
     */
    public static class Builder {
        private Context context;
        private int textColor;
        private int backgroundDrawable;
        private int logoDrawable;
        private int sponsorDrawable;
        private int animationRaw;
        private String animationFile;
        private int totalDuration;
        private int fadeInDuration;
        private int fadeOutDuration;

        public Builder(final Context context) {
            this.context = context;
        }

        /**
         * Set text color resource
         * @param textColor
         * @return Builder
         */
        public Builder withTextColor(final int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Set background drawable resource
         * @param backgroundDrawable
         * @return Builder
         */
        public Builder withBackgroundDrawable(final int backgroundDrawable){
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * Set logo drawable resource
         * @param logoDrawable
         * @return Builder
         */
        public Builder withLogoDrawable(final int logoDrawable){
            this.logoDrawable = logoDrawable;
            return this;
        }

        /**
         * Set sponsor drawable resource
         * @param sponsorDrawable
         * @return Builder
         */
        public Builder withSponsorDrawable(final int sponsorDrawable){
            this.sponsorDrawable = sponsorDrawable;
            return this;
        }

        /**
         * Set animation file name
         * @param animationFile animation file name
         * @return Builder
         */
        public Builder withAnimationFile(final String animationFile){
            this.animationFile = animationFile;
            return this;
        }

        /**
         * Set total aimation duration
         * @param totalDuration Animation sample total duration. int value in milliseconds
         * @return Builder
         */
        public Builder withTotalDuration(final int totalDuration){
            // The total includes both fades. getDuration() returns this minus fade-in and
            // fade-out.
            this.totalDuration = totalDuration;
            return this;
        }

        /**
         * Set fade in animation duration
         * @param fadeInDuration int value in milliseconds
         * @return Builder
         */
        public Builder withFadeInDuration(final int fadeInDuration){
            this.fadeInDuration = fadeInDuration;
            return this;
        }

        /**
         * Set fade out animation duration
         * @param fadeOutDuration int value in milliseconds
         * @return Builder
         */
        public Builder withFadeOutDuration(final int fadeOutDuration){
            this.fadeOutDuration = fadeOutDuration;
            return this;
        }

        public SplashAnimationConfig build(){

            // Only negative values are rejected, and zero passes. The three values are not checked
            // against each other.
            Preconditions.checkArgument(this.totalDuration >= 0, "TotalDuration must be greater than zero");
            Preconditions.checkArgument(this.fadeInDuration >= 0, "TotalDuration must be greater than zero");
            Preconditions.checkArgument(this.fadeOutDuration >= 0, "TotalDuration must be greater than zero");

            return new SplashAnimationConfig(this);
        }
    }
}
