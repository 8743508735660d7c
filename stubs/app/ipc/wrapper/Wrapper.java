/*
 * Stand-in for Google Play Services internals: Wrapper is ObjectHandles (ObjectWrapper) under another
 * name; ObjectHandles.wrap does the job.
 */
package app.ipc.wrapper;

import app.ipc.protocol.internal.wrapper.ObjectHandles;

public class Wrapper extends ObjectHandles {
}
