/*
 * Joins Source with a readable channel and adds buffer access, selection among Options, and text
 * decoding in a given charset.
 */
package streams;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    ByteString buffer() throws EOFException;

    int select(Options options) throws EOFException;

    String readString(Charset charset);
}
