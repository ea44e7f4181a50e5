/*
 * Declares a final subclass of e4.c_2 that adds no members.
 */
package app.base;

public final class DefaultHolder extends e4.c_2 {
}
