/*
 * Action applied to a pending purchase record together with a billing result.
 */
package app.ads;

interface PurchaseAction {
    void apply(PendingPurchase record, BillingResult2 result);
}
