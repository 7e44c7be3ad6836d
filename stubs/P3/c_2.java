// Stand-in for the context-carrying createCoroutineUnintercepted continuation under its minified name; it is a P3.b_2 (the context comes from completion).
package P3;

public class c_2 extends b_2 {
    public c_2(O3.d_2 completion, O3.i_2 context, X3.e_2 block, Object receiver) {
        super(completion, receiver, block);
    }
}
