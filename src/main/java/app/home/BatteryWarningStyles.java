/*
 * Holds the two battery warning icon slots as P.b_2 wrappers, built once at class load from the
 * matching BatteryWarningComposables instances, each with its own fixed integer key.
 */
package app.home;

public abstract class BatteryWarningStyles {

    public static final P.b_2 TITLE_ICON;
    public static final P.b_2 BODY_ICON;

    static {
        BatteryWarningComposables titleContent = BatteryWarningComposables.TITLE_ICON;
        TITLE_ICON = new P.b_2(-510888546, titleContent, false);
        BatteryWarningComposables bodyContent = BatteryWarningComposables.BODY_ICON;
        BODY_ICON = new P.b_2(-767747243, bodyContent, false);
    }
}
