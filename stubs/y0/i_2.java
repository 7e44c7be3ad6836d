// Stand-in for Compose (ui scroll-capture candidate callback) under its minified name.
package y0;

public interface i_2 {
    Object invoke(Object candidate);
}
