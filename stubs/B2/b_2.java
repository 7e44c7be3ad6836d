// Stand-in for an R8-merged helper class under its minified name; only its Compose member (Modifier.scale) is here: it returns its input, no drawing.
package B2;

public class b_2 {
    public static T.o_2 H(T.o_2 modifier, float scale) {
        return modifier;
    }
}
