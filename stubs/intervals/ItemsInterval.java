// Stand-in for Compose (lazy list interval) under an invented name: holds the item content.
package intervals;

public final class ItemsInterval {
    public final Object item;

    public ItemsInterval(lists.ItemsProvider contentType, lists.KeyProvider key, Object item) {
        this.item = item;
    }
}
