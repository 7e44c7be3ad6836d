/*
 * An immutable snapshot of the settings screen's account state, compared by value. Instances come
 * from three places: the full constructor, the mask constructor that can default the first four
 * values, or copy$default, which keeps the identity fields and lets the caller replace loading and
 * message. equals, hashCode and toString cover all six fields, so snapshots built in different
 * ways compare equal when their fields match.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.N_2;

import strings.StringUtils;

public final class SettingsAuthState {
    public final String authProvider;
    public final String displayName;
    public final String email;
    public final boolean isAnonymous;
    public final boolean loading;
    public final String message;

    public SettingsAuthState(String authProvider, String displayName, String email, boolean isAnonymous, boolean loading, String message) {
        this.authProvider = authProvider;
        this.displayName = displayName;
        this.email = email;
        this.isAnonymous = isAnonymous;
        this.loading = loading;
        this.message = message;
    }

    /**
     * Only bits 16 and 32 matter here. A set bit keeps the source's loading or message, and a
     * clear bit takes the argument. With mask 31, bit 16 is set and bit 32 is clear, so loading is
     * kept and message becomes the argument, for example null. The first four fields are always
     * copied.
     */
    public static SettingsAuthState copy$default(SettingsAuthState source, boolean loading, String message, int mask) {
        String authProvider = source.authProvider;
        String displayName = source.displayName;
        String email = source.email;
        boolean isAnonymous = source.isAnonymous;
        if ((mask & 16) != 0) {
            loading = source.loading;
        }
        boolean newLoading = loading;
        if ((mask & 32) != 0) {
            message = source.message;
        }
        source.getClass();
        return new SettingsAuthState(authProvider, displayName, email, isAnonymous, newLoading, message);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsAuthState)) {
            return false;
        }
        SettingsAuthState settingsAuthState = (SettingsAuthState) other;
        if (!Intrinsics.areEqual(this.authProvider, settingsAuthState.authProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, settingsAuthState.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, settingsAuthState.email)) {
            return false;
        }
        if (this.isAnonymous != settingsAuthState.isAnonymous) {
            return false;
        }
        if (this.loading != settingsAuthState.loading) {
            return false;
        }
        return Intrinsics.areEqual(this.message, settingsAuthState.message);
    }

    @Override
    public final int hashCode() {
        // authProvider is hashed without a null check, so it must be non-null here. displayName,
        // email and message count as 0 when null, and the two booleans go through N_2.g with 31.
        int hash = this.authProvider.hashCode() * 31;
        String displayName = this.displayName;
        int hashWithName = (hash + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String email = this.email;
        int combined = N_2.g(N_2.g((hashWithName + (email == null ? 0 : email.hashCode())) * 31, 31, this.isAnonymous), 31, this.loading);
        String message = this.message;
        return combined + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsAuthState(authProvider=");
        sb.append(this.authProvider);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", isAnonymous=");
        sb.append(this.isAnonymous);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", message=");
        return StringUtils.appendAndFinish(sb, this.message, ")");
    }

    // Each set bit of the mask selects the default for one of the first four values.
    public SettingsAuthState(String authProvider, String displayName, String email, boolean isAnonymous, int mask) {
        // Mask 63 gives ("guest", null, null, true, false, null). Mask 48 sets none of bits 1 to
        // 8, so all four arguments pass through. In both cases loading is always false and message
        // always null.
        this((mask & 1) != 0 ? "guest" : authProvider, (mask & 2) != 0 ? null : displayName, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? true : isAnonymous, false, null);
    }
}
