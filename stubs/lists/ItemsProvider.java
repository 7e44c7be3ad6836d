// Stand-in for Compose (LazyListScope.items content-type lambda) under an invented name: a plain value.
package lists;

public final class ItemsProvider {
    public ItemsProvider(Object contentType, int arity, java.util.List<?> items) {
    }
}
