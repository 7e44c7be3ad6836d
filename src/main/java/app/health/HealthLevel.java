/*
 * Four health grades; Unknown has ordinal 0 and Dead has ordinal 3.
 */
package app.health;

public enum HealthLevel {
    Unknown,
    Healthy,
    Degraded,
    Dead
}
