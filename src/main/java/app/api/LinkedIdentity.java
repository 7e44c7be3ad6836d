/*
 * Immutable value for one identity linked to a profile, holding provider, display name and email;
 * equals compares all three fields with the null-tolerant Objects.equals.
 */
package app.api;

public final class LinkedIdentity {
    public final String provider;

    public final String displayName;

    public final String email;

    public LinkedIdentity(String provider, String displayName, String email) {
        this.provider = provider;
        this.displayName = displayName;
        this.email = email;
    }

    @Override
    public String toString() {
        return "LinkedIdentity(provider=" + provider + ", displayName=" + displayName + ", email=" + email + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkedIdentity)) return false;
        LinkedIdentity other = (LinkedIdentity) obj;
         if (!java.util.Objects.equals(provider, other.provider)) return false;
         if (!java.util.Objects.equals(displayName, other.displayName)) return false;
         if (!java.util.Objects.equals(email, other.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31 in field order, giving provider·961 +
        // displayName·31 + email in int arithmetic that wraps on overflow.
        int result = provider.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + email.hashCode();
        return result;
    }
}
