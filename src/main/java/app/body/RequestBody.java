/*
 * Base for outgoing bodies that write to a sink; contentLength returns -1, meaning unknown, unless
 * a subclass overrides it.
 */
package app.body;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody {

    public abstract MediaType contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferedSink bufferedSink) throws IOException;
}
