/*
 * Seven device-maker constants, with GENERIC declared last at ordinal 6.
 */
package app.health;

public enum OemVendor {
    XIAOMI,
    HUAWEI,
    OPPO,
    VIVO,
    SAMSUNG,
    REALME,
    GENERIC
}
