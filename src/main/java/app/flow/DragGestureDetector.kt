package app.flow

import Z.c_2
import m0.i_2
import m0.o_2
import m0.p_2
import m0.y_2
import o.R0_2

class DragGestureDetector(
    private val node: GestureNode
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        val down = R0_2.b(scope, true, i_2.Initial)
        // Only pointers of type 3 or 4 are handled
        if (!o_2.e(down.i, 3) && !o_2.e(down.i, 4)) return

        val x = c_2.d(down.c)
        val y = c_2.e(down.c)
        // Size is packed as width in the high 32 bits and height in the low 32 bits
        val size = scope.p.H
        // For example, 0x0000043800000780 gives a width of 1080 and a height of 1920.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The right and bottom edges are exclusive, so x equal to width is outside.
        val inView = x >= 0f && x < width && y >= 0f && y < height
        val mode = if (node.isFocused || inView) i_2.Initial else i_2.Main

        var snapshot = scope.a(mode)
        while (true) {
            val match = snapshot.a.firstOrNull { item ->
                !item.b() && p_2.a(item.a, down.a) && item.d
            } ?: return
            if (match.b - down.b >= scope.d().f()) return
            // Moved past the slop: claim the gesture if the node accepts it
            if (c_2.c(c_2.g(match.c, down.c)) > scope.d().b()) {
                if (!node.enabled()) return
                match.a()
                snapshot = scope.a(i_2.Initial)
                // The snapshot read after claiming carries into the next loop, so its first change
                // is handled there.
                break
            }
            snapshot = scope.a(mode)
        }

        // Consume every following change of the same pointer while it stays pressed
        while (true) {
            val match = snapshot.a.firstOrNull { item ->
                !item.b() && p_2.a(item.a, down.a) && item.d
            } ?: return
            match.a()
            snapshot = scope.a(i_2.Initial)
        }
    }
}
