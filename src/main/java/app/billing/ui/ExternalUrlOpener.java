/*
 * Opens a string URL with an Android ACTION_VIEW intent started from the held context, then
 * returns K3.o_2.a.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ExternalUrlOpener implements X3.c_2 {
    /**
     * Chooses the branch in invoke. Every branch runs identical steps, so any value gives the same
     * behaviour.
     */
    public final int variant;
    public final Context context;

    public ExternalUrlOpener(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        String url = (String) obj;
        switch (i) {
            case 0:
                // The argument is handed to Y3.h_2.e with its name before parsing. A non-String
                // argument has already failed at the cast above with ClassCastException.
                Y3.h_2.e(url, "url");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the URL. That exception is not caught here.
                this.context.startActivity(intent);
                return K3.o_2.a;
            case 1:
                Y3.h_2.e(url, "url");
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.context.startActivity(intent2);
                return K3.o_2.a;
            case 2:
                Y3.h_2.e(url, "url");
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.context.startActivity(intent3);
                return K3.o_2.a;
            default:
                Y3.h_2.e(url, "url");
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.context.startActivity(intent4);
                return K3.o_2.a;
        }
    }
}
