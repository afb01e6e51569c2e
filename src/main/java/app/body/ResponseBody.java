/*
 * Abstract incoming body exposing a type, a length and a buffered source; closing it closes that
 * source without throwing. BomAwareReader decodes the source as characters, using the charset
 * named by a byte order mark when one is present, else the charset it was given.
 */
package app.body;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    public void close() {
        Util.closeQuietly(source());
    }

    public BomAwareReader reader;

    /**
     * Reader over source whose InputStreamReader is built only on the first read, with its
     * encoding argument taken from Util.readBomAsCharset(source, charset) at that moment.
     */
    public static final class BomAwareReader extends Reader {

        public final BufferedSource source;
        public final Charset charset;

        public InputStreamReader delegate;
        public boolean closed;

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        public final void close() throws IOException {
            // Set before closing so any later read throws, even if closing fails.
            closed = true;

            // Once the delegate exists it wraps the source's input stream, and closing it closes
            // that stream; before the first read only the source is open.
            if (delegate != null) {
                delegate.close();
            } else {
                source.close();
            }
        }

        public final int read(char[] cbuf, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Stream closed");
            }

            // Local copy so the null check and the read use one reference.
            InputStreamReader delegate = this.delegate;

            // The underlying reader is created lazily on the first read
            if (delegate == null) {
                delegate = new InputStreamReader(
                    source.inputStream(),
                    Util.readBomAsCharset(source, charset)
                );

                this.delegate = delegate;
            }

            return delegate.read(cbuf, off, len);
        }
    }
}
