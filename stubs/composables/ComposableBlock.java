// Stand-in for Compose (androidx.compose.runtime.internal ComposableLambdaImpl) under an invented name; it is P.b_2.
package composables;

public class ComposableBlock extends P.b_2 {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
