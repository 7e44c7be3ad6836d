// Stand-in for okio.Options under the streams.* name; the code only names the type.
package streams;

public final class Options {
}
