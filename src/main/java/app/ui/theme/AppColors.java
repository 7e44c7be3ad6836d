/*
 * Holds each palette colour as a static long packed by Colors.fromArgb from an 0xAARRGGBB literal.
 * A field set from another field is an alias of it, so changing a base colour also changes each of
 * its aliases.
 */
package app.ui.theme;

import graphics.Colors;

/**
 * The app's one palette, as packed Compose colours. The other palette names (E3.AppColors,
 * app.theme.AppColors, theme.AppColors, theme.Palette) extend this class, so each reads the same
 * values under the member names its callers use.
 */
public class AppColors {
    /**
     * A top byte of 0xFF makes the colour fully opaque.
     */
    public static final long surface = Colors.fromArgb(0xFF1A1F2BL);
    public static final long card = Colors.fromArgb(0xFF222838L);
    public static final long border = Colors.fromArgb(0xFF2E3545L);
    public static final long borderColor = border;
    public static final long primary = Colors.fromArgb(0xFF4F8CFFL);
    /**
     * accent, accentColor, progress, pulseColor and buttonCenter all take primary's value.
     */
    public static final long accent = primary;
    public static final long accentColor = primary;
    public static final long progress = primary;
    public static final long pulseColor = primary;
    public static final long buttonCenter = primary;
    public static final long buttonEdge = Colors.fromArgb(0xFF3A6FD8L);
    /**
     * This has the same RGB as primary with alpha 0x33, which is 51 of 255 or about 20% opacity.
     */
    public static final long accentSoft = Colors.fromArgb(0x334F8CFFL);
    public static final long accentText = Colors.fromArgb(0xFF7FAAFFL);
    public static final long ringHighlight = accentText;
    public static final long dotsColor = accentText;
    public static final long ringTrack = border;
    public static final long ringEnd = Colors.fromArgb(0xFF2ED47AL);
    /**
     * The connected icon shares ringEnd's value.
     */
    public static final long iconConnected = ringEnd;
    public static final long textPrimary = Colors.fromArgb(0xFFFFFFFFL);
    /**
     * title and titleColor both equal textPrimary, which is fully opaque with every colour channel
     * at 0xFF.
     */
    public static final long title = textPrimary;
    public static final long titleColor = textPrimary;
    public static final long text = Colors.fromArgb(0xFFD5DAE3L);
    public static final long textSecondary = Colors.fromArgb(0xFFB0B8C8L);
    public static final long buttonText = textSecondary;
    public static final long bodyIconTint = textSecondary;
    public static final long iconIdle = textSecondary;
    public static final long hint = Colors.fromArgb(0xFF8A93A6L);
    public static final long mutedColor = hint;
    public static final long iconTint = Colors.fromArgb(0xFFFFC857L);
    public static final long titleIconTint = iconTint;
    public static final long reconnecting = Colors.fromArgb(0xFFFFB300L);
    public static final long failed = Colors.fromArgb(0xFFFF5252L);
}
