/*
 * Immutable result of applying a promo code: a success flag plus optional plan, expiry and error
 * strings, any of which may be null. The constructor takes success last, even though the field is
 * declared first.
 */
package app.api;

public final class PromoResponse {
    public final boolean success;

    public final String plan;

    public final String expiresAt;

    public final String error;

    public PromoResponse(String plan, String expiresAt, String error, boolean success) {
        this.success = success;
        this.plan = plan;
        this.expiresAt = expiresAt;
        this.error = error;
    }

    @Override
    public String toString() {
        return "PromoResponse(success=" + success + ", plan=" + plan + ", expiresAt=" + expiresAt + ", error=" + error + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PromoResponse)) return false;
        PromoResponse other = (PromoResponse) obj;
        if (success != other.success) return false;
        if (!java.util.Objects.equals(plan, other.plan)) return false;
        if (!java.util.Objects.equals(expiresAt, other.expiresAt)) return false;
        if (!java.util.Objects.equals(error, other.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null-safe hash: Boolean.hashCode gives 1231 for true and 1237 for false, and
        // Objects.hashCode maps null to 0, so a failed response with only an error set hashes to
        // 1237·29791 + the error's hash.
        int result = Boolean.hashCode(success);
        result = 31 * result + java.util.Objects.hashCode(plan);
        result = 31 * result + java.util.Objects.hashCode(expiresAt);
        result = 31 * result + java.util.Objects.hashCode(error);
        return result;
    }
}
