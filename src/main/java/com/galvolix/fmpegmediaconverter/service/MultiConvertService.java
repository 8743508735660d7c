/*
 * Runs a queue of conversion tasks one after another as an Android service. Each task's command
 * goes through FfmpegManager on a dedicated worker thread, and progress is reported to registered
 * listeners and to a foreground notification. A convert intent fills the static task lists and
 * starts the worker. The worker's looper handles message 1 by taking the next pending task,
 * checking storage permission and the output directory, and launching the command; the shell
 * callbacks then parse progress lines and close the task as success or failure. Listener events
 * are routed through uiHandler on the main thread, where a finish event asks the worker for the
 * next task until none remain. Cancel intents stop one task or the whole queue, and the end of the
 * queue or a fatal error reaches abortAll through message 5, which stops the worker looper, shows
 * a finished notification and stops the service.
 */
package com.galvolix.fmpegmediaconverter.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.io.file.util.FileHelper;
import media.converter.lib.R;
import app.ffmpeg.shell.FfmpegManager;
import app.ffmpeg.shell.ShellCallback;
import break_.new_.this_.logging.Logger;
import break_.new_.this_.model.TaskInfo;
import break_.new_.this_.model.TaskInfo.STATUS;
import app.media.util.FileUtils;
import app.media.util.PermissionUtils;
import app.media.util.SoundPlayer;

import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Driven only through the intents built by the static create...Intent helpers and through the
 * static listener and accessor methods; onBind returns null, so nothing binds to it.
 */
public class MultiConvertService extends Service {

    /**
     * Intent actions dispatched by handleIntent; any other action only stops the service when no
     * queue is running.
     */
    private static final String ACTION_CONVERT        = "MultiConvertService.ACTION_CONVERT";
    private static final String ACTION_CANCEL_PROCESS = "MultiConvertService.ACTION_CANCEL_PROCESS";
    private static final String ACTION_CANCEL_ALL     = "MultiConvertService.ACTION_CANCEL_ALL";

    /**
     * Extra keys; the convert intent's extras are copied whole into serviceArgs when a new queue
     * starts, and showFinishedNotification reads the icon and parent class keys back from
     * serviceArgs.
     */
    private static final String ARG_MULTI_PROCESS_LIST    = "ARG_MULTI_PROCESS_LIST";
    private static final String ARG_MULTI_PROCESS_ID      = "ARG_MULTI_PROCESS_ID";
    private static final String ARG_MULTI_NOTIF_ICON_ID   = "ARG_MULTI_NOTIF_ICON_ID";
    private static final String ARG_LAUNCHER_ICON         = "ARG_LAUNCHER_ICON";
    private static final String ARG_MULTI_PARENT_CLASS    = "ARG_MULTI_PARENT_CLASS";

    /**
     * Upper bound on allProcesses for the whole run, including tasks added while a queue is
     * already running; tasks beyond it are dropped with a toast.
     */
    private static final int MAX_SERVICE_PROCESSES = 10;
    /**
     * Minimum gap in milliseconds between two progress messages from parseProgressLine; a 100
     * percent reading is not held back by it.
     */
    private static final int MIN_CONVERT_PROGRESS = 1000;
    /**
     * Stored lower-cased because onOutput lower-cases each output line before searching it.
     */
    private static final String noSpaceMessage = "No space left on device".toLowerCase();
    /**
     * Static so getServiceArg can read the current run's arguments without an instance.
     */
    private static Bundle serviceArgs;

    /**
     * True from startWorker until abortAll; handleIntent uses it to tell a new run from an
     * addition to a running one.
     */
    private static boolean serviceRunning = false;

    private FfmpegManager ffmpegManager;
    /**
     * Static, so listeners survive across service instances; entries are matched by identity and
     * are all dropped by abortAll.
     */
    private static List<ProcessListener> listeners = new ArrayList<>();
    /**
     * Every task accepted for the current run, in code order; abortAll leaves it in place, so
     * getAllProcesses still returns the last run's tasks.
     */
    private static List<TaskInfo> allProcesses = new ArrayList<>();
    /**
     * Tasks not started yet, taken from the head by pollPendingProcess.
     */
    private static List<TaskInfo> pendingQueue = new ArrayList<>();
    /**
     * Copies of ended tasks in the order they ended; its last entry is the "previous" task in
     * switch events.
     */
    private static List<TaskInfo> finishedProcesses = new ArrayList<>();

    /**
     * Set by ACTION_CANCEL_ALL and reset by startWorker; once set, the shell callbacks,
     * handleProcessFailure and handleProcessSuccess ignore the running task, and the worker starts
     * no new one.
     */
    private boolean cancelled;
    /**
     * Task being executed; its status is RUNNING while its process runs, and listeners receive
     * TaskInfo.copy snapshots rather than this object.
     */
    private static TaskInfo currentProcess;

    /**
     * Static switch read by runCleanup; setCleanupEnabled(false) skips the sound player at the end
     * of a queue.
     */
    private static boolean cleanupEnabled = true;
    private SoundPlayer cleaner;

    private int notificationIconId;
    private int launcherIconId;
    private NotificationCompat.Builder notificationBuilder;
    private android.os.Handler handler;
    private RemoteViews remoteViews;

    private Class<?> parentClass;

    private NotificationManager notificationManager;

    /**
     * Guards queue changes, currentProcess transitions and notification updates, and is also the
     * monitor startWorker waits on until the worker thread is ready.
     */
    private final Object lock = new Object();

    /**
     * Process reported by onProcessStarted; cancelCurrentProcess and abortAll destroy it.
     */
    private Process tempProcess;

    private Thread handlerThread;
    /**
     * Last percentage shown; updateProgressNotification skips a repeat of it, and at 100 a cancel
     * request for the running task is ignored.
     */
    private int lastP = -1;

