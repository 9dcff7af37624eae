package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.evtetec.wdpro.httpclient.HttpClient;
import com.evtetec.wdpro.httpclient.HttpConnector;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An image view that can display Gifs, Lottie files and static images.
 */
public class AnimatedImageView extends FrameLayout {

    /**
     * These four views are null in edit mode, because initViews skips inflation there. Every load
     * method expects a normal, inflated instance.
     */
    private ImageView staticImageView;
    private ImageView gifImageView;
    private LottieAnimationView lottieAnimationView;
    private CroppableVideoView videoView;

    /**
     * This field is static, so one client is shared by all instances. The first instance that
     * inflates creates it.
     */
    private static HttpClient httpApiClient;
    /**
     * Counts the video replays already made. It belongs to the view, not to one video, so it
     * carries over between loads until shouldPlayAgain resets it.
     */
    private int repeatCounter = 0;

    public AnimatedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout editor skips inflation and the client setup.
        if (!this.isInEditMode()) {
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(LayoutIds.animated_view_layout, this, true);

            staticImageView = findViewById(ViewIds.animated_view_static_image_view);
            gifImageView = findViewById(ViewIds.animated_view_gif_image_view);
            lottieAnimationView = findViewById(ViewIds.animated_view_lottie_view);
            videoView = findViewById(ViewIds.animated_view_video_view);

            initHttpClient();
        }
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }

    public ImageView getStaticImageView() {
        return staticImageView;
    }

    private void initHttpClient() {
        if (httpApiClient == null) {
            httpApiClient = new HttpClient(new HttpConnectionFactory());
        }
    }

    /**
     * "Autoloads" the resource provided.<br>
     * For a known URL, it uses the pre-defined method for loading the resource.<br>
     * Thus, for example, given a lottie json url, it will load it via a lottie
     * Animation View. A url of unknown Animation Type is not loaded.
     *
     * @param url     The url to the Resource.
     * @param options see {@link AnimationOptions}
     */
    public void loadUrl(final String url, AnimationOptions options) {
        hideAllViews();
        AnimationType type = AnimationType.getFromUrl(url);
        loadByType(url, options, type);
    }

    /**
     * Loads a GIF from the resources
     *
     * @param resourceId The resource id of the GIF file.
     * @param options    see {@link AnimationOptions}
     */
    public void loadGifResource(int resourceId, AnimationOptions options) {
        Glide.with(getContext()).clear(gifImageView);
        // Clearing the drawable keeps the previous frame from showing while the new resource
        // loads.
        gifImageView.setImageDrawable(null);
        videoView.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);
        gifImageView.setVisibility(View.VISIBLE);
        // Placeholder and center crop from the options apply on this path. The url-based loadGif
        // does not apply them.
        Glide.with(getContext()).asGif().apply(buildRequestOptions(options))
                .load(resourceId).listener(new GlideRequestListener(options)).into(gifImageView);
    }

    /**
     * Loads a video from the resources
     *
     * @param resourceId The resource id of the video file.
     * @param options    see {@link AnimationOptions}
     */
    public void loadVideoResource(int resourceId, AnimationOptions options) {
        // The static image view keeps its visibility here, and loadVideo shows the video view
        // itself.
        hideGifAndLottieViews();
        loadVideo(String.format("android.resource://%s/%d", getContext().getPackageName(), resourceId), options);
    }

    /**
     * Loads a video from the given URL or URI.
     *
     * @param url     the URL of the video
     * @param options see {@link AnimationOptions}
     */
    public void loadVideoUrl(String url, AnimationOptions options) {
        hideGifAndLottieViews();
        loadVideo(url, options);
    }

    /**
     * Loads an Lottie Animation
     *
     * @param url     url to the file
     * @param options see {@link AnimationOptions}
     */
    private void loadLottie(final String url, AnimationOptions options) {

        // Any URL starting with "http", https included, goes to Lottie's URL loader. Anything else
        // is read as a local file path.
        if (url.startsWith("http") || url.startsWith("https")) {
            lottieAnimationView.setAnimationFromUrl(url);
        } else {
            JsonParser jsonParser = new JsonParser();
            try {
                // A read or parse failure is not reported. The steps below still run.
                FileReader fileReader = new FileReader(url);
                JsonElement jsonElement = jsonParser.parse(fileReader);
                lottieAnimationView.setAnimationFromJson(jsonElement.toString(), null);
            } catch (Exception ignore) {
            }
        }

        // The duration is capped at options.duration. With the default 2000, a 5000 ms animation
        // gives 2000 and a 1500 ms one stays 1500.
        long lottieDuration = lottieAnimationView.getDuration();

        if (lottieDuration > options.duration) {
            lottieDuration = options.duration;
        }

        final AnimationListener listener = options.getAnimatedImageViewListener();
        long finalLottieDuration = lottieDuration;
        // With no listener the animation always plays. A listener returning false leaves the view
        // hidden and unplayed.
        if (listener == null || listener.shouldStart(finalLottieDuration)) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            // The count goes to Lottie unchanged, so INFINITE (-1) loops without end.
            lottieAnimationView.setRepeatCount(options.repeatCount);
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // showViewAfterAnimation keeps the last frame on screen. Otherwise the view is
                    // hidden when the animation ends.
                    if (!options.showViewAfterAnimation) {
                        lottieAnimationView.setVisibility(View.GONE);
                    }
                    notifyComplete(options.getAnimatedImageViewListener());
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    notifyStart(options.getAnimatedImageViewListener(), finalLottieDuration);
                }
            });
        }
    }

    /**
     * Only sets up the view; playback starts in onVideoPrepared. A setup failure hides the view
     * and reports onError. Callers here ignore the return value.
     */
    private boolean loadVideo(String url, AnimationOptions options) {
        videoView.setVisibility(View.VISIBLE);
        try {
            videoView.setDataSource(getContext(), Uri.parse(url));
            // Only an infinite repeat count asks the view to loop. Finite counts are replayed in
            // onVideoCompletion.
            videoView.setLooping(isInfiniteRepeat(options));
            videoView.setOnCompletionListener(player -> onVideoCompletion(options, player));
            videoView.setOnErrorListener((player, what, extra) -> onVideoError(options, player, what, extra));
            videoView.setCenterCrop(options.isCenterCrop());
            videoView.setOnPreparedListener(player -> onVideoPrepared(options, player));
            return true;
        } catch (Exception e) {
            videoView.setVisibility(View.GONE);
            notifyError(options.getAnimatedImageViewListener());
            return false;
        }
    }

    private void onVideoPrepared(AnimationOptions options, MediaPlayer player) {
        final AnimationListener listener = options.getAnimatedImageViewListener();
        // When the listener declines, the video view stays visible and no further callback is
        // sent.
        if (listener != null && !listener.shouldStart(player.getDuration())) {
            return;
        }

        player.setLooping(options.looping);
        player.start();
        notifyStart(options.getAnimatedImageViewListener(), player.getDuration());
    }

    private void onVideoCompletion(AnimationOptions options, MediaPlayer player) {
        // A finite count replays from the start until the counter is used up. Example: repeatCount
        // 2 gives one play, then two replays, then completion. With repeatCount 0 there is a
        // single play.
        if (!player.isLooping() && shouldPlayAgain(options)) {
            player.seekTo(0);
            player.start();
        }

        // After a replay the player is playing again, so hiding and completion happen only on the
        // last play.
        if (!player.isPlaying()) {
            videoView.setVisibility(View.GONE);
            notifyComplete(options.getAnimatedImageViewListener());
        }
    }

    private boolean onVideoError(AnimationOptions options, MediaPlayer mp, int what, int extra) {
        videoView.setVisibility(GONE);
        notifyError(options.getAnimatedImageViewListener());
        return false;
    }

    private boolean isInfiniteRepeat(AnimationOptions options) {
        // ValueAnimator.INFINITE is -1.
        return options.repeatCount == ValueAnimator.INFINITE;
    }

    private boolean hasRemainingRepeats(AnimationOptions options) {
        return repeatCounter < options.repeatCount;
    }

    // Counts the played repeats; the counter is reset once all repeats are used up.
    private boolean shouldPlayAgain(AnimationOptions options) {
        // The infinite case never touches repeatCounter.
        if (isInfiniteRepeat(options)) {
            return true;
        }
        boolean hasRemaining = hasRemainingRepeats(options);
        if (hasRemaining) {
            repeatCounter++;
            return hasRemaining;
        }
        repeatCounter = 0;
        return hasRemaining;
    }

    private void hideAllViews() {
        lottieAnimationView.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
    }

    private void hideGifAndLottieViews() {
        lottieAnimationView.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
    }

    /**
     * Loads the resource depending on the type specified and with the given options.
     * <p>
     * If the animation is {@link AnimationType#STATIC}, then it will simply call {@link #showStatic(String, AnimationOptions)} with the provided
     * url.
     * Otherwise, it will call the correspondent "load" method: {@link #loadGif(String, AnimationOptions)} for
     * {@link AnimationType#GIF} types, {@link #loadLottie(String, AnimationOptions)} for {@link AnimationType#LOTTIE} and
     * {@link #loadVideo(String, AnimationOptions)} for {@link AnimationType#VIDEO}. {@link AnimationType#UNKNOWN} types will be ignored.
     *
     * @param url     the url to the resource
     * @param options see {@link AnimationOptions}
     * @param type    the type of the animation: GIF, Lottie, video or static
     */
    public void loadByType(final String url, AnimationOptions options, AnimationType type) {
        // All four views are hidden, the static one included, so only the view for the given type
        // becomes visible.
        hideAllViews();
        staticImageView.setVisibility(View.GONE);
        switch (type) {
            case STATIC:
                showStatic(url, options);
                break;
            case GIF:
                loadGif(url, options);
                break;
            case LOTTIE:
                loadLottie(url, options);
                break;
            case VIDEO:
                // There is no default case. UNKNOWN leaves every view hidden and reports nothing.
                loadVideo(url, options);
        }
    }

    /**
     * Unlike loadGifResource, this path applies no placeholder or crop options.
     */
    private void loadGif(final String url, AnimationOptions options) {
        Glide.with(getContext()).clear(gifImageView);
        gifImageView.setImageDrawable(null);
        gifImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asGif()
                .load(url).listener(new GlideRequestListener(options)).into(gifImageView);
    }

    private RequestOptions buildRequestOptions(AnimationOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // 0 means no placeholder.
        if (options.getPlaceholderImage() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderImage());
        }

        if (options.isCenterCrop()) {
            requestOptions = requestOptions.centerCrop();
        }
        return requestOptions;
    }

    public void showStatic(int resourceId, AnimationOptions options) {
        // Only the static view is shown here. The other views keep whatever visibility they had.
        staticImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .asDrawable().load(resourceId).apply(buildRequestOptions(options))
                .into(staticImageView);
    }

    public void showStatic(String url, AnimationOptions options) {
        staticImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(url).apply(buildRequestOptions(options)).into(staticImageView);
    }

    public void stopVideo() {
        videoView.stop();
    }

    private void notifyComplete(AnimationListener listener) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void notifyReady(AnimationListener listener) {
        if (listener != null) {
            listener.onReady();
        }
    }

    private void notifyStart(AnimationListener listener, long duration) {
        if (listener != null) {
            listener.onStart(duration);
        }
    }

    private void notifyError(AnimationListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    private int nextRepeatCount(AnimationOptions options) {
        // -1 stays -1. Any other count becomes repeatCount + 1, so 2 gives 3.
        return isInfiniteRepeat(options) ? ValueAnimator.INFINITE : options.repeatCount + 1;
    }

    /**
     * These shortcut methods use default options: infinite repeat, 2000 ms, no listener, no crop.
     */
    public void setAnimationVideo(String url) {
        loadVideoUrl(url, new AnimationOptions());
    }

    public void setAnimationGif(int resourceId) {
        loadGifResource(resourceId, new AnimationOptions());
    }

    public void setAnimationVideo(int resourceId) {
        loadVideoResource(resourceId, new AnimationOptions());
    }

    public void setAnimationUrl(String url) {
        loadUrl(url, new AnimationOptions());
    }

    public void setImage(String url) {
        showStatic(url, new AnimationOptions());
    }

    public void setImage(int resourceId) {
        showStatic(resourceId, new AnimationOptions());
    }

    /**
     * The type of the file.<br>
     * Specifies how to load the resource.
     */
    public enum AnimationType {
        LOTTIE, GIF, VIDEO, STATIC, UNKNOWN;

        /**
         * Matches a dot, 3 or 4 word characters, then the end or a '?'. "a.json?v=1" gives "json",
         * and "a.json?x=b.gif" also gives "json" because the first match wins. "a.gif.zip" gives
         * "zip", and "a.json#f" has no match.
         */
        private static final Pattern extensionPattern = Pattern.compile("\\.(\\w{3,4})($|\\?)", Pattern.CASE_INSENSITIVE);
        private static final Map<String, AnimationType> fileTypes = new HashMap<>();

        static {
            fileTypes.put("gif", GIF);
            fileTypes.put("json", LOTTIE);
            fileTypes.put("mp4", VIDEO);
        }

        public static AnimationType getFromUrl(final String url) {
            if (!TextUtils.isEmpty(url)) {
                final Matcher matcher = AnimationType.extensionPattern.matcher(url);
                if (matcher.find() && matcher.groupCount() >= 1) {
                    // The pattern ignores case, so ".GIF" matches. Lowercasing it makes it fit the
                    // map keys.
                    final String extension = matcher.group(1).toLowerCase();
                    if (fileTypes.containsKey(extension)) {
                        return fileTypes.get(extension);
                    }
                }
            }
            // This is also the result for a null or empty url or an unmapped extension. STATIC is
            // never returned here, so loadUrl never shows a static image.
            return UNKNOWN;
        }
    }

    /**
     * Listener to communicate events regarding the gif, lottie or video animation.
     */
    public abstract static class AnimationListener {

        public void onReady() {
            // Nothing else to do
        }

        public void onStart(long duration) {
            // Nothing else to do
        }

        /**
         * Returns false to keep the animation from playing.
         */
        public abstract boolean shouldStart(long duration);

        public void onError() {
            // Nothing else to do
        }

        public void onComplete() {
            // Nothing else to do
        }
    }

    /**
     * Holds configuration options for the {@link AnimatedImageView}
     */
    public static class AnimationOptions {

        private int placeholderImage;
        /**
         * In milliseconds. It caps the Lottie duration and is the value given to shouldStart for
         * gifs.
         */
        private int duration = 2000;
        private int repeatCount = ValueAnimator.INFINITE;
        private boolean showViewAfterAnimation;
        private boolean centerCrop;
        private boolean looping;
        private AnimationListener animatedImageViewListener;

        /**
         * The image resource to be displayed before the actual resource is loaded, or 0 for none.
         */
        public int getPlaceholderImage() {
            return placeholderImage;
        }

        /**
         * Set the number of loops to play. Defaults to looping indefinitely.
         *
         * @param count the value must be valid value in the range 0..Integer.MAX_VALUE or INFINITE=-1
         */
        public AnimationOptions setRepeatCount(int count) {
            // -1 is accepted and -2 throws. Every value of 0 or more is allowed.
            if (count < ValueAnimator.INFINITE) {
                throw new IllegalArgumentException("repeatCount must be greater than or equal to ValueAnimator.INFINITE");
            }
            this.repeatCount = count;
            return this;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        /**
         * Keeps the lottie view visible after the animation instead of hiding it.
         */
        public AnimationOptions enableShowViewAfterAnimation() {
            this.showViewAfterAnimation = true;
            return this;
        }

        /**
         * Sets the duration of the animation. Defaults to 2 seconds.
         */
        public AnimationOptions setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Makes the static image, gif or video use center crop.
         */
        public AnimationOptions enableCenterCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * Whether center crop is enabled
         */
        public boolean isCenterCrop() {
            return centerCrop;
        }

        /**
         * Registers a listener for animation events.
         */
        public AnimationOptions setAnimatedImageViewListener(AnimationListener listener) {
            this.animatedImageViewListener = listener;
            return this;
        }

        /**
         * Registered listener for animation events
         */
        public AnimationListener getAnimatedImageViewListener() {
            return animatedImageViewListener;
        }

        /**
         * Whether the video player loops
         */
        public boolean isLooping() {
            return looping;
        }

    }

    @Instrumented
    private static class HttpConnectionFactory extends HttpConnector {
        @Override
        protected HttpURLConnection openConnection(URL url) throws IOException {
            // The connection is opened through the New Relic instrumentation wrapper so the agent
            // records the request.
            HttpURLConnection connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            connection.setConnectTimeout(15 * 1000); //15 sec connect
            connection.setReadTimeout(20 * 1000); //20 sec read
            return connection;
        }
    }

    private class GlideRequestListener implements RequestListener<GifDrawable> {

        private final AnimationOptions options;

        private GlideRequestListener(AnimationOptions options) {
            this.options = options;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                    boolean isFirstResource) {
            notifyError(options.getAnimatedImageViewListener());
            // Returning false lets Glide go on with its normal failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                       DataSource dataSource, boolean isFirstResource) {

            final AnimationListener listener = options.getAnimatedImageViewListener();
            // Gifs pass options.duration to shouldStart, not the gif's own length.
            if (listener == null || listener.shouldStart(options.duration)) {
                resource.setLoopCount(nextRepeatCount(options));
                notifyReady(options.getAnimatedImageViewListener());
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        // Hidden after the last loop whatever showViewAfterAnimation says. That
                        // option is only read on the Lottie path.
                        gifImageView.setVisibility(View.GONE);
                        notifyComplete(options.getAnimatedImageViewListener());
                    }
                });
                return false;
            }
            // Returning true tells Glide the result was handled. The drawable is then not set on
            // the view, so nothing plays.
            return true;
        }
    }
}
