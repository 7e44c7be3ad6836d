// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its minified name; it is a real CoroutineDispatcher and an O3.f_2.
package i4;

public abstract class t_2 extends kotlinx.coroutines.CoroutineDispatcher implements O3.f_2 {
}
