// Stand-in for okio.Timeout under the streams.* name; it is a real okio.Timeout.
package streams;

public class Timeout extends okio.Timeout {
}
