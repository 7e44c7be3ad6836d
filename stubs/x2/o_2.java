// Stand-in for the gms tasks Task implementation under its minified name: l() completes it with no result.
package x2;

public class o_2 {
    public volatile boolean complete;

    public final void l() {
        complete = true;
    }
}
