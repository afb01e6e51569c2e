/*
 * Checks that request bodies write exactly the bytes and length they report, that the response
 * reader picks its charset from a byte order mark when one is present, and that closing a reader
 * or a response body closes what lies beneath it.
 */
package app.body

import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BodiesTest {
    private val text = "text/plain; charset=utf-8".toMediaType()

    @Test
    fun requestBodiesWriteWhatTheyReport() {
        // Offset 3 with count 4 selects indices 3 to 6 of the ten digits, which is "3456".
        val bytes = "0123456789".toByteArray()
        // byteCount 4 comes before offset 3
        val slice = ByteArrayRequestBody(bytes, text, 4, 3)
        val sink = Buffer()
        slice.writeTo(sink)
        assertEquals("3456", sink.readUtf8())
        assertEquals(4L, slice.contentLength())
        assertEquals(text, slice.contentType())

        // The sink was emptied by readUtf8, so it now holds only this body; the four Arabic-script
        // letters take two UTF-8 bytes each, giving a length of 8.
        val whole = ByteStringRequestBody("سلام".encodeUtf8(), text)
        whole.writeTo(sink)
        assertEquals("سلام", sink.readUtf8())
        assertEquals(8L, whole.contentLength())
    }

    private fun read(source: BufferedSource, charset: java.nio.charset.Charset) =
        ResponseBody.BomAwareReader(source, charset).readText()

    @Test
    fun readerFollowsTheBomAndFailsAfterClose() {
        // The FE FF mark makes the reader decode UTF-16 big-endian even though UTF-8 was asked
        // for.
        val utf16 = Buffer().write("feff".decodeHex()).write("hi".toByteArray(Charsets.UTF_16BE))
        assertEquals("hi", read(utf16, Charsets.UTF_8))
        // Without a mark the given charset is used, so the single ISO-8859-1 byte decodes back to
        // é.
        assertEquals("é", read(Buffer().write("é".toByteArray(Charsets.ISO_8859_1)), Charsets.ISO_8859_1))

        val reader = ResponseBody.BomAwareReader(Buffer().writeUtf8("abc"), Charsets.UTF_8)
        reader.read()
        reader.close()
        // Once closed, the reader rejects further reads with an IOException whose message is
        // "Stream closed".
        assertEquals("Stream closed", assertThrows(IOException::class.java) { reader.read() }.message)

        var closed = false
        val source = object : ForwardingSource(Buffer()) {
            override fun close() {
                closed = true
            }
        }.buffer()
        val body = object : ResponseBody() {
            override fun contentType(): MediaType = text
            override fun contentLength() = 0L
            override fun source() = source
        }
        // Closing the body closes its source, and the overridden close records that it ran.
        body.close()
        assertTrue(closed)
    }
}