    /**
     * Whether startForeground has been called with the current notificationBuilder; while false,
     * the next notification rebuilds the builder.
     */
    private boolean isForeground = false;

    /**
     * Posted from onCreate with a 4 second delay on Android O and later, so the preparing
     * notification brings the service to the foreground even if no intent has done so yet.
     */
    private Runnable notifier = new Runnable() {
        @Override
        public void run() {
            if(!isForeground){
                showPreparingNotification();
            }
        }
    };
    /**
     * Main-thread handler that only carries notifier; it is created in the instance initializer,
     * so it exists before onCreate posts to it.
     */
    private android.os.Handler handler1;
    /**
     * True while startWorker waits for the worker thread. The thread clears it on success and on
     * failure alike, and startWorker tells the two apart by whether handler was created.
     */
    private boolean valid;
    /**
     * Body of the worker thread. It needs its own looper, so Looper.prepare must run before
     * WorkerHandler is built on Looper.myLooper().
     */
    Runnable readyHandler = new Runnable() {
        @Override
        public void run() {

            Looper.prepare();

            // If FfmpegManager.getInstance throws, the thread wakes startWorker and ends without a
            // looper, leaving handler null, so startWorker reports a preparation error.
            if(ffmpegManager == null){
                try {
                    ffmpegManager = FfmpegManager.getInstance(MultiConvertService.this);
                } catch (Throwable ignored) {
                    valid = false;
                    try {synchronized (lock) {lock.notifyAll();}} catch (IllegalMonitorStateException ignored1) {}
                    ffmpegManager = null;
                    return;
                }
            }

            handler = new WorkerHandler(Looper.myLooper());

            valid = false;
            try {synchronized (lock) {lock.notifyAll();}} catch (IllegalMonitorStateException ignored) {}

            // Blocks and dispatches worker messages until abortAll quits this looper.
            Looper.loop();
        }
    };
    /**
     * Time of the last progress message, or -1 to let the next parsed line through the
     * MIN_CONVERT_PROGRESS throttle at once; it is reset on each process start, exit and finish.
     */
    private long lastPTime = -1;

