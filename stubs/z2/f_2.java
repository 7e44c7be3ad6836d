// Stand-in for a Guava immutable-collection class (as used by Hilt) under its minified name; the code only reads n.
package z2;

public final class f_2 {
    public static final int n = 0;
}
