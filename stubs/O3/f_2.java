// Stand-in for kotlin.coroutines.ContinuationInterceptor under its minified name; it is a ContinuationInterceptor.
package O3;

public interface f_2 extends kotlin.coroutines.ContinuationInterceptor {
}
