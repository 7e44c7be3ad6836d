/*
 * Immutable result of a purchase check: whether it was valid, the plan and an optional expiry,
 * compared and hashed by all three fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import text.StringUtils;

public final class VerifyPurchaseResponse {
    public final boolean valid;
    public final String plan;
    public final String expiresAt;

    /**
     * Parameters come in the order plan, expiresAt, valid, unlike the field order, so callers must
     * pass valid last.
     */
    public VerifyPurchaseResponse(String plan, String expiresAt, boolean valid) {
        this.valid = valid;
        this.plan = plan;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyPurchaseResponse)) {
            return false;
        }
        VerifyPurchaseResponse verifyPurchaseResponse = (VerifyPurchaseResponse) obj;
        return this.valid == verifyPurchaseResponse.valid && Intrinsics.areEqual(this.plan, verifyPurchaseResponse.plan) && Intrinsics.areEqual(this.expiresAt, verifyPurchaseResponse.expiresAt);
    }

    @Override
    public final int hashCode() {
        // The hash starts from valid times 31, folds in plan through combineHash, then adds the
        // expiresAt hash (0 if null) with no further factor of 31.
        int combinedHash = HashUtils.combineHash(this.plan, Boolean.hashCode(this.valid) * 31, 31);
        String expires = this.expiresAt;
        return combinedHash + (expires == null ? 0 : expires.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VerifyPurchaseResponse(valid=");
        sb.append(this.valid);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", expiresAt=");
        return StringUtils.appendSuffix(sb, this.expiresAt, ")");
    }
}
