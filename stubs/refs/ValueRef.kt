// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under an invented name; it is the real class.
package refs

typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