    /**
     * Main-thread dispatcher for listener events. Codes: 1 task switched, 2 progress, 3 cancelled,
     * 4 finished, 5 end of run with an optional Exception in obj.
     */
    private android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {

            switch (m.what){
                case 1: {

                    TaskInfo process = (TaskInfo) m.obj;
                    //dispatch events

                    for (ProcessListener l : listeners) {
                        // The previous task is the last entry of finishedProcesses, or null for
                        // the first task of a run.
                        if(l != null) l.onProcessSwitched(finishedProcesses.size() > 0 ? finishedProcesses.get(finishedProcesses.size() - 1) : null, process);
                    }
                }break;
                case 2:{

                    TaskInfo process = (TaskInfo) m.obj;
                    int progress = m.arg1;

                    // Refreshes the notification before the listeners are told.
                    updateProgressNotification(progress);

                    for (ProcessListener l : listeners) {
                        if(l != null) l.onProcessProgress(process, progress);
                    }

                }break;

                case 3: {
                    TaskInfo process = (TaskInfo) m.obj;
                    dispatchProcessCancelled(process);
                }break;

                case 4:
                    TaskInfo prn = (TaskInfo) m.obj;
                    if(prn != null){
                        dispatchProcessFinished(prn);
                        // After a finish event the worker is asked for the next task; with nothing
                        // pending, the run ends through cleanup and message 5.
                        if(!pendingQueue.isEmpty())
                            handler.sendEmptyMessage(1);
                        else{
                            runCleanup();
                                handler.removeMessages(1);
                                uiHandler.sendEmptyMessage(5);
                        }
                    }

                    break;

                case 5:
                    uiHandler.removeMessages(2);
                    uiHandler.removeMessages(4);
                    uiHandler.removeMessages(3);
                    uiHandler.removeMessages(1);
                    // Any task still pending at the end is marked FAIL and reported as finished;
                    // after a normal drain this list is empty.
                    for(TaskInfo l : pendingQueue)
                        if(l == null) continue;
                        else{
                            l.status = STATUS.FAIL;
                            dispatchProcessFinished(l);
                        }
                    // A task still RUNNING here is closed as FAIL: the shared object is marked,
                    // and a copy is stored in finishedProcesses and dispatched.
                    if((currentProcess != null && currentProcess.status == STATUS.RUNNING)){
                        currentProcess.status = STATUS.FAIL;
                        TaskInfo process = TaskInfo.copy(currentProcess);
                        finishedProcesses.add(process);
                        process.status = STATUS.FAIL;
                        dispatchProcessFinished(process);
                    }

                    finishedProcesses.addAll(pendingQueue);
                    pendingQueue.clear();
                    currentProcess = null;
                    // obj is null when message 5 was sent empty, as on normal completion, so
                    // listeners then receive onQueueFailed with a null exception.
                    abortAll((Exception) m.obj);


                    break;
            }
        }
    };
    private boolean isNoSpace;

    /**
     * Calls onProcessFinished directly when already on the main thread; otherwise it sends message
     * 4, whose handler also advances the queue.
     */
    private void dispatchProcessFinished(TaskInfo process) {
        // Resetting lastPTime lets the first progress line of the next task through the throttle.
        lastPTime = -1;
        if(Looper.myLooper() == uiHandler.getLooper()){
            for (ProcessListener l : listeners) {
                if(l != null) l.onProcessFinished(process);
            }
        }else{
            Message message = Message.obtain();
            message.what = 4;
            message.obj = process;
            uiHandler.sendMessage(message);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {return null;}

    /**
     * Handler on the worker thread's looper; its only message, 1, starts the next pending task.
     */
    private class WorkerHandler extends android.os.Handler{
        private WorkerHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(final Message m) {
            switch (m.what){

                case 1:{
                        // Busy-waits until the UI thread has drained every switch, progress,
                        // cancel and finish message, so events for the previous task reach
                        // listeners before the next task starts. The loop spins outside the lock,
                        // which the UI thread needs to handle those messages.
                        while (uiHandler.hasMessages(3) || uiHandler.hasMessages(2) ||
                                uiHandler.hasMessages(1) || uiHandler.hasMessages(4));//wait for everything to finish
                    synchronized (lock){

                        // After cancel-all, message 1 starts nothing more.
                        if(cancelled) return;

                        currentProcess = pollPendingProcess();

                        // Empty queue: the run ends through message 5.
                        if(currentProcess == null){
                            runCleanup();
                            uiHandler.sendEmptyMessage(5);
                            return;
                        }

                        // Without storage permission the whole run fails at once: queued worker
                        // messages are dropped, and message 5 with an IOException goes to the
                        // front of the main queue.
                        if(!PermissionUtils.hasStoragePermission(MultiConvertService.this)){
                            removeMessages(1);
                            Message message = Message.obtain();
                            message.obj = new IOException("Storage permission not granted");
                            message.what = 5;
                            uiHandler.sendMessageAtFrontOfQueue(message);
                            return;
                        }

                        // Per-task state is reset before the new process starts.
                        lastP = -1;
                        isNoSpace = false;

                        try {
                            // Marked RUNNING before the directory check so that
                            // handleProcessFailure, which only acts on RUNNING tasks, can close
                            // it.
                            currentProcess.status = STATUS.RUNNING;

                            //ensure that directory exists
                            if(!ensureOutputDirectory(currentProcess.title)) {
                                handleProcessFailure();
                                return;
                            }
                        }catch (NullPointerException e){
                            return;
                        }

                        // Execution is posted as a separate worker message, so it starts only
                        // after this message returns and lock is released; the status check inside
                        // covers a cancel that arrived in between.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    if((currentProcess == null || currentProcess.status != STATUS.RUNNING)) return;
                                    ffmpegManager.execute(currentProcess.command, processCallback);
                                }catch (Throwable e){
                                    // If execute throws after a process was started, the task is
                                    // cancelled so the process is destroyed; otherwise the task is
                                    // closed as a failure.
                                    if(isProcessAlive(tempProcess)){
                                        cancelCurrentProcess();
                                    }else
                                        handleProcessFailure();
                                }
                            }
                        });
                    }
                }break;
            }
        }
    }

    /**
     * Process.exitValue throws IllegalThreadStateException while the process is running, so
     * reaching the return after it means the process has ended.
     */
    private boolean isProcessAlive(Process process) {
        if(process == null) return false;
        try {
            process.exitValue();
            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        }
    }

    /**
     * Receives shell events from FfmpegManager; each callback ignores events once the current task
     * is no longer RUNNING or the run was cancelled.
     */
    private ShellCallback processCallback = new ShellCallback() {

        @Override
        public void onProgress(int p) {
            lastPTime = -1;
            if(currentProcess == null || currentProcess.status != STATUS.RUNNING) return;
            if(cancelled) return;
            // The reported value is compared with 0: 0 closes the task as success, and any other
            // value closes it as failure.
            if(p == 0)
                handleProcessSuccess();
            else
                handleProcessFailure();
        }

        @Override
        public void onProcessStarted(Process p) {

            lastPTime = -1;
            if(currentProcess == null || currentProcess.status != STATUS.RUNNING) return;
            if(cancelled) return;

            // Kept so a cancel can destroy the running process; listeners get message 1 with a
            // copy of the task.
            tempProcess = p;
            TaskInfo process = TaskInfo.copy(currentProcess);

            Message m = Message.obtain();
            m.what = 1;
            m.obj = process;

            uiHandler.sendMessage(m);
        }

        @Override
        public void onOutput(String p) {

            // Every line is logged, before the checks that may drop it.
            Logger.info("FFmpegShell", p);

            if(currentProcess == null || currentProcess.status != STATUS.RUNNING) return;
            if(cancelled) return;

            if(TextUtils.isEmpty(p) || TextUtils.isEmpty(p.trim())) return;

            // Sets the flag handleProcessFailure uses to choose NO_LEFT_SPACE_ERROR; a line
            // containing "No space left on device" matches after lower-casing.
            if(p.toLowerCase().contains(noSpaceMessage)){
                isNoSpace = true;
            }

            parseProgressLine(p);
        }

    };

    private void handleProcessFailure() {

        // Checked before taking lock; a cancelled task is closed by the cancel path instead.
        if (cancelled) return;

        synchronized (lock){

            if(currentProcess == null || currentProcess.status != STATUS.RUNNING)
                return;

            TaskInfo p;

            // The shared task and its copy get the same final status; the copy is the one stored
            // and dispatched.
            if(isNoSpace){
                currentProcess.status = STATUS.NO_LEFT_SPACE_ERROR;
            }else
                currentProcess.status = STATUS.FAIL;

            //remove the incomplete output file
            FileHelper.deleteFile(currentProcess.title);
            p = TaskInfo.copy(currentProcess);
            p.status = isNoSpace ? STATUS.NO_LEFT_SPACE_ERROR : STATUS.FAIL;
            finishedProcesses.add(p);


            // Pending progress messages are dropped so that no progress event follows the finish
            // event sent below.
            uiHandler.removeMessages(2);

            Message m = uiHandler.obtainMessage();
            m.what = 4;
            m.obj = p;
            uiHandler.sendMessage(m);
        }
    }

    /**
     * Removes entries from the head of pendingQueue, skipping nulls, and returns null once the
     * queue runs out.
     */
    private TaskInfo pollPendingProcess() {
        synchronized (lock){
            TaskInfo p;
            do{
                if(pendingQueue.isEmpty()) return null;
                p = pendingQueue.remove(0);
            }while (p == null);
            return p;
        }
    }

    /**
     * Cancels the running task, waits for its process to exit and deletes its output file, then
     * schedules the next task or the end of the run.
     */
    private void cancelCurrentProcess() {
        synchronized (lock){
            // With no running task, a cancel-all still has to end the run, so cleanup and message
            // 5 are scheduled; a single-task cancel does nothing here.
            if(currentProcess == null || currentProcess.status != STATUS.RUNNING) {
                if(cancelled){
                    runCleanup();
                    uiHandler.sendEmptyMessageDelayed(5, 200);
                }
                return;
            }

            currentProcess.status = STATUS.CANCEL;

            // Queued start, switch, progress and finish messages are dropped so none of them can
            // arrive after this task's cancel event.
            if(handler != null) handler.removeMessages(1);

            uiHandler.removeMessages(2);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(4);

            TaskInfo process = TaskInfo.copy(currentProcess);
            process.status = STATUS.CANCEL;

            currentProcess = null;
            finishedProcesses.add(process);

            // destroy is sent once (ffmpeg hard-exits, or hangs, on repeated signals), then the
            // loop waits until exitValue stops throwing, i.e. until the process has actually ended.
            if (isProcessAlive(tempProcess)) tempProcess.destroy();
            while (isProcessAlive(tempProcess))
                ;

            tempProcess = null;

            // title holds the output path; the partial output is removed only after the process
            // has ended.
            FileHelper.deleteFile(process.title);

            //dispatch cancel event
            dispatchProcessCancelled(process);
        }

        // Outside lock, the follow-up is delayed by 200 ms: if tasks remain, message 1 asks the
        // worker for the next one; otherwise the run ends through cleanup and message 5.
        if(handler != null) handler.removeMessages(1);
        currentProcess = null;

        if(handler == null || pendingQueue.isEmpty()){
            runCleanup();
            uiHandler.sendEmptyMessageDelayed(5, 200);
        }
        else
            handler.sendEmptyMessageDelayed(1, 200);
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * When sent from another thread, cancel events go to the front of the main queue, so they
     * overtake progress messages already waiting.
     */
    private void dispatchProcessCancelled(TaskInfo process) {
        if(Looper.myLooper() == uiHandler.getLooper()){
            for (ProcessListener l : listeners)
                if (l != null) l.onProcessCancelled(process);
        }else{
            Message m = Message.obtain();
            m.what = 3;
            m.obj = process;
            uiHandler.sendMessageAtFrontOfQueue(m);
        }
    }

    /**
     * Configures the SoundPlayer and calls play; skipped when cleanupEnabled is false.
     */
    private void runCleanup() {
        if(!cleanupEnabled) return;
        ensureCleaner();
        cleaner.setEnabled(true);
        cleaner.setVibrate(true);
        cleaner.setStopOnComplete(true);
        cleaner.refresh();
        cleaner.play();
    }

    private void ensureCleaner() {
        if(cleaner == null){
            cleaner = new SoundPlayer(this);
        }
    }

    /**
     * Closes the running task as SUCCESS, sets flags to its full duration (the progress field),
     * and sends the finish message with a copy.
     */
    private void handleProcessSuccess() {

        synchronized (lock){

            if (cancelled) return;

            if(currentProcess == null || currentProcess.status != STATUS.RUNNING)
                return;

            currentProcess.status = STATUS.SUCCESS;
            currentProcess.flags = currentProcess.progress;

            uiHandler.removeMessages(2);

            //Scan file
            FileUtils.scanFile(MultiConvertService.this, currentProcess.title);

            TaskInfo p = TaskInfo.copy(currentProcess);
            p.status = STATUS.SUCCESS;
            finishedProcesses.add(p);

            Message m = Message.obtain();
            m.obj = p;
            m.what = 4;
            uiHandler.sendMessage(m);
        }

    }

    // parses "hh:mm:ss.xx" into milliseconds, -1 if it can't be read
    private double parseTimeToMillis(String time) {
        // Example: "01:02:03.50" gives 3600 + 120 + 3.5 = 3723.5 s, returned as 3723500.0; fewer
        // than three colon-separated parts, or any part that is not a number, gives -1.
        String[] parts = (time == null ? "" : time).split(":");
        if(parts.length < 3) return -1;
        double hours, minutes, seconds;
        try {
            hours = Double.parseDouble(parts[0]) * 60 * 60;
            minutes = Double.parseDouble(parts[1]) * 60;
            seconds = Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
        return (hours + minutes + seconds) * 1000;
    }

    /**
     * True when the parent directory of path exists or can be made; the final exists check covers
     * a mkdirs that returns false because the directory appeared in the meantime. An empty path,
     * or a bare file name with no parent, returns false.
     */
    private boolean ensureOutputDirectory(String path){
        if(TextUtils.isEmpty(path)) return false;
        File f = new File(path), dir = f.getParentFile();
        if(dir == null) return false;
        return (dir.exists() && dir.isDirectory()) || dir.mkdirs() || dir.exists() ;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // START_NOT_STICKY means the system does not restart a killed service with a null intent;
        // a null intent that does arrive only stops an idle service.
        return START_NOT_STICKY;
    }

    /**
     * A partial wake lock keeps the CPU running during conversion; a lock that is already held is
     * reused.
     */
    private void acquireWakeLock() {
        if(wakeLock != null && wakeLock.isHeld()) return;
        PowerManager m = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(m == null) return;
        wakeLock = m.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLock: MultiConvertService");
        wakeLock.acquire();
    }

    public static boolean isServiceRunning(){
        return serviceRunning;
    }

    /**
     * Returns the live static list, not a copy.
     */
    public static List<TaskInfo> getAllProcesses(){
        return allProcesses;
    }

    /**
     * Replaces notification 1 with a finished notification on FINISH_CHANNEL_ID that opens
     * parentClass. parentClass and launcherIconId are recovered from serviceArgs if this instance
     * lost them, and any exception is swallowed.
     */
    public void showFinishedNotification() {

        //Show finished notification
        synchronized (lock){
            try {

                if (remoteViews == null)
                    remoteViews = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    createNotificationChannel(FINISH_CHANNEL_ID);

                notificationBuilder = new NotificationCompat.Builder(MultiConvertService.this, FINISH_CHANNEL_ID)
                        .setCustomContentView(remoteViews).setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setSmallIcon(notificationIconId);

                //Choose parent
                if (parentClass == null)
                    parentClass = (Class<?>) serviceArgs.getSerializable(ARG_MULTI_PARENT_CLASS);

                //Create intent
                Intent notificationIntent = new Intent(this, parentClass);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(MultiConvertService.this);

                stackBuilder.addNextIntent(notificationIntent);
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


                // The layout holds both a progress section and a finishing section; only the
                // finishing one is shown here.
                remoteViews.setViewVisibility(R.id.progress_content, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.finishing_content, View.VISIBLE);

                if (launcherIconId == 0)
                    launcherIconId = serviceArgs.getInt(ARG_LAUNCHER_ICON);

                remoteViews.setImageViewResource(R.id.small_icon_container, launcherIconId);
                remoteViews.setTextViewText(R.id.title, getString(R.string.fmc_multi_notif_title_finished));
                remoteViews.setTextViewText(R.id.summary, getString(R.string.fmc_multi_notif_summary_msg));

                remoteViews.setTextViewText(R.id.timestamp,
                        DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

                remoteViews.setTextViewText(R.id.timestamp2,
                        DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

                notificationBuilder.setTicker(getString(R.string.fmc_multi_notif_ticker_finished));
                notificationBuilder.setContentIntent(resultPendingIntent);
                notificationBuilder.setAutoCancel(true);

                // Uses the same id 1 as the foreground progress notification, so it replaces that
                // notification.
                getNotificationManager().notify(1, notificationBuilder.build());
            } catch (Throwable e){
            }
        }

    }

    // notification channels
    private static final String PROGRESS_CHANNEL_ID = "com.galvolix.fmpegmediaconverter.PROGRESS_CHANNEL_ID";
    /**
     * The progress channel is created with high importance and the finish channel with default
     * importance.
     */
    private static final String FINISH_CHANNEL_ID   = "com.galvolix.fmpegmediaconverter.FINISH_CHANNEL_ID";

    //create notification channel
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id) {
        // Each channel is created once; the getNotificationManager call in this condition also
        // initializes the notificationManager field used below.
        if(getNotificationManager().getNotificationChannel(id) == null) {
            boolean isPC = PROGRESS_CHANNEL_ID.equals(id);
            String name = getString(isPC ? R.string.fmc_main_channel_name : R.string.fmc_secondary_channel_name);
            NotificationChannel channel = new NotificationChannel(id, name,
                    isPC ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs on the main thread for each progress message; it updates at most once per distinct
     * percentage, and only while a task is RUNNING.
     */
    private void updateProgressNotification(int progress) {
        if(!serviceRunning) return;

        synchronized (lock){
            if(lastP == progress || (currentProcess == null || currentProcess.status != STATUS.RUNNING))
                return;

            String title = currentProcess.path;

            lastP = progress;

            if (remoteViews == null)
                remoteViews = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                createNotificationChannel(PROGRESS_CHANNEL_ID);

            // Before the service is in the foreground, a fresh progress-channel builder is made;
            // once in the foreground, the existing builder is reused, including the one from
            // showPreparingNotification.
            if(!isForeground || notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, PROGRESS_CHANNEL_ID)
                    .setCustomContentView(remoteViews).setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setOngoing(true)
                    .setTicker(title);
                isForeground = false;
            }

            notificationBuilder.setSmallIcon(notificationIconId);

            // Tapping opens MultiConvertActivity over its parent stack, marked with the
            // fromNotification extra.
            Intent intent = new Intent(this, MultiConvertActivity.class);
            intent.putExtra("fromNotification", true);
            //for multi process, just open up queue

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(MultiConvertService.this);
            stackBuilder.addParentStack(MultiConvertActivity.class);
            stackBuilder.addNextIntent(intent);

            PendingIntent pendingIntent =
                    stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setViewVisibility(R.id.progress_content, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.finishing_content, View.INVISIBLE);

            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setOnlyAlertOnce(true);

            remoteViews.setTextViewText(R.id.timestamp,
                    DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

            remoteViews.setTextViewText(R.id.timestamp2,
                    DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

            remoteViews.setTextViewText(R.id.title, title);
            remoteViews.setTextViewText(R.id.summary, getString(R.string.fmc_notif_summary_progress));
            remoteViews.setImageViewResource(R.id.small_icon_container, launcherIconId);
            // Example: progress 42 shows "42%" against "100%" and a bar at 42 of 100.
            remoteViews.setTextViewText(R.id.tv_convert_current, progress + "%");
            remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
            remoteViews.setTextViewText(R.id.tv_convert_total, 100 + "%");
            remoteViews.setTextViewText(R.id.process_title, title);

            try {
                Notification notification = notificationBuilder.build();
                // The first successful build promotes the service with startForeground; later
                // builds only update notification 1.
                if(!isForeground){
                    startForeground(1, notification);
                    isForeground = true;
                }else{
                    getNotificationManager().notify(1, notification);
                }
                lastPTime = now();
            }catch (Throwable ignored){
            }
        }
    }

    /**
     * Every call site either runs on the main thread or goes through uiHandler, so listeners are
     * called on the main thread.
     */
    public interface ProcessListener{
        void onProcessSwitched(TaskInfo last, TaskInfo current);
        void onProcessProgress(TaskInfo process, int p);
        void onProcessCancelled(TaskInfo process);
        void onQueueStarted(List<TaskInfo> allProcesses);
        void onProcessFinished(TaskInfo lastProcess);
        void onQueueFailed(Exception e, List<TaskInfo> allProcesses);
        void onQueueAdded(List<TaskInfo> allProcesses);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Looked up by name as a mipmap resource; it is 0 if the app has none, and handleIntent
        // then retries.
        launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Fallback: if no intent brings the service to the foreground within 4 seconds,
            // notifier shows the preparing notification.
            handler1.postDelayed(notifier, 4000);
        }
    }


    @Override
    public void onDestroy() {

        // With no run active, only the static lists and listeners are cleared.
        if(!serviceRunning){
            serviceRunning = false;
            isForeground = false;

            handler = null;
            handlerThread = null;

            listeners.clear();

            pendingQueue.clear();

            allProcesses.clear();
            finishedProcesses.clear();
            currentProcess = null;
            return;
        }

        // With a run active, every pending task is cancelled and reported, then
        // cancelCurrentProcess handles the running task.
        uiHandler.removeMessages(2);
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(4);
        uiHandler.removeMessages(3);

        if(handler != null) handler.removeMessages(1);

        Iterator<TaskInfo> iterator = pendingQueue.iterator();
        while (iterator.hasNext()){
            TaskInfo l = iterator.next();
            if(l == null) continue;
            l.status = STATUS.CANCEL;

            iterator.remove();
            finishedProcesses.add(l);

            dispatchProcessCancelled(l);
        }

        cancelCurrentProcess();
    }

    /**
     * These factories return null for a null context; the convert intent carries an empty Bundle
     * when args is null.
     */
    public static Intent createCancelAllIntent(Context ctx) {
        if(ctx == null) return null;
        return new Intent(ctx, MultiConvertService.class).setAction(ACTION_CANCEL_ALL);
    }

    public static Intent createCancelProcessIntent(Context ctx, int taskId) {
        if(ctx == null) return null;
        return new Intent(ctx, MultiConvertService.class).setAction(ACTION_CANCEL_PROCESS).putExtra(ARG_MULTI_PROCESS_ID, taskId);
    }

    public static Intent createConvertIntent(Context ctx, Bundle args) {
        if(ctx == null) return null;
        return new Intent(ctx, MultiConvertService.class).setAction(ACTION_CONVERT).putExtras(args == null ? new Bundle() : args);
    }

    /**
     * Runs under lock; each branch either changes the queue or, when no run is active, stops the
     * service.
     */
    private void handleIntent(Intent intent) {

        if(launcherIconId == 0)
            launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());

        // On Android O and later the preparing notification moves the service to the foreground
        // before any other work.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isForeground) showPreparingNotification();

        synchronized (lock){

            // A null intent stops an idle service and is ignored while a run is active.
            if(intent == null) {
                if(!serviceRunning) {
                    releaseWakeLock();
                    handler1.removeCallbacks(notifier);
                    stopForeground(true);
                    isForeground = false;
                    stopSelf();
                }
                return;
            }

            if(serviceArgs == null)
                serviceArgs = new Bundle();

            String action = intent.getAction();

            if(ACTION_CONVERT.equals(action)){

                Parcelable[] l = intent.getParcelableArrayExtra(ARG_MULTI_PROCESS_LIST);

                // An empty list fails a would-be new run through message 5, but only shows a toast
                // when tasks are being added to a running queue.
                if(l == null || l.length == 0){
                    if(!serviceRunning) {
                        Message m = Message.obtain();
                        m.what = 5;
                        m.obj = new IllegalArgumentException("Invalid command list");
                        uiHandler.sendMessage(m);
                    }else{
                        showToast(getString(R.string.fmc_multi_error_adding_new_processes));
                    }
                    return;
                }

                if(serviceArgs == null)
                    serviceArgs = new Bundle();

                int pid, s = 0;

                // Codes continue after the last accepted task: with codes 1 to 3 present, new
                // tasks get 4, 5 and so on. A new run restarts at 1 and resets all three lists.
                if(serviceRunning){
                    s = allProcesses.size();
                    pid = s > 0 ? allProcesses.get(s - 1).code + 1 : 1;
                }else{
                    pid = 1;
                    serviceArgs.putAll(intent.getExtras());
                    allProcesses.clear();
                    pendingQueue.clear();
                    finishedProcesses.clear();
                }

                for(int i = 0; i < l.length; i++){
                    TaskInfo p;
                    try{
                        p = (TaskInfo) l[i];
                        // Null entries and tasks with a non-positive progress are skipped, since
                        // progress is the duration that parseProgressLine divides by.
                        if(p == null || p.progress <= 0) continue;
                        p.code = pid++;
                        p.status = STATUS.PENDING;
                        p.flags = 0;
                        // Once allProcesses holds MAX_SERVICE_PROCESSES tasks, the toast is shown
                        // and the rest of the list is dropped.
                        if(allProcesses.size() == MAX_SERVICE_PROCESSES){
                            showToast(getString(R.string.fmc_multi_max_processing_msg, MAX_SERVICE_PROCESSES));
                            break;
                        }

                        allProcesses.add(p);
                        pendingQueue.add(p);
                    }catch (ClassCastException ignored) {
                    }
                }

                // Nothing was accepted, so the run is reported as failed through message 5.
                if(allProcesses.isEmpty()){
                    Message m = Message.obtain();
                    m.what = 5;
                    m.obj = new IllegalArgumentException("Invalid command list");
                    uiHandler.sendMessage(m);
                    return;
                }

                // Icon and parent class are also stored in serviceArgs so showFinishedNotification
                // can recover them.
                if(launcherIconId == 0){
                    launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());
                    serviceArgs.putInt(ARG_LAUNCHER_ICON, launcherIconId);
                }

                if(parentClass == null) {
                    parentClass = (Class<?>) intent.getSerializableExtra(ARG_MULTI_PARENT_CLASS);
                    serviceArgs.putSerializable(ARG_MULTI_PARENT_CLASS, parentClass);
                }

                if(notificationIconId == 0) {
                    notificationIconId = intent.getIntExtra(ARG_MULTI_NOTIF_ICON_ID, 0);
                    serviceArgs.putInt(ARG_MULTI_NOTIF_ICON_ID, notificationIconId);
                }

                // A new run starts the worker; an addition to a running queue only notifies
                // listeners with a subList view of the new tasks, starting at the previous size s.
                if(!serviceRunning){
                    currentProcess = null;
                    startWorker();
                }
                else
                    for (ProcessListener l2 : listeners) {
                        if(l2 != null) l2.onQueueAdded(allProcesses.subList(s, allProcesses.size()));
                    }
            }else if(ACTION_CANCEL_PROCESS.equals(action)){

                if(!serviceRunning) {
                    releaseWakeLock();
                    handler1.removeCallbacks(notifier);
                    stopForeground(true);
                    isForeground = false;
                    stopSelf();
                    return;
                }

                if(cancelled) return;

                // -1 means no task id was supplied.
                final int taskId = intent.getIntExtra(ARG_MULTI_PROCESS_ID, -1);

                if(taskId == -1) return;

                // The running task is only cancelled if its progress has not reached 100 and no
                // finish message is queued; otherwise the request is ignored because the task is
                // already ending.
                if(currentProcess != null && currentProcess.code == taskId){

                    //final progress step before success
                        if(lastP != 100 && !uiHandler.hasMessages(4)){
                            uiHandler.removeMessages(2);
                            cancelCurrentProcess();
                        }

                    return;
                }

                // A pending task is removed without ever running; returning right after the remove
                // keeps the for-each iterator from advancing over the changed list.
                for (TaskInfo process : pendingQueue) {

                    if(process == null || process.code != taskId) continue;

                    process.status = STATUS.CANCEL;
                    pendingQueue.remove(process);
                    finishedProcesses.add(process);

                    dispatchProcessCancelled(process);

                    return;
                }
            }else if(ACTION_CANCEL_ALL.equals(action)){

                // Set first so that callbacks from the running process are no longer acted on.
                cancelled = true;

                if(!serviceRunning) {
                    releaseWakeLock();
                    handler1.removeCallbacks(notifier);
                    stopForeground(true);
                    isForeground = false;
                    stopSelf();
                    return;
                }

                // Queued messages are dropped and pending tasks cancelled one by one;
                // cancelCurrentProcess then ends the run even when no task is running, because
                // cancelled is set.
                if(handler != null) handler.removeMessages(1);

                uiHandler.removeMessages(2);
                uiHandler.removeMessages(1);
                uiHandler.removeMessages(3);
                uiHandler.removeMessages(4);

                Iterator<TaskInfo> iterator = pendingQueue.iterator();
                while (iterator.hasNext()) {
                    TaskInfo process = iterator.next();
                    if(process == null) continue;

                    process.status = STATUS.CANCEL;
                    iterator.remove();
                    finishedProcesses.add(process);

                    dispatchProcessCancelled(process);
                }

                cancelCurrentProcess();
            }else{
                if(!serviceRunning) {
                    releaseWakeLock();
                    handler1.removeCallbacks(notifier);
                    stopForeground(true);
                    isForeground = false;
                    stopSelf();
                }
            }
        }
    }

    /**
     * Shows a centered short toast; it is only called from handleIntent.
     */
    private void showToast(final String msg) {
                Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
    }

    private void releaseWakeLock() {
        if(wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Fetched on first use and cached.
     */
    private NotificationManager getNotificationManager() {
        if(notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        return notificationManager;
    }

    /**
     * Ends the run: it quits the worker looper, destroys any live process, waits up to 300 ms for
     * the worker thread, leaves the foreground, shows the finished notification, reports
     * onQueueFailed, and clears listeners and queues before stopSelf.
     */
    private void abortAll(Exception e) {
        synchronized (lock){

            if(handler != null){
                if(pendingQueue != null) pendingQueue.clear();
                if(isProcessAlive(tempProcess)) tempProcess.destroy();
                tempProcess = null;
                Looper looper = handler.getLooper();
                if(looper != null) looper.quit();
            }

            if(handlerThread != null) {
                try {
                    // The timeout limits how long the calling thread can block on the worker
                    // thread to 300 ms.
                    handlerThread.join(300);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }

            serviceRunning = false;
            releaseWakeLock();
            handler1.removeCallbacks(notifier);
            stopForeground(true);
            isForeground = false;

            // Posted after stopForeground(true), which removes the foreground notification, so the
            // finished one stays visible.
            showFinishedNotification();

            //each listener gets its own copy of the process list
            for (ProcessListener l : listeners) {
                List<TaskInfo> processes = new ArrayList<>(allProcesses);
                if(l != null) l.onQueueFailed(e, processes);
            }

            serviceRunning = false;
            isForeground = false;

            handler = null;
            handlerThread = null;

            // Listeners are dropped after onQueueFailed and must be added again for the next run.
            listeners.clear();

            pendingQueue.clear();
            finishedProcesses.clear();
            stopSelf();
        }
    }


    /**
     * Duplicates are detected by identity through hasListener.
     */
    public static void addListener(ProcessListener l) {
        //prevent duplicates
        if(!hasListener(l))
            listeners.add(l);
    }

    public static void removeListener(ProcessListener l) {
        Iterator<ProcessListener> iterator = listeners.iterator();
        // Removes every entry identical to l.
        while (iterator.hasNext())
            if(iterator.next() == l)
                iterator.remove();
    }

    public static void setCleanupEnabled(boolean enabled){
        cleanupEnabled = enabled;
    }

    /**
     * Returns null before any run has stored arguments.
     */
    public static Object getServiceArg(String key) {
        return serviceArgs == null ? null : serviceArgs.get(key);
    }

    public static boolean hasListener(ProcessListener l) {
        for (ProcessListener process : listeners) {
            if (process == l) return true;
        }
        return false;
    }

    /**
     * Turns an ffmpeg status line into a percentage of the task's duration and posts it as message
     * 2, at most once per MIN_CONVERT_PROGRESS ms unless it is 100.
     */
    private void parseProgressLine(String p) {

        synchronized (lock){
            if(p == null) return;

            p = p.toLowerCase().trim();

            // Only status lines count, such as "frame=  250 fps=25 q=28.0 size=1024kb
            // time=00:00:10.00 bitrate=838.9kbits/s".
            if(!(p.startsWith("frame=") || p.startsWith("size="))) return;
            // The lookbehind captures the digits, colons and dots after time=, allowing leading
            // spaces.
            Matcher matcher = Pattern.compile("(?<=time=)[ ]*[\\d:.]*").matcher(p);
            double t, c;
            String chars;
            if(!matcher.find()) return;

            chars = matcher.group().trim();
            if((t = parseTimeToMillis(chars)) < 0 || currentProcess == null) return;
            int duration = currentProcess.progress;
            // Example: a duration of 60000 ms and time 00:00:30.00 give t = 30000 and c = 50. A
            // time past the duration is clamped to 100, and the time is replaced by the duration
            // formatted as HH:mm:ss.SS.
            if((c = (t / (double) duration) * 100) > 100) {
                chars = FileUtils.formatDate("HH:mm:ss.SS", duration);
                c = 100;
            }

            long n = now();

            // Throttle: if lastPTime was set 400 ms ago, a 50 percent line is dropped, while a 100
            // percent line passes regardless of timing.
            if(c < 0 || (c != 100 && n - lastPTime < MIN_CONVERT_PROGRESS)) return;

            lastPTime = n;

            // flags holds the elapsed time in ms for listeners; for a clamped line it is parsed
            // back from the formatted duration.
            currentProcess.flags = (int) parseTimeToMillis(chars);

            TaskInfo process = TaskInfo.copy(currentProcess);

            Message m = Message.obtain();
            m.what = 2;
            m.obj = process;
            // The percentage is truncated, so 49.9 becomes 49.
            m.arg1 = (int) c;

            uiHandler.sendMessage(m);
        }
    }


    /**
     * Shows the finishing section with the converting title and preparing summary, then calls
     * startForeground, so the service is in the foreground before the first progress update.
     */
    public void showPreparingNotification(){
        //Show preparing notification
            if (remoteViews == null)
                remoteViews = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                createNotificationChannel(PROGRESS_CHANNEL_ID);

            // As in updateProgressNotification, a builder already used in the foreground is
            // reused.
            if(!isForeground || notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(MultiConvertService.this, PROGRESS_CHANNEL_ID)
                    .setCustomContentView(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setSmallIcon(launcherIconId)
                    .setTicker(getString(R.string.fmc_converting))
                    .setOngoing(true);
                isForeground = false;
            }

            remoteViews.setViewVisibility(R.id.progress_content, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.finishing_content, View.VISIBLE);

            remoteViews.setImageViewResource(R.id.small_icon_container, launcherIconId);
            remoteViews.setTextViewText(R.id.title, getString(R.string.fmc_converting));
            remoteViews.setTextViewText(R.id.summary, getString(R.string.fmc_preparing));

            try{
                startForeground(1, notificationBuilder.build());
                isForeground = true;
            }catch (Throwable ignored){}
    }

    /**
     * Held from startWorker until abortAll or an idle stop releases it.
     */
    private PowerManager.WakeLock wakeLock;

    {
        // Instance initializer: it runs before onCreate, which posts notifier to handler1.
        handler1 = new android.os.Handler(Looper.getMainLooper());
    }

    /**
     * Called from handleIntent under lock. It blocks until the worker thread has built handler or
     * failed, then announces the run and sends the first message 1.
     */
    private void startWorker() {
        acquireWakeLock();
        serviceRunning = true;
        cancelled = false;
        valid = true;

        handlerThread = new Thread(readyHandler);
        handlerThread.start();

        synchronized (lock){
            // lock.wait releases lock even though handleIntent already holds it, letting the
            // worker thread take it to notify. Looping on valid means a notifyAll that came before
            // the wait, or a spurious wakeup, neither hangs nor releases the loop early.
            while (valid)
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {}
        }

        for (ProcessListener l : listeners)
            if(l != null) l.onQueueStarted(allProcesses);

        // A null handler means the worker thread could not get FfmpegManager.
        if(handler != null) handler.sendEmptyMessage(1);
        else failWithPreparationError();

    }

    /**
     * Ends the run through message 5 with a RuntimeException.
     */
    private void failWithPreparationError() {
        synchronized (lock){
            Message m = Message.obtain();
            m.obj = new RuntimeException("Preparing ffmpeg error");
            m.what = 5;

            uiHandler.sendMessage(m);
        }
    }
}
