/*
 * Stand-in for Google Play Services internals: MeasurementClient is the measurement client under
 * another name (see Task), with the inner call type the code names. Plain, compiles only.
 */
package app.ipc.protocol;

public class MeasurementClient extends app.ipc.protocol.Task {
    abstract class Task {
        long timestamp;

        Task() {
        }

        Task(boolean flag) {
        }

        abstract void execute();
    }
}
