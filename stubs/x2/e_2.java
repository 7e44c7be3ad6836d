// Stand-in for gms tasks OnSuccessListener under its minified name (c = onSuccess).
package x2;

public interface e_2 {
    void c(Object result);
}
