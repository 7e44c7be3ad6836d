// Stand-in for okio.Source under the streams.* name (over streams.Buffer).
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
