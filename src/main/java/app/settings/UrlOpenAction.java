/*
 * Click action that hands a fixed link to uriHandler.a, chosen by index: 0 opens the privacy page,
 * 1 the terms page, and any other value the support chat link. Nothing else is done, and Unit is
 * returned.
 */
package app.settings;

import app.ui.input.b0_2;

public final class UrlOpenAction implements X3.a_2 {
    public final int index;
    public final b0_2 uriHandler;

    public UrlOpenAction(b0_2 uriHandler, int i) {
        this.index = i;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object c() {
        switch (this.index) {
            case 0:
                this.uriHandler.a("https://app.example/privacy");
                return K3.o_2.a;
            case 1:
                this.uriHandler.a("https://app.example/terms");
                return K3.o_2.a;
            default:
                this.uriHandler.a("https://t.me/example_support");
                return K3.o_2.a;
        }
    }
}
