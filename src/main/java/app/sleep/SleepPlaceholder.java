/*
 * Declares an empty class in the sleep package with no members.
 */
package app.sleep;

public class SleepPlaceholder {
}
