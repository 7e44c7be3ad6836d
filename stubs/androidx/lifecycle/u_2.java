// Stand-in for androidx.lifecycle.LifecycleOwner under its minified name; only its class literal is used.
package androidx.lifecycle;

public interface u_2 extends LifecycleOwner {
}
