/*
 * Declares a single no-argument callback, handle, with no result.
 */
package app.ipc.protocol;

public interface Handler2 {
	void handle();
}
