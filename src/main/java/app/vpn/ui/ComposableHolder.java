/*
 * Builds, once at class initialisation, the shared ComposableBlock that wraps the singleton
 * AnimatedTextContent lambda.
 */
package app.vpn.ui;

import lambda.ComposableBlock;

public abstract class ComposableHolder {
    public static final ComposableBlock animatedTextContent;

    static {
        AnimatedTextContent content = AnimatedTextContent.instance;
        animatedTextContent = new ComposableBlock(17594791, content, false);
    }
}
