// Stand-in for Compose (LazyListScope.items key lambda) under an invented name: a plain value.
package lists;

public final class KeyProvider {
    public KeyProvider(int arity, java.util.List<?> items) {
    }
}
