/*
 * Request body sending a slice of a byte array, whose declared length always equals the number of
 * bytes writeTo emits.
 */
package app.body;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {

    public final byte[] bytes;
    public final MediaType mediaType;
    public final int byteCount;
    public final int offset;

    /**
     * byteCount comes before offset in the argument list.
     */
    public ByteArrayRequestBody(byte[] bytes, MediaType mediaType, int byteCount, int offset) {
        this.bytes = bytes;
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // With offset 4 and byteCount 10, bytes 4 through 13 are written.
        bufferedSink.write(bytes, offset, byteCount);
    }
}
