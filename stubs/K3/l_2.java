// Stand-in for kotlin.Lazy under its minified name; it is a kotlin.Lazy.
package K3;

public interface l_2<T> extends kotlin.Lazy<T> {
}
