// Stand-in for Compose (androidx.compose.material3 ColorScheme) under its minified name: plain colour values.
package E;

public final class w_2 {
    public long n;
    public long s;
    public long w;
}
