// Stand-in for okio.ByteString under the streams.* name; it is a real okio.ByteString with its bytes as the field data.
package streams;

public class ByteString extends okio.ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    public ByteString(byte[] data) {
        super(data);
        this.data = data;
    }
}
