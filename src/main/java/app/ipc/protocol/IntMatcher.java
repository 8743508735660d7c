/*
 * A single test of whether an int value is accepted.
 */
package app.ipc.protocol;

public interface IntMatcher {
    boolean isValid(int value);
}
