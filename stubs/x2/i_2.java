// Stand-in for a gms tasks continuation holder under its minified name: l is the completion source it finishes.
package x2;

public class i_2 {
    public Object l;

    public i_2(Object source) {
        this.l = source;
    }
}
