package app.body;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import f1.h_2;

import u0.c_2;

public abstract class ResponseBody implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract h_2 source();

    public void close() {
        c_2.d(source());
    }

    public BomAwareReader reader;

    /**
     * Reader over source whose InputStreamReader is built only on the first read, with its
     * encoding argument taken from c_2.r(source, charset) at that moment.
     */
    public static final class BomAwareReader extends Reader {

        public final h_2 source;
        public final Charset charset;

        public InputStreamReader delegate;
        public boolean closed;

        public BomAwareReader(h_2 source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        public final void close() throws IOException {
            // Set first so later reads fail even if closing throws.
            closed = true;

            // Once the delegate exists, it is closed instead of source.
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

            InputStreamReader delegate = this.delegate;

            // The underlying reader is created lazily on the first read
            if (delegate == null) {
                delegate = new InputStreamReader(
                    source.B(),
                    c_2.r(source, charset)
                );

                this.delegate = delegate;
            }

            return delegate.read(cbuf, off, len);
        }
    }
}
