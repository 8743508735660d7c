/*
 * Exposes a count, a readiness flag and a Message2 source.
 */
package app.ipc.protocol;

interface Source {

	int count();

	boolean isReady();

	Message2 getSource();

}
