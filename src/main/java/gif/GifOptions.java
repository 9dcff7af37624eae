/*
 * Declares two decode option keys with defaults: ImageDecodeFormat.DEFAULT for the format, and
 * false for DISABLE_ANIMATION, so animation stays on unless set.
 */
package gif;

import load.ImageDecodeFormat;
import load.OptionKey;

public final class GifOptions {
    public static final OptionKey<ImageDecodeFormat> DECODE_FORMAT = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", ImageDecodeFormat.DEFAULT);
    public static final OptionKey<Boolean> DISABLE_ANIMATION = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
