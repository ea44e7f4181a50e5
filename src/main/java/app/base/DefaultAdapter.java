/*
 * Declares a final subclass of f4.a_2 that adds no members.
 */
package app.base;

public final class DefaultAdapter extends f4.a_2 {
}
