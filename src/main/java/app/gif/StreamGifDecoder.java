/*
 * Glide decoder that turns an InputStream into a GifDrawable. It reads the whole stream into
 * memory, wraps the bytes in a ByteBuffer and hands them to the ByteBuffer GIF decoder. It claims
 * a source only when animation is not disabled and the header parsers report a GIF.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool arrayPool;

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // Both the buffer and the chunk start at 16384 bytes; the buffer grows as needed, so a
        // 40000-byte stream takes three full reads and then hits end of stream.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        Resource<GifDrawable> resource = null;
        byte[] data;

        try {
            byte[] chunk = new byte[16384];
            int nRead;
            while ((nRead = stream.read(chunk)) != -1) {
                byteArrayOutputStream.write(chunk, 0, nRead);
            }

            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }

        if (data != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            resource = this.byteBufferDecoder.decode(byteBuffer, width, height, options);
        }

        return resource;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // The option is checked first, so the stream header is read only when animation is
        // allowed.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }
}
