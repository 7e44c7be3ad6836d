// Stand-in for kotlinx.coroutines.CoroutineScope under an invented name; it is the real type.
package v1

typealias AppContext = kotlinx.coroutines.CoroutineScope
