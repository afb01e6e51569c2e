package app.body;

import f1.g;

public abstract class RequestBody {

    public abstract MediaType contentType();

    /**
     * Returns -1 unless overridden; both subclasses here report a fixed length.
     */
    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(g bufferedSink);
}
