/*
 * Drives MultiConvertActivity and MultiConvertService together while ffmpeg runs the queued tasks
 * on a worker thread. startQueue builds the screen's intent, lets the screen request the service,
 * and then starts the service by hand from that request. Later requests, such as cancel and
 * cancel-all, reach the service through deliverNextServiceIntent. The test polls with waitFor,
 * which advances the main looper so the service's posted callbacks run. The queue's state and
 * listeners are static, so each test waits in tearDown for the service to stop before the next one
 * starts.
 */
package com.galvolix.fmpegmediaconverter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;
import break_.new_.this_.model.TaskInfo;

import com.galvolix.fmpegmediaconverter.activity.ConvertResultsActivity;
import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;
import com.lannoza.echosoundeffects.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MultiConvertServiceTest {

    private Application app;
    private File dir;
    /**
     * Controller for the service the current test started. startQueue sets it, and
     * deliverNextServiceIntent sends later start commands through it.
     */
    private ServiceController<MultiConvertService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted so permission checks pass when writing outputs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Exported files go under the app's external files directory.
        dir = new File(app.getExternalFilesDir(null), "exports");
    }

    @After
    public void tearDown() throws Exception {
        // the queue's state is static: every test lets its run end
        waitFor(() -> !MultiConvertService.isServiceRunning());
    }

    /**
     * Builds a 3 s sine tone with ffmpeg and fails the test unless the call returns 0.
     */
    private File tone(String name) {
        File out = new File(app.getCacheDir(), name);
        assertEquals(0, FileInfoLoader.getFileInfo(app, new CommandLine.Builder()
                .addOptionWithValue("-f", "lavfi").addOptionWithValue("-i", "sine=frequency=440:duration=3")
                .addArgument(out.getPath()).build(), new ShellCallback() {
            @Override
            public void onOutput(String line) {
            }
        }));
        return out;
    }

    private static CommandLine echo(File in, File out) {
        // -re reads the input at its own pace, so the task runs as long as the audio lasts
        return new CommandLine.Builder().addOption("-re").addOptionWithValue("-i", in.getPath())
                .addOptionWithValue("-af", "aecho=0.8:0.9:100:0.3").addArgument(out.getPath()).build();
    }

    /** A 30 s tone made at its own pace: still running when the test cancels it. */
    private static CommandLine slow(File out) {
        // "-re" stretches the run to about 30 s. "-flush_packets 1" writes packets as they are
        // made, so the output grows while the task runs.
        return new CommandLine.Builder().addOption("-re").addOptionWithValue("-f", "lavfi")
                .addOptionWithValue("-i", "sine=frequency=440:duration=30").addOptionWithValue("-flush_packets", "1")
                .addArgument(out.getPath()).build();
    }

    /**
     * True once the queue has tasks, the output has bytes and task 0 is RUNNING, so a cancel then
     * stops a live process.
     */
    private static boolean firstRunning(File output) {
        return !MultiConvertService.getAllProcesses().isEmpty() && output.length() > 0
                && MultiConvertService.getAllProcesses().get(0).status == TaskInfo.STATUS.RUNNING;
    }

    /** Hands the service the intent the screen just sent it. */
    private void deliverNextServiceIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        // The service is first started with start id 1 in startQueue, so later commands use id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    /** The toolbar action, which follows the queue's state. */
    private static CharSequence action(Activity activity) {
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // The text of the toolbar action view: "run in background" while the queue runs, and the
        // "done" text after it ends.
        return ((TextView) bar.getMenu().findItem(R.id.action_run_in_backgorund).getActionView()).getText();
    }

    private Activity openResults() {
        // The queue's end must have started ConvertResultsActivity. That intent is taken and the
        // screen is built and shown from it.
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(ConvertResultsActivity.class.getName(), results.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ConvertResultsActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the converting screen as the effects screen does and starts the service it asked for. */
    private ActivityController<MultiConvertActivity> startQueue(MultiConvertActivity.ProcessListBuilder tasks) {
        Intent intent = MultiConvertActivity.createIntent(app, Activity.class, R.mipmap.ic_launcher,
                null, null, tasks);
        ActivityController<MultiConvertActivity> screen = Robolectric.buildActivity(MultiConvertActivity.class, intent).setup();
        // Robolectric records the service start instead of running it, so the test creates the
        // service from that intent with start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(MultiConvertService.class, start).create().startCommand(0, 1);
        return screen;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Waits up to 60 s. Each poll advances the main looper's clock by 50 ms and sleeps 10 ms
        // of real time so the worker can progress.
        long end = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void convertsOneTaskWithNotificationsAndListsTheResult() throws Exception {
        File out = new File(dir, "echo.mp3");
        ActivityController<MultiConvertActivity> screen = startQueue(MultiConvertActivity.ProcessListBuilder.create()
                .add(echo(tone("in.mp3"), out), out.getPath(), "in_echo", 3000));
        MultiConvertActivity activity = screen.get();
        // While preparing, the service is in the foreground with an ongoing notification.
        Notification preparing = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue((preparing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 gets a content intent once progress is shown, and that intent reopens the
        // converting screen.
        waitFor(() -> shadowOf(notifications).getNotification(1).contentIntent != null);
        Intent progressTarget = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(MultiConvertActivity.class.getName(), progressTarget.getComponent().getClassName());
        assertEquals(activity.getString(R.string.fmc_run_in_bg), action(activity));
        // the user leaves the screen: the queue's end is told by sound and vibration
        screen.pause().stop();

        // The converting screen finishes itself when the queue ends.
        waitFor(activity::isFinishing);
        assertEquals("100%", ((TextView) activity.findViewById(R.id.single_percent)).getText().toString());
        assertEquals(activity.getString(R.string.fmc_multi_done), action(activity));
        assertTrue(out.length() > 0);
        // A 400 ms vibration marks the end of the queue because the screen was stopped.
        assertEquals(400, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The final notification cancels itself when tapped and opens the class passed to
        // createIntent.
        Notification finished = shadowOf(notifications).getNotification(1);
        assertTrue((finished.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Activity.class.getName(),
                shadowOf(finished.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        Activity results = openResults();
        assertEquals("echo.mp3", ((TextView) results.findViewById(R.id.process_title)).getText().toString());
    }

    @Test
    public void aProgressEventHandledAfterTheTaskSucceededLeavesItSucceeded() throws Exception {
        // Registered before the screen's listener: the first progress event reaches the screen
        // only once the worker has finished the task; the task's status is read right after the
        // screen has handled that event, before the finish event.
        TaskInfo.STATUS[] afterScreen = {null};
        // A dynamic proxy implementing ProcessListener that answers every call with null. Only the
        // first onProcessProgress does anything.
        MultiConvertService.ProcessListener late = (MultiConvertService.ProcessListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MultiConvertService.ProcessListener.class}, (proxy, method, args) -> {
                    // Blocks this listener call until task 0 is SUCCESS, or 60 s pass. The
                    // screen's listener, registered later, therefore sees this event late.
                    if (method.getName().equals("onProcessProgress") && afterScreen[0] == null) {
                        // Set so that only the first progress event waits.
                        afterScreen[0] = TaskInfo.STATUS.PENDING;
                        long end = System.currentTimeMillis() + 60000;
                        while (MultiConvertService.getAllProcesses().get(0).status != TaskInfo.STATUS.SUCCESS
                                && System.currentTimeMillis() < end) {
                            Thread.sleep(10);
                        }
                        // Posted at the front of the main queue, so the status is read right after
                        // the screen handles this event and before the finish event.
                        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(
                                () -> afterScreen[0] = MultiConvertService.getAllProcesses().get(0).status);
                    }
                    return null;
                });
        MultiConvertService.addListener(late);
        try {
            File out = new File(dir, "late.mp3");
            startQueue(MultiConvertActivity.ProcessListBuilder.create()
                    .add(echo(tone("in.mp3"), out), out.getPath(), "late", 3000));
            waitFor(() -> !MultiConvertService.isServiceRunning());
            // The screen's late progress handling did not move the task back out of SUCCESS.
            assertEquals(TaskInfo.STATUS.SUCCESS, afterScreen[0]);
            assertEquals(TaskInfo.STATUS.SUCCESS, MultiConvertService.getAllProcesses().get(0).status);
            // Consumes the started results screen and checks that it is ConvertResultsActivity.
            openResults();
        } finally {
            // Removed in finally because the listener list is static and would otherwise carry
            // into later tests.
            MultiConvertService.removeListener(late);
        }
    }

    @Test
    public void runsTasksInTurnCancelsOneAndShowsAFailure() throws Exception {
        File slow = new File(dir, "slow.mp3"), broken = new File(dir, "broken.mp3"), good = new File(dir, "good.mp3");
        // Three tasks in turn: a long one that gets cancelled, one whose input is missing so it
        // fails, and one that succeeds.
        MultiConvertActivity activity = startQueue(MultiConvertActivity.ProcessListBuilder.create()
                .add(slow(slow), slow.getPath(), "slow", 30000)
                .add(echo(new File(dir, "missing.mp3"), broken), broken.getPath(), "broken", 3000)
                .add(echo(tone("in.mp3"), good), good.getPath(), "good", 3000)).get();
        waitFor(() -> firstRunning(slow));
        // The top cancel button stops the running task, and its request is then given to the
        // service.
        activity.findViewById(R.id.btn_top_cancel).performClick();
        deliverNextServiceIntent();

        waitFor(activity::isFinishing);
        // The cancelled task's partial output is deleted, and the failed one leaves no file.
        assertFalse(slow.exists());
        assertFalse(broken.exists());
        assertTrue(good.length() > 0);
        // the RecyclerView stand-in keeps its item views in one container
        ViewGroup rows = (ViewGroup) ((ViewGroup) openResults().findViewById(R.id.results_list)).getChildAt(0);
        // The results list shows all three tasks, and only the successful row shows its actions.
        assertEquals(3, rows.getChildCount());
        assertEquals("Cancelled", ((TextView) rows.getChildAt(0).findViewById(R.id.finish_process_status)).getText());
        assertEquals("Failed", ((TextView) rows.getChildAt(1).findViewById(R.id.finish_process_status)).getText());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.process_actions).getVisibility());
    }

    @Test
    public void cancelAllEndsTheQueueAndRemovesThePartialOutput() throws Exception {
        File first = new File(dir, "first.mp3"), second = new File(dir, "second.mp3");
        // Two 30 s tasks, so cancel-all arrives while the first is still running.
        MultiConvertActivity activity = startQueue(MultiConvertActivity.ProcessListBuilder.create()
                .add(slow(first), first.getPath(), "first", 30000)
                .add(slow(second), second.getPath(), "second", 30000)).get();
        waitFor(() -> firstRunning(first));
        activity.findViewById(R.id.cancel_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        deliverNextServiceIntent();

        waitFor(() -> !MultiConvertService.isServiceRunning());
        assertFalse(first.exists());
        assertFalse(second.exists());
        ListView list = activity.findViewById(R.id.list);
        // Both tasks end as CANCEL, including the one that never started.
        assertEquals(TaskInfo.STATUS.CANCEL, ((TaskInfo) list.getAdapter().getItem(0)).status);
        assertEquals(TaskInfo.STATUS.CANCEL, ((TaskInfo) list.getAdapter().getItem(1)).status);
        // Cancel-all ends the queue without opening the results screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelAllBeforeTheNextTaskStartsEndsTheQueue() throws Exception {
        // The running task is cancelled; cancel-all arrives in the 200 ms before the next one starts.
        File first = new File(dir, "first.mp3"), second = new File(dir, "second.mp3");
        // Two 30 s tasks. The first is cancelled on its own, then cancel-all is sent before the
        // second can start.
        MultiConvertActivity activity = startQueue(MultiConvertActivity.ProcessListBuilder.create()
                .add(slow(first), first.getPath(), "first", 30000)
                .add(slow(second), second.getPath(), "second", 30000)).get();
        waitFor(() -> firstRunning(first));
        activity.findViewById(R.id.btn_top_cancel).performClick();
        deliverNextServiceIntent();
        activity.findViewById(R.id.cancel_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        deliverNextServiceIntent();

        waitFor(() -> !MultiConvertService.isServiceRunning());
        // The service stops itself, and the second task never writes its output.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(second.exists());
        assertEquals(TaskInfo.STATUS.CANCEL, MultiConvertService.getAllProcesses().get(1).status);
    }
}
