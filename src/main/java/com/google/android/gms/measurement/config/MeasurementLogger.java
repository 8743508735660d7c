package com.google.android.gms.measurement.config;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;

public final class MeasurementLogger extends InitGuard {
    private String logTag;
    char pendingChar = '\u0000';

    MeasurementLogger(AppMeasurementImpl param1) {
        super(param1);

    }
    @Override
    protected final boolean shouldSkipInit() {
        return false;
    }
    private final LevelLogger errorLogger = new LevelLogger(this, 6, false, false);
    private final LevelLogger sampledErrorLogger = new LevelLogger(this, 6, true, false);
    private final LevelLogger throwableErrorLogger = new LevelLogger(this, 6, false, true);
    private final LevelLogger warnLogger = new LevelLogger(this, 5, false, false);
    private final LevelLogger sampledWarnLogger = new LevelLogger(this, 5, true, false);
    private final LevelLogger throwableWarnLogger = new LevelLogger(this, 5, false, true);
    private final LevelLogger infoLogger = new LevelLogger(this, 4, false, false);
    private final LevelLogger debugLogger = new LevelLogger(this, 3, false, false);
    private final LevelLogger verboseLogger = new LevelLogger(this, 2, false, false);

    public final LevelLogger getErrorLogger() {
        return this.errorLogger;
    }

    public final LevelLogger getSampledErrorLogger() {
        return this.sampledErrorLogger;
    }
    public final LevelLogger getThrowableErrorLogger() {
        return this.throwableErrorLogger;
    }
    public final LevelLogger getWarnLogger() {
        return this.warnLogger;
    }
    public final LevelLogger getSampledWarnLogger() {
        return this.sampledWarnLogger;
    }
    public final LevelLogger getThrowableWarnLogger() {
        return this.throwableWarnLogger;
    }
    public final LevelLogger getInfoLogger() {
        return this.infoLogger;
    }
    public final LevelLogger getDebugLogger() {
        return this.debugLogger;
    }
    public final LevelLogger getVerboseLogger() {
        return this.verboseLogger;
    }
    long lastValue = -1;

    private final String getLogTag() {
        synchronized (this) {
            if (this.logTag == null) {
                this.logTag =  this.appMeasurement.getAppId() != null ?  this.appMeasurement.getAppId() : MeasurementDefaults.getLogTag();
            }
            return this.logTag;
        }
    }

    protected final boolean isLoggable(int level) {
        return Log.isLoggable(getLogTag(), level);
    }

    protected final void printLog(int level, String message) {
        Log.println(level, getLogTag(), message);
    }

    protected final void logEvent(int level, boolean discardLogs, boolean initOnly, String msg, Object param1, Object param2, Object param3) {
        if (!discardLogs) {
            if (isLoggable(level)) {
                String str2 = formatMessage(false, msg, param1, param2, param3);
                printLog(level, str2);
            }
        }

        if (!initOnly) {
            if (level >= 5) {
                Preconditions.checkNotNull(msg);
                Scheduler p2 = this.appMeasurement.getScheduler();
                if (p2 == null) {
                    String str1 = "Scheduler not set. Not logging error/warn";
                    printLog(6, str1);
                } else {
                    if (p2.isInitialized()) {

                        // Keep the level within the range 0..8 before handing it to the task
                        if (level < 0) {
                            level = 0;
                        }

                        if (level >= 9) {
                            level = 8;
                        }

                        p2.schedule(new ErrorLogTask(this, level, msg, param1, param2, param3));
                    } else {
                        String str3 = "Scheduler not initialized. Not logging error/warn";
                        printLog(6, str3);
                    }
                }
            }
        }
    }

    public final String getPairString() {
        Pair pair = getPreferences().statusPair.get();
        if (pair == null || pair == MeasurementPreferences.EMPTY_PAIR) {
            return null;
        }

        String appId = (String) pair.first;
        String eventName = String.valueOf(pair.second);
        String text = new StringBuilder(1 + String.valueOf(appId).length() + eventName.length()).append(eventName).append(":").append(appId).toString();
        return text;
    }


    protected static Object wrapLazy(String param) {
        if (param == null) {
            return null;
        }
        return new LoggableString(param);
    }

    private static String formatArgument(boolean z, Object param2) {
        if (param2 == null) {
            return "";
        } else if (param2 instanceof Integer) {
            param2 = Long.valueOf((long) ((Integer) param2).intValue());
        }

        if (param2 instanceof Long) {
            if (!z) {
                return String.valueOf(param2);
            }

            if (Math.abs(((Long) param2).longValue()) < 100) {
                return String.valueOf(param2);
            }

            // Only the order of magnitude of a redacted number is shown
            String str = String.valueOf(param2).charAt(0) == '-' ? "-" : "";
            String str1 = String.valueOf(Math.abs(((Long) param2).longValue()));
            long l = Math.round(Math.pow(10.0, (double) (str1.length() - 1)));
            long l1 = Math.round(Math.pow(10.0, (double) str1.length()) - 1.0);

            String str3 = new StringBuilder((43 + str.length()) + str.length()).append(str).append(l).append("...").append(str).append(l1).toString();
            return str3;
        }

        if (param2 instanceof Boolean) {

            return String.valueOf(param2);
        }

        if (!(param2 instanceof Throwable)) {
            if ((param2 instanceof LoggableString)) {
                return ((LoggableString) param2).value;
            }
            return z ? "-" : String.valueOf(param2);

        } else {
            String clsName = z ? ((Throwable) param2).getClass().getName() : ((Throwable) param2).toString();
            StringBuilder localStringBuilder = new StringBuilder(clsName);
            String parentPackage = getParentPackage(AppMeasurement.class.getCanonicalName());
            String parentPackage2 = getParentPackage(AppMeasurementImpl.class.getCanonicalName());
            for (StackTraceElement localStackTraceElement : ((Throwable) param2).getStackTrace()) {
                if (!localStackTraceElement.isNativeMethod()) {
                    String mNativeMethodName = localStackTraceElement.getClassName();
                    if (mNativeMethodName != null) {
                        mNativeMethodName = getParentPackage(mNativeMethodName);
                        if ((mNativeMethodName.equals(parentPackage)) || (mNativeMethodName.equals(parentPackage2))) {
                            localStringBuilder.append(": ");
                            localStringBuilder.append(localStackTraceElement);
                            break;
                        }
                    }
                }
            }
            return localStringBuilder.toString();
        }
    }

    static String formatMessage(final boolean isException, String str, Object ob1, Object ob2, Object ob3) {
        if (str == null) {
            str = "";
        }
        final String str1 = formatArgument(isException, ob1);
        final String str2 = formatArgument(isException, ob2);
        final String str3 = formatArgument(isException, ob3);

        final StringBuilder localStringBuilder = new StringBuilder();

        String separator = "";
        if (!TextUtils.isEmpty(str)) {
            localStringBuilder.append(str);
            separator = ": ";
        }

        if (!TextUtils.isEmpty(str1)) {
            localStringBuilder.append(separator);
            localStringBuilder.append(str1);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(str2)) {
            localStringBuilder.append(separator);
            localStringBuilder.append(str2);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(str3)) {
            localStringBuilder.append(separator);
            localStringBuilder.append(str3);
        }

        return localStringBuilder.toString();
    }

    private static String getParentPackage(String param1) {
        if (TextUtils.isEmpty(param1)) {
            return "";
        }

        int i = param1.lastIndexOf('.');
        return i == -1 ? param1 : param1.substring(0, i);
    }

}
