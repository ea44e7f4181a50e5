/*
 * Immutable carrier for one balance text; subscribers read the public final amount field directly.
 */
package events;

/**
 * EventBus event carrying the agent's new balance text for the toolbar and the profile.
 */
public final class BalanceUpdateEvent {
    public final CharSequence amount;

    public BalanceUpdateEvent(CharSequence amount) {
        this.amount = amount;
    }
}
