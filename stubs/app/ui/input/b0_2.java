// Stand-in for Compose (androidx.compose.ui.platform UriHandler) under an app.* name: a(uri) opens the uri with an ACTION_VIEW intent.
package app.ui.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b0_2 {
    private final Context context;

    public b0_2(Context context) {
        this.context = context;
    }

    public void a(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
