// Stand-in for an R8-merged helper class; t is kotlin's lazy and hands on to kotlin.LazyKt; a and p are Compose icons.
package P2;

import K3.l_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class u0 {
    public static l_2 t(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new l_2() {
            public Object getValue() {
                return lazy.getValue();
            }

            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static g0.f_2 a;

    public static g0.f_2 p() {
        return new g0.f_2("Outlined.Send");
    }
}
