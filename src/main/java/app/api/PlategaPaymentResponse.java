/*
 * Immutable pair of payment URL and transaction id, built from a payment-creation response;
 * equality compares both fields, and the hash is 31 times the URL's hash plus the id's hash.
 */
package app.api;

public final class PlategaPaymentResponse {
    public final String paymentUrl;

    public final String transactionId;

    public PlategaPaymentResponse(String paymentUrl, String transactionId) {
        this.paymentUrl = paymentUrl;
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // The text includes the full payment URL and transaction id, so logging this object
        // exposes both.
        return "PlategaPaymentResponse(paymentUrl=" + paymentUrl + ", transactionId=" + transactionId + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlategaPaymentResponse)) return false;
        PlategaPaymentResponse other = (PlategaPaymentResponse) obj;
        if (!java.util.Objects.equals(paymentUrl, other.paymentUrl)) return false;
        if (!java.util.Objects.equals(transactionId, other.transactionId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = paymentUrl.hashCode();
        result = 31 * result + transactionId.hashCode();
        return result;
    }
}
