/*
 * Looks up an object for a string key through resolve.
 */
package app.ipc.protocol;

interface Resolver {
	Object resolve(String key);
}
