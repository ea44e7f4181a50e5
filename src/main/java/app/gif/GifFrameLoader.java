package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;

import api.ApiClient;
import bitmap.DecodeOptions;
import decoder.FrameSequence;
import decoder.FrameSequenceProvider;
import engine.ResourceStrategy;
import imaging.ImageLoader;
import imaging.RequestBuilder;
import imaging.RequestManager;
import load.FrameTransformation;
import pool.BitmapPool;
import request.RequestOptions;
import signature.RandomSignature;
import target.ImageTarget;
import transition.NoTransition;

/**
 * Drives GIF playback by decoding one frame at a time on the main looper. currentTarget is the
 * frame on screen, nextTarget the frame being decoded, and pendingTarget a frame that finished
 * while playback was stopped.
 */
public final class GifFrameLoader {
    public boolean isCleared;
    public boolean isLoadingFrame;
    public boolean isRunning;
    public final BitmapPool bitmapPool;
    public DelayTarget currentTarget;
    public final Handler handler;
    public Bitmap firstFrame;
    public RequestBuilder<Bitmap> requestBuilder;
    public final RequestManager requestManager;
    public FrameTransformation<Bitmap> transformation;
    public final FrameSequence frameSequence;
    public DelayTarget nextTarget;
    public final ArrayList callbacks;
    public DelayTarget pendingTarget;

    public final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            int what = msg.what;
            GifFrameLoader loader = GifFrameLoader.this;
            // 1: a loaded frame is due for display, 2: a target is no longer needed
            if (what == 1) {
                loader.onFrameReady((DelayTarget) msg.obj);
                return true;
            }
            if (what == 2) {
                DelayTarget target = (DelayTarget) msg.obj;
                loader.requestManager.clear(target);
            }
            return false;
        }

        public MessageCallback() {
        }
    }

    public static final class DelayTarget extends ImageTarget<Bitmap> {
        public final int index;
        public Bitmap resource;
        public final Handler handler;
        public final long targetTime;

        @Override
        public final void onResourceReady(Object resource) {
            this.resource = (Bitmap) resource;
            Handler it = this.handler;
            it.sendMessageAtTime(it.obtainMessage(1, this), this.targetTime);
        }

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }
    }

    public interface FrameCallback {
        void onFrameReady();
    }

    /**
     * Until the first decoded frame arrives, the first frame passed to the constructor is shown.
     */
    public final Bitmap getCurrentFrame() {
        DelayTarget frame = this.currentTarget;
        return frame != null ? frame.resource : this.firstFrame;
    }

    /**
     * requestBuilder must already be set, because the transformation is applied to it and used by
     * every later frame request.
     */
    public final void setFrameTransformation(FrameTransformation<Bitmap> transformation, Bitmap firstFrame) {
        ApiClient.checkNotNull(transformation);
        this.transformation = transformation;
        ApiClient.checkNotNull(firstFrame);
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation, true));
    }

    /**
     * Only one frame is ever loading. A frame parked while stopped is shown before any new decode
     * starts.
     */
    public final void loadNextFrame() {
        if (this.isRunning && !this.isLoadingFrame) {
            DelayTarget it = this.pendingTarget;
            if (it != null) {
                this.pendingTarget = null;
                this.onFrameReady(it);
            } else {
                this.isLoadingFrame = true;
                FrameSequence frame = this.frameSequence;
                // The delay is read before advance(), so it belongs to the frame now on screen and
                // decides when the next frame replaces it.
                int delay = frame.getNextDelay();
                // Uses the uptime clock because Handler.sendMessageAtTime measures time on that
                // clock.
                long targetTime = SystemClock.uptimeMillis() + delay;
                frame.advance();
                this.nextTarget = new DelayTarget(this.handler, frame.getCurrentFrameIndex(), targetTime);
                RequestBuilder<Bitmap> builder = this.requestBuilder;
                // A fresh random signature gives every request its own key. Otherwise the same
                // frameSequence model could return an earlier frame's result.
                RandomSignature signature = new RandomSignature(Math.random());
                RequestBuilder<Bitmap> signedBuilder = builder.apply((RequestOptions) new RequestOptions().signature(signature));
                signedBuilder.model = frame;
                signedBuilder.isModelSet = true;
                signedBuilder.into(this.nextTarget, signedBuilder, NoTransition.DIRECT_EXECUTOR);
            }
        }
    }

    /**
     * isLoadingFrame is cleared first so that loadNextFrame at the end can start the next decode.
     */
    public final void onFrameReady(DelayTarget delayTarget) {
        this.isLoadingFrame = false;
        Handler handler = this.handler;
        if (this.isCleared) {
            handler.obtainMessage(2, delayTarget).sendToTarget();
        } else if (!this.isRunning) {
            this.pendingTarget = delayTarget;
        } else {
            // If decoding gave no bitmap, nothing changes on screen, but loading goes on.
            if (delayTarget.resource != null) {
                Bitmap frame = this.firstFrame;
                if (frame != null) {
                    // The first frame goes back to the pool once, as soon as a decoded frame
                    // replaces it.
                    this.bitmapPool.put(frame);
                    this.firstFrame = null;
                }

                DelayTarget previous = this.currentTarget;
                this.currentTarget = delayTarget;
                ArrayList callbacks = this.callbacks;
                int size = callbacks.size();
                // callbacks are notified from the last registered to the first
                while (--size >= 0) {
                    ((FrameCallback) callbacks.get(size)).onFrameReady();
                }

                if (previous != null) {
                    // The old frame is released only after callbacks have moved to the new one.
                    // Posting the release defers it to a later turn of the main loop.
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    public GifFrameLoader(ImageLoader glide, FrameSequenceProvider provider, int width, int height, DecodeOptions options, Bitmap firstFrame) {
        BitmapPool pool = glide.bitmapPool;
        ContextWrapper contextWrapper = glide.contextWrapper;
        Context baseContext = contextWrapper.getBaseContext();
        RequestManager manager = ImageLoader.getRetriever(baseContext).get(baseContext);
        Context bitmapContext = contextWrapper.getBaseContext();
        RequestManager bitmapManager = ImageLoader.getRetriever(bitmapContext).get(bitmapContext);
        Context managerContext = bitmapManager.context;
        ImageLoader managerLoader = bitmapManager.imageLoader;
        RequestBuilder bitmapBuilder = new RequestBuilder<>(managerLoader, bitmapManager, Bitmap.class, managerContext).apply(RequestManager.DECODE_TYPE_BITMAP);
        ResourceStrategy strategy = ResourceStrategy.NONE;
        // Frames skip both disk and memory caches and are decoded at the given width and height.
        RequestBuilder sizedBuilder = bitmapBuilder.apply(((RequestOptions) ((RequestOptions) new RequestOptions().diskCacheStrategy(strategy).useAnimationPool()).skipMemoryCache()).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = manager;
        Looper mainLooper = Looper.getMainLooper();
        MessageCallback callback = new MessageCallback();
        // Messages run on the main thread, so all state changes made from handleMessage happen
        // there.
        Handler messageHandler = new Handler(mainLooper, callback);
        this.bitmapPool = pool;
        this.handler = messageHandler;
        this.requestBuilder = sizedBuilder;
        this.frameSequence = provider;
        this.setFrameTransformation(options, firstFrame);
    }
}
