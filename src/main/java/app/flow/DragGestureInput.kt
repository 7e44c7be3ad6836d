/*
 * Wraps a DragGestureDetector for the node and passes it with the scope to a4.a_2.g.
 */
package app.flow

import m0.A_2

class DragGestureInput(
    private val node: GestureNode
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        val collector = DragGestureDetector(node)
        a4.a_2.g(scope, collector)
    }
}
