/*
 * Builds, once at class initialisation, the shared ComposableBlock around the singleton
 * LoadingIndicatorContent spinner body.
 */
package app.vpn.ui;

import lambda.ComposableBlock;

public abstract class SpinnerComposableHolder {
    public static final ComposableBlock spinnerContent;

    static {
        LoadingIndicatorContent loadingIndicatorContent = LoadingIndicatorContent.instance;
        spinnerContent = new ComposableBlock(375389018, loadingIndicatorContent, false);
    }
}
