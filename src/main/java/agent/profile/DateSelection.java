/*
 * Shares the chosen end day as static state, empty until a day is set.
 */
package agent.profile;

/**
 * Last end day ("dd") picked for the distributor report.
 */
public final class DateSelection {
    public static String selectedDay = "";
}
