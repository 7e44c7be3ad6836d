// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its minified name; it is a ViewModelStoreOwner.
package androidx.lifecycle;

public interface g0_2 extends ViewModelStoreOwner {
}
