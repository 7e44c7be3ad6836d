// Stand-in for okio's String.encodeUtf8() under an invented name; it gives a streams.ByteString of the UTF-8 bytes.
package text;

import java.nio.charset.StandardCharsets;
import streams.ByteString;

public final class TextEncoder {
    private TextEncoder() {
    }

    public static ByteString encode(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }
}
