/*
 * Carries one category id from the merchant screen's page changes to the top-up pages.
 */
package app.delegates;

/**
 * Sticky event that selects the product category shown by the top-up pages; -1 keeps the current
 * one.
 */
public final class OperatorEvent {
    public final int operatorId;

    public OperatorEvent(int operatorId) {
        this.operatorId = operatorId;
    }
}
