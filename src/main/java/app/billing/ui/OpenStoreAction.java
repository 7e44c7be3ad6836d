/*
 * Sends the user to a Google Play web page for the running app through an ACTION_VIEW intent, with
 * the page chosen by variant.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenStoreAction implements X3.a_2 {
    public final int variant;
    public final Context context;

    public OpenStoreAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                // Variant 0 opens the subscriptions account page, filtered by this app's package
                // name.
                Uri parse = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + this.context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                this.context.startActivity(intent);
                return K3.o_2.a;
            default:
                // Any other variant opens the app's store listing. For a package named
                // com.example.app, the URL ends in details?id=com.example.app.
                Context context = this.context;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                return K3.o_2.a;
        }
    }
}
