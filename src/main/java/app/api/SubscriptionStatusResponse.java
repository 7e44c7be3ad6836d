/*
 * Immutable value holding a subscription's plan, status, expiry and whether a trial was used, with
 * field-by-field equality, hashing and a readable toString.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class SubscriptionStatusResponse {
    public final String plan;
    public final String status;
    public final String expiresAt;
    public final boolean trialUsed;

    public SubscriptionStatusResponse(String plan, String status, String expiresAt, boolean trialUsed) {
        this.plan = plan;
        this.status = status;
        this.expiresAt = expiresAt;
        this.trialUsed = trialUsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionStatusResponse)) {
            return false;
        }
        SubscriptionStatusResponse subscriptionStatusResponse = (SubscriptionStatusResponse) obj;
        // All four fields take part, matching hashCode, so equal objects hash alike; a null string
        // equals only null.
        return Intrinsics.areEqual(this.plan, subscriptionStatusResponse.plan) && Intrinsics.areEqual(this.status, subscriptionStatusResponse.status) && Intrinsics.areEqual(this.expiresAt, subscriptionStatusResponse.expiresAt) && this.trialUsed == subscriptionStatusResponse.trialUsed;
    }

    @Override
    public final int hashCode() {
        // The hash goes through plan, status, expiresAt and trialUsed in that order with a factor
        // of 31 per step; plan is dereferenced directly, so it must be non-null, while a null
        // expiresAt counts as 0.
        int combinedHash = HashUtils.combineHash(this.status, this.plan.hashCode() * 31, 31);
        String expires = this.expiresAt;
        return Boolean.hashCode(this.trialUsed) + ((combinedHash + (expires == null ? 0 : expires.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Output looks like SubscriptionStatusResponse(plan=x, status=y, expiresAt=null,
        // trialUsed=false).
        StringBuilder sb = new StringBuilder("SubscriptionStatusResponse(plan=");
        sb.append(this.plan);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", trialUsed=");
        sb.append(this.trialUsed);
        sb.append(")");
        return sb.toString();
    }
}
