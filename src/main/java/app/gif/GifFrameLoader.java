/*
 * Plays an animated GIF frame by frame on the main thread. loadNextFrame reads the decoder's
 * delay, advances it and has Glide decode the new frame into a DelayTarget. When the bitmap
 * arrives, the target posts itself to the main-looper handler for its due time. onFrameReady then
 * makes it current, notifies each FrameCallback, schedules the old target for clearing and loads
 * the next frame. The flags decide whether a ready frame is shown, parked or discarded, and only
 * one frame load runs at a time.
 */
package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;

public final class GifFrameLoader {
    /**
     * Once set, every frame that becomes ready is sent back for clearing instead of being shown.
     */
    public boolean isCleared;
    /**
     * Set from the start of a frame request until onFrameReady handles its target, blocking a
     * second load in the meantime.
     */
    public boolean isLoadingFrame;
    /**
     * While false, a finished frame is parked in pendingTarget and no further frame is requested.
     */
    public boolean isRunning;
    public final BitmapPool bitmapPool;
    public DelayTarget currentTarget;
    public final Handler handler;
    public Bitmap firstFrame;
    public RequestBuilder<Bitmap> requestBuilder;
    public final RequestManager requestManager;
    public Transformation<Bitmap> transformation;
    public final GifDecoder frameSequence;
    public DelayTarget nextTarget;
    public final ArrayList callbacks;
    /**
     * A frame that became ready while stopped; the next loadNextFrame shows it instead of decoding
     * another.
     */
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
                // Clearing through the request manager releases the target, and its onLoadCleared
                // drops the bitmap reference.
                loader.requestManager.clear(target);
            }
            return false;
        }

        public MessageCallback() {
        }
    }

    public static final class DelayTarget extends CustomTarget<Bitmap> {
        public final int index;
        public Bitmap resource;
        public final Handler handler;
        public final long targetTime;

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            this.resource = resource;
            Handler it = this.handler;
            // sendMessageAtTime uses the uptime clock, the same one as loadNextFrame, so a frame
            // decoded after its due time is delivered at once.
            it.sendMessageAtTime(it.obtainMessage(1, this), this.targetTime);
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
            this.resource = null;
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
     * Falls back to firstFrame until a decoded frame becomes current. After that, firstFrame has
     * gone back to the pool and is null.
     */
    public final Bitmap getCurrentFrame() {
        DelayTarget frame = this.currentTarget;
        return frame != null ? frame.resource : this.firstFrame;
    }

    /**
     * Preconditions throws on a null argument. The builder is replaced by one with the transform
     * applied.
     */
    public final void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        Preconditions.checkNotNull(transformation);
        this.transformation = transformation;
        Preconditions.checkNotNull(firstFrame);
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
    }

    public final void loadNextFrame() {
        if (this.isRunning && !this.isLoadingFrame) {
            DelayTarget it = this.pendingTarget;
            if (it != null) {
                this.pendingTarget = null;
                this.onFrameReady(it);
            } else {
                this.isLoadingFrame = true;
                GifDecoder frame = this.frameSequence;
                // The delay is read before advance moves the decoder on. For example, a 100 ms
                // delay read at uptime 5000 gives a targetTime of 5100.
                int delay = frame.getNextDelay();
                long targetTime = SystemClock.uptimeMillis() + delay;
                frame.advance();
                this.nextTarget = new DelayTarget(this.handler, frame.getCurrentFrameIndex(), targetTime);
                RequestBuilder<Bitmap> builder = this.requestBuilder;
                // A random signature gives each request a distinct key, so Glide does not reuse an
                // earlier result even though the decoder is the same model every time.
                ObjectKey signature = new ObjectKey(Math.random());
                RequestBuilder<Bitmap> signedBuilder = builder.apply(new RequestOptions().signature(signature));
                signedBuilder = signedBuilder.load(frame);
                signedBuilder.into(this.nextTarget);
            }
        }
    }

    public final void onFrameReady(DelayTarget delayTarget) {
        this.isLoadingFrame = false;
        Handler handler = this.handler;
        // A cleared loader sends the target off for clearing, and a stopped one parks it; in
        // neither case is the next frame requested.
        if (this.isCleared) {
            handler.obtainMessage(2, delayTarget).sendToTarget();
        } else if (!this.isRunning) {
            this.pendingTarget = delayTarget;
        } else {
            if (delayTarget.resource != null) {
                Bitmap frame = this.firstFrame;
                if (frame != null) {
                    // The first frame returns to the bitmap pool once, when the first decoded
                    // frame takes over.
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

                // The old target is cleared through a queued message, after this method returns,
                // rather than in the middle of it.
                if (previous != null) {
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    /**
     * The builder skips the disk and memory caches, uses the animation pool and decodes at the
     * given size. setFrameTransformation must run last, because it builds on requestBuilder.
     */
    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool pool = glide.getBitmapPool();
        RequestManager manager = Glide.with(glide.getContext());
        RequestBuilder bitmapBuilder = Glide.with(glide.getContext()).asBitmap();
        RequestBuilder sizedBuilder = bitmapBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = manager;
        Looper mainLooper = Looper.getMainLooper();
        MessageCallback callback = new MessageCallback();
        Handler messageHandler = new Handler(mainLooper, callback);
        this.bitmapPool = pool;
        this.handler = messageHandler;
        this.requestBuilder = sizedBuilder;
        this.frameSequence = gifDecoder;
        this.setFrameTransformation(transformation, firstFrame);
    }
}
