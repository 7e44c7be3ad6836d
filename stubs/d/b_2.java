// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under its minified name; it is that listener.
package d;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(b.o_2 activity);

    @Override
    default void onContextAvailable(Context context) {
        a((b.o_2) context);
    }
}
