// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its minified name (l = element); the real class is final.
package Y3;

public final class p_2 {
    public boolean l;
}
