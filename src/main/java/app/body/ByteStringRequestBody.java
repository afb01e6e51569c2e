package app.body;

import okio.ByteString;

import f1.g;

/**
 * Request body whose content is the whole given ByteString, tagged with the given media type.
 */
public final class ByteStringRequestBody extends RequestBody {

    public final ByteString bytes;
    public final MediaType mediaType;

    public ByteStringRequestBody(ByteString bytes, MediaType mediaType) {
        this.bytes = bytes;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        return bytes.c();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(g bufferedSink) {
        bufferedSink.r(bytes);
    }
}
