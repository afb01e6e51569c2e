/*
 * Request body backed by an immutable okio ByteString, sending the whole string with its size as
 * the declared length.
 */
package app.body;

import java.io.IOException;

import okio.ByteString;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class ByteStringRequestBody extends RequestBody {

    public final ByteString bytes;
    public final MediaType mediaType;

    public ByteStringRequestBody(ByteString bytes, MediaType mediaType) {
        this.bytes = bytes;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        // The size is known up front, so this body never reports the unknown length -1.
        return bytes.size();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(bytes);
    }
}
