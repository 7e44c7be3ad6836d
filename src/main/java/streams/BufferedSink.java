/*
 * Adds UTF-8 text writing, returning a BufferedSink, to a sink that is also a writable channel.
 */
package streams;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeUtf8(String str);
}
