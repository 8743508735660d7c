/*
 * Stand-in for Google Play Services internals: the measurement client (the AppMeasurementSdk side),
 * named Task by the queued actions of this package; MeasurementClient and cOM7 are the same client
 * and extend this one. Only the members and nested types the code uses. Plain, compiles only.
 */
package app.ipc.protocol;

import android.os.Bundle;

import java.util.List;

import app.ipc.protocol.internal.wrapper.ObjectHandle;

public class Task {
    public ServiceCallback proxy;
    Service service;
    List<Object> callbacks;

    interface Service {
        void dispatchActivity(ObjectHandle activity, Object receiver);

        void dispatchBundle(Bundle extras, Callback callback, Object listener);

        void dispatchFlag(String methodName, String argument, ObjectHandle value, boolean flag, Object listener);
    }

    public interface ResultCallback {
        void onResult(Object result);
    }

    interface Observer {
        void complete(Object result);
    }

    static class ActivityTracker {
        Task task;
    }

    static class Scheduled {
        Task outer;
    }

    abstract class Action {
        long timestamp;
        long defaultTimestamp;

        abstract void run();

        protected void onTimeout() {
        }
    }

    abstract class Base {
        Object receiver;
        Object listener;

        abstract void run();

        protected void onError() {
        }
    }

    abstract class Callback {
        abstract void onRemoved();

        protected void onFinished() {
        }

        void onResult(Object result) {
        }
    }
}
