/*
 * Immutable profile snapshot holding the guest id, the auth type and the list of linked
 * identities. equals and hashCode dereference every field directly, so all three must be non-null;
 * list equality is element-wise through LinkedIdentity.equals and depends on order.
 */
package app.api;

public final class ProfileResponse {
    public final String guestId;

    public final String authType;

    public final java.util.ArrayList<LinkedIdentity> identities;

    public ProfileResponse(String guestId, String authType, java.util.ArrayList<LinkedIdentity> identities) {
        this.guestId = guestId;
        this.authType = authType;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // this object.
        this.identities = identities;
    }

    @Override
    public String toString() {
        return "ProfileResponse(guestId=" + guestId + ", authType=" + authType + ", identities=" + identities + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileResponse)) return false;
        ProfileResponse other = (ProfileResponse) obj;
        if (!guestId.equals(other.guestId)) return false;
        if (!authType.equals(other.authType)) return false;
        if (!identities.equals(other.identities)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = guestId.hashCode();
        result = 31 * result + authType.hashCode();
        result = 31 * result + identities.hashCode();
        return result;
    }
}
