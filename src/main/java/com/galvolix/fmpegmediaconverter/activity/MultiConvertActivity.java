/*
 * Shows the live state of a queue of conversion tasks run by MultiConvertService and reacts to the
 * service's callbacks. Callers build the launch intent with createIntent or
 * createIntentForProcesses, and handleIntent (from onCreate and onNewIntent) either attaches to a
 * running service or starts it with the intent's extras, after registering serviceListener.
 * Listener callbacks feed ProcessAdapter and switch between a single-task layout (exactly one
 * task) and a list layout (more than one), while updateProgress fills the shared title, bar and
 * percent views. When the service reports an end with a null exception and some task succeeded,
 * ConvertResultsActivity opens, after an interstitial ad if one is loaded.
 */
package com.galvolix.fmpegmediaconverter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.io.file.util.FileHelper;
import media.converter.core.R;
import app.ffmpeg.shell.CommandLine;
import break_.new_.this_.logging.Logger;
import break_.new_.this_.model.TaskInfo;
import break_.new_.this_.multiprocess.ProcessAdapter;
import app.media.util.AdHelper;
import app.media.util.DebouncedClickListener;
import app.media.util.FileUtils;

import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.galvolix.videoplayer.player.VideoPlayer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiConvertActivity extends BaseActivity {
  /**
   * Tracks whether FLAG_KEEP_SCREEN_ON is currently added, so keepScreenOn and allowScreenOff each
   * change the window flag only when the state actually flips.
   */
  private boolean screenOnSet;
  private ProgressBar startingProgressBar;
  private ProcessAdapter processAdapter;
  private RelativeLayout multiContent;
  private AppCompatTextView runningTitle;
  private AppCompatTextView percentText;
  private ProgressBar ongoingProgressBar;
  private LinearLayout singleContent;
  private TextView singleFinishedText;
  private TextView singleTitle;
  private TextView singlePercent;
  private ProgressBar singleProgressBar;
  private Button singleCancelButton;
  private FrameLayout singleCancelContent;
  private LinearLayout singleSuccessOptions;
  private TextView singleStatusText;
  private FrameLayout cancelAllContent;
  private LinearLayout progressContent;
  private AppCompatTextView topFinishedText;
  private Button topCancelButton;

  /**
   * True from onStop until the next onStart; the end-of-queue handler reads it so the interstitial
   * is shown only while the activity is visible.
   */
  private boolean stopped = false;
  private InterstitialAd interstitialAd;
  private AdView bannerAd;
  /**
   * Ad unit id of the last banner created by loadBanner; forwarded to ConvertResultsActivity and
   * left unchanged when no network is available.
   */
  private String bannerId;
  /**
   * A no-argument Handler binds to the looper of the thread constructing the activity, so posted
   * work runs on the UI thread after the current callback returns.
   */
  final Handler mainHandler = new Handler();

  /**
   * Registered in handleIntent and removed in onDestroy; every callback touches view fields, which
   * bindViews must have filled first.
   */
  private MultiConvertService.ProcessListener serviceListener = new MultiConvertService.ProcessListener() {

    // Replaces the adapter contents with the queue; exactly one task selects the single layout and
    // fills it at once, more selects the list, and an empty list leaves both layouts hidden.
    @Override
    public void onQueueStarted(List<TaskInfo> processes) {
      cancelAllContent.setVisibility(View.VISIBLE);
      refreshQueueState();
      if (processAdapter != null) {
        processAdapter.setProcesses(processes);
        if (!processAdapter.isEmpty()) {
          if (processAdapter.getCount() == 1) {
            singleContent.setVisibility(View.VISIBLE);
            multiContent.setVisibility(View.INVISIBLE);
            updateProgress(processAdapter.getItem(0));
          } else {
            singleContent.setVisibility(View.INVISIBLE);
            multiContent.setVisibility(View.VISIBLE);
          }
        }
      }
    }

    // Same layout choice as onQueueStarted, but the tasks are appended, so the count includes
    // earlier ones: one existing task plus two added gives 3 and the list layout.
    @Override
    public void onQueueAdded(List<TaskInfo> processes) {
      cancelAllContent.setVisibility(View.VISIBLE);
      refreshQueueState();
      if (processAdapter != null) {
        processAdapter.addProcesses(processes);
        if (!processAdapter.isEmpty()) {
          if (processAdapter.getCount() == 1) {
            singleContent.setVisibility(View.VISIBLE);
            multiContent.setVisibility(View.INVISIBLE);
            updateProgress(processAdapter.getItem(0));
          } else {
            singleContent.setVisibility(View.INVISIBLE);
            multiContent.setVisibility(View.VISIBLE);
          }
        }
      }
    }

    // Hides the spinner shown by handleIntent, and in single mode resets every single-layout view
    // to its running state on each tick, undoing any finished or failed display.
    @Override
    public void onProcessProgress(TaskInfo process, int progress) {
      startingProgressBar.setVisibility(View.INVISIBLE);
      updateProgress(process);
      if (processAdapter != null) {
        if (processAdapter.getCount() == 1) {
          // Update to single process view
          processAdapter.updateProcess(process);
          singleContent.setVisibility(View.VISIBLE);
          multiContent.setVisibility(View.INVISIBLE);
          singlePercent.setVisibility(View.VISIBLE);
          singleProgressBar.setVisibility(View.VISIBLE);
          singleCancelContent.setVisibility(View.VISIBLE);
          singleSuccessOptions.setVisibility(View.GONE);
          singleStatusText.setVisibility(View.GONE);
          singleFinishedText.setVisibility(View.GONE);
          singleTitle.setTextColor(ContextCompat.getColor(MultiConvertActivity.this,
              R.color.fmc_multi_running_process_txt_color));
        } else {
          singleContent.setVisibility(View.INVISIBLE);
          multiContent.setVisibility(View.VISIBLE);
          progressContent.setVisibility(View.VISIBLE);
          topFinishedText.setVisibility(View.INVISIBLE);
          cancelAllContent.setVisibility(View.VISIBLE);
        }
      }
    }

    // Refreshes the percentage and the task's row without changing which layout is visible.
    @Override
    public void onProcessFinished(TaskInfo process) {
      updateProgress(process);
      if (processAdapter != null) {
        processAdapter.updateProcess(process);
      }
    }

    // Both rows are refreshed so the previous task shows its final state and the new one shows as
    // running, while the progress views follow newProcess.
    @Override
    public void onProcessSwitched(TaskInfo oldProcess, TaskInfo newProcess) {
      startingProgressBar.setVisibility(View.INVISIBLE);
      updateProgress(newProcess);
      if (processAdapter != null && !processAdapter.isEmpty()) {
        processAdapter.updateProcess(oldProcess);
        processAdapter.updateProcess(newProcess);
        if (processAdapter.getCount() == 1) {
          // Update to single process view
          singleContent.setVisibility(View.VISIBLE);
          multiContent.setVisibility(View.INVISIBLE);
          singlePercent.setVisibility(View.VISIBLE);
          singleProgressBar.setVisibility(View.VISIBLE);
          singleCancelContent.setVisibility(View.VISIBLE);
          singleSuccessOptions.setVisibility(View.GONE);
          singleStatusText.setVisibility(View.GONE);
          singleFinishedText.setVisibility(View.GONE);
          singleTitle.setTextColor(ContextCompat.getColor(MultiConvertActivity.this,
              R.color.fmc_multi_running_process_txt_color));
        } else {
          singleContent.setVisibility(View.INVISIBLE);
          multiContent.setVisibility(View.VISIBLE);
          progressContent.setVisibility(View.VISIBLE);
          topFinishedText.setVisibility(View.INVISIBLE);
          cancelAllContent.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public void onProcessCancelled(TaskInfo process) {
      if (processAdapter != null) {
        processAdapter.updateProcess(process);
      }
    }

    // Handles the queue's end report: the adapter takes the final list, running controls are
    // hidden and cancelling is disabled, then the activity either leaves, opens the results
    // screen, or stays to show the outcome.
    @Override
    public void onQueueFailed(final Exception e, final List<TaskInfo> processes) {
      processAdapter.setProcesses(processes);
      refreshQueueState();
      startingProgressBar.setVisibility(View.INVISIBLE);
      progressContent.setVisibility(View.INVISIBLE);
      cancelAllContent.setVisibility(View.GONE);
      topCancelButton.setEnabled(false);

      // For a lone task that did not succeed, the single layout swaps its progress views for a
      // cancelled or failed message and the failed title colour; a success leaves these views
      // unchanged here.
      if (processAdapter.getCount() == 1) {
        TaskInfo item = processes.get(0);
        if (item != null) {
          if (item.status != TaskInfo.STATUS.SUCCESS) {
            singleProgressBar.setVisibility(View.GONE);
            singlePercent.setVisibility(View.GONE);
            singleCancelContent.setVisibility(View.GONE);
            singleFinishedText.setVisibility(View.VISIBLE);
            singleSuccessOptions.setVisibility(View.GONE);
            singleStatusText.setText(item.status == TaskInfo.STATUS.CANCEL ?
                getText(R.string.fmc_multi_process_cancelled) :
                getString(R.string.fmc_multi_process_failed));
            singleStatusText.setVisibility(View.VISIBLE);
            singleTitle.setTextColor(ContextCompat.getColor(MultiConvertActivity.this,
                R.color.fmc_multi_process_title_failed_txt_color));
          }
        }
      }

      // With several tasks, updateProgress(null) sets both bars and texts to 0% and leaves the
      // titles unchanged, because a null task skips the title update.
      if (processAdapter.getCount() > 1) {
        // Reset the progress display
        updateProgress(null);
      }

      // This message with no running service means the queue could not start; the toast appears
      // only when another activity lies below this one in the task, and finishToParent then
      // leaves.
      if (e != null && "Invalid command list".equals(e.getMessage()) && !MultiConvertService.isServiceRunning()) {
        // No running service
        if (!isTaskRoot()) {
          Toast.makeText(getApplicationContext(), getString(R.string.fmc_invalid_command),
              Toast.LENGTH_LONG).show();
        }
        finishToParent();
        return;
      }

      // Scans for the first successful task; the break opens the results screen once, and if
      // nothing succeeded the activity stays on the outcome view.
      if (e == null && processAdapter != null) {
        int count = processAdapter.getCount();
        for(int i = 0; i < count; i++) {
          TaskInfo item = processAdapter.getItem(i);
          if (item != null && item.status == TaskInfo.STATUS.SUCCESS) {
            // The interstitial is shown only when loaded and the activity is not stopped; the
            // results screen is then started from onAdClosed, so the ad comes before it.
            if (interstitialAd != null && interstitialAd.isLoaded() && !stopped) {
              interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                  Intent intent = ConvertResultsActivity.createIntent(MultiConvertActivity.this,
                      processes.toArray(new TaskInfo[]{}), bannerId);
                  startActivity(intent);
                  finish();
                }
              });
              interstitialAd.show();
            } else {
              Intent intent = ConvertResultsActivity.createIntent(MultiConvertActivity.this,
                  processes.toArray(new TaskInfo[]{}), bannerId);
              startActivity(intent);
              finish();
            }
            break;
          }
        }
      }
    }

  };

  /**
   * Resets every view to a "starting" state (spinner visible, both layouts hidden, pending title
   * colour) before deciding whether to attach, start or leave; ads load via the handler so they
   * run after this setup.
   */
  private void handleIntent(Intent intent) {
    updateProgress(null);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        loadBanner();
        loadInterstitial();
      }
    });
    runningTitle.setText("");
    singleTitle.setText("");
    singleContent.setVisibility(View.INVISIBLE);
    multiContent.setVisibility(View.INVISIBLE);
    startingProgressBar.setVisibility(View.VISIBLE);
    progressContent.setVisibility(View.INVISIBLE);
    topFinishedText.setVisibility(View.INVISIBLE);
    singlePercent.setVisibility(View.VISIBLE);
    singleProgressBar.setVisibility(View.VISIBLE);
    singleCancelContent.setVisibility(View.VISIBLE);
    singleFinishedText.setVisibility(View.GONE);
    singleSuccessOptions.setVisibility(View.GONE);
    singleStatusText.setVisibility(View.GONE);
    singleTitle.setTextColor(ContextCompat.getColor(MultiConvertActivity.this,
        R.color.fmc_multi_pending_processing_txt_color));

    // An empty intent stands in for null so the hasExtra checks below can run.
    if (intent == null) {
      intent = new Intent();
    }

    // Leaves when no service is running and there is nothing to start: either no task list extra,
    // or a launch from recents, which is barred from resubmitting the old list here and again at
    // the start call below.
    if (!MultiConvertService.isServiceRunning() &&
        (!intent.hasExtra("ARG_MULTI_PROCESS_LIST") || isLaunchedFromHistory())) {
      // No running service
      if (!isTaskRoot()) {
        Toast.makeText(getApplicationContext(), getString(R.string.fmc_invalid_command),
            Toast.LENGTH_LONG).show();
      }
      finishToParent();
      return;
    }

    // The listener is added before the service start below, so events from the new queue can reach
    // this activity.
    MultiConvertService.addListener(serviceListener);
    // Attaching to a running service: the adapter takes the service's whole list and the progress
    // views show the task getRunningProcess returns.
    if (MultiConvertService.isServiceRunning()) {
      startingProgressBar.setVisibility(View.INVISIBLE);
      List<TaskInfo> list = MultiConvertService.getAllProcesses();
      processAdapter.setProcesses(list);
      if (!processAdapter.isEmpty()) {
        if (processAdapter.getCount() == 1) {
          // Update to single process view
          singleContent.setVisibility(View.VISIBLE);
          multiContent.setVisibility(View.INVISIBLE);
        } else {
          singleContent.setVisibility(View.INVISIBLE);
          multiContent.setVisibility(View.VISIBLE);
        }
        updateProgress(processAdapter.getRunningProcess());
      }
    }
    // All extras (task list, parent class, ad ids, icon id) go to the service as one bundle; the
    // service later reports the tasks through onQueueStarted or onQueueAdded.
    if (intent.hasExtra("ARG_MULTI_PROCESS_LIST") && !isLaunchedFromHistory()) {
      ContextCompat.startForegroundService(MultiConvertActivity.this,
          MultiConvertService.createConvertIntent(this, intent.getExtras()));
    }
  }

  /**
   * Shared by the single-layout share button and the adapter rows; when no share intent is built
   * or no app can handle it, a centred short toast appears instead of the chooser.
   */
  static void shareFile(Activity activity, String title) {
    Intent intent = FileUtils.createShareIntent(activity, title);

    if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.fmc_share_using)));
    } else {
      Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.fmc_unable_share),
          Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
  }

  private void keepScreenOn() {
    if (!screenOnSet) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      screenOnSet = true;
    }
  }

  /**
   * Rejects a null builder, then delegates with the builder's tasks as an array in insertion
   * order.
   */
  public static Intent createIntent(Context context, Class<?> parentClass, int notificationIconResId,
                                    String bannerId, String interstitialId,
                                    ProcessListBuilder builder) {
    if (builder == null) {
      throw new IllegalArgumentException("MultiConvertActivity:processBuilder=null");
    }
    return createIntentForProcesses(context, parentClass, notificationIconResId, bannerId,
        interstitialId, builder.build());
  }

  /**
   * Only context and processes are checked; the other arguments may be null. The extra keys
   * written here are read back by handleIntent, loadBanner, loadInterstitial and finishToParent.
   */
  public static Intent createIntentForProcesses(Context context, Class<?> parentClass,
                                                int notificationIconResId,
                                                String bannerId, String interstitialId,
                                                TaskInfo...processes) {
    if (context == null) {
      throw new IllegalArgumentException("MultiConvertActivity:context=null");
    }
    if (processes == null) {
      throw new IllegalArgumentException("MultiConvertActivity:processes=null");
    }
    return new Intent(context, MultiConvertActivity.class)
        .putExtra("ARG_MULTI_PROCESS_LIST", processes)
        .putExtra("ARG_MULTI_PARENT_CLASS", parentClass)
        .putExtra("ARG_BANNER_ID", bannerId)
        .putExtra("ARG_INTERSTITIAL_ID", interstitialId)
        .putExtra("ARG_MULTI_NOTIF_ICON_ID", notificationIconResId);
  }

  /**
   * The percentage is flags divided by progress times 100, truncated: flags 45 and progress 180
   * give 0.25 × 100 = 25, shown as "25%". A null task or a progress of 0 or less gives 0.
   */
  private void updateProgress(TaskInfo process) {

    int progressValue = 0;

    if (process != null && process.progress > 0) {
      progressValue = (int) ((((float) process.flags) / (float) process.progress) * 100);
    }

    if (process != null) {
      runningTitle.setText(process.path);
      singleTitle.setText(process.path);
    }

    ongoingProgressBar.setProgress(progressValue);
    singleProgressBar.setProgress(progressValue);
    // Texts are read back from the bars, so a value beyond the bar's range shows as the bar's
    // clamped value rather than the raw computation.
    percentText.setText(String.format(Locale.getDefault(), "%d%%",
        ongoingProgressBar.getProgress()));
    singlePercent.setText(String.format(Locale.getDefault(), "%d%%",
        singleProgressBar.getProgress()));
    // Cancel buttons stay enabled below 100%, so updateProgress also re-enables a button that a
    // click had disabled.
    topCancelButton.setEnabled(progressValue < 100);
    singleCancelButton.setEnabled(progressValue < 100);
  }

  /**
   * Asks before cancelling everything; "yes" sends the cancel-all intent only if the service is
   * still running when tapped, and "cancel" just closes the dialog.
   */
  private void showCancelAllDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.fmc_multi_cancel_all_msg);
    builder.setTitle(null);
    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        if (MultiConvertService.isServiceRunning()) {
          ContextCompat.startForegroundService(MultiConvertActivity.this,
              MultiConvertService.createCancelAllIntent(MultiConvertActivity.this));
        }
      }
    });
    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    Dialog dialog = builder.create();
    // Skipped while finishing, because an activity being torn down cannot host a new dialog
    // window.
    if (!MultiConvertActivity.this.isFinishing()) {
      dialog.show();
    }
  }

  /**
   * Both cancel buttons target the adapter's running task by its code and disable themselves until
   * updateProgress re-enables them; with no running task the button stays enabled. Share and open
   * act on item 0, the task of the single layout.
   */
  private void bindClickListeners() {
    topCancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        TaskInfo runningProcess = processAdapter.getRunningProcess();
        if (runningProcess != null) {
          v.setEnabled(false);
          ContextCompat.startForegroundService(MultiConvertActivity.this,
              MultiConvertService.createCancelProcessIntent(MultiConvertActivity.this, runningProcess.code));
        } else {
          v.setEnabled(true);
        }
      }
    });
    singleCancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        TaskInfo runningProcess = processAdapter.getRunningProcess();
        if (runningProcess != null) {
          v.setEnabled(false);
          ContextCompat.startForegroundService(MultiConvertActivity.this,
              MultiConvertService.createCancelProcessIntent(MultiConvertActivity.this, runningProcess.code));
        } else {
          v.setEnabled(true);
        }
      }
    });
    View cancelAllButton = findViewById(R.id.cancel_all);
    cancelAllButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        showCancelAllDialog();
      }
    });
    View singleShareButton = findViewById(R.id.btn_single_share);
    singleShareButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        if (processAdapter != null) {
          TaskInfo item = processAdapter.getItem(0);
          if (item != null) {
            shareFile(MultiConvertActivity.this, item.title);
          }
        }
      }
    });
    View singleOpenButton = findViewById(R.id.btn_single_open);
    singleOpenButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        if (processAdapter != null) {
          TaskInfo item = processAdapter.getItem(0);
          if (item != null) {
            openFile(MultiConvertActivity.this, item.title);
          }
        }
      }
    });
  }

  /**
   * Row actions from the list layout; each ignores a null task, and cancel goes through the
   * service like the buttons above.
   */
  private ProcessAdapter.ProcessAdapterListener adapterListener =
      new ProcessAdapter.ProcessAdapterListener() {
    @Override
    public void onCancel(TaskInfo processed) {
      if (processed != null) {
        ContextCompat.startForegroundService(MultiConvertActivity.this,
            MultiConvertService.createCancelProcessIntent(MultiConvertActivity.this, processed.code));
      }
    }

    @Override
    public void onShare(TaskInfo processed) {
      if (processed != null) {
        shareFile(MultiConvertActivity.this, processed.title);
      }
    }

    @Override
    public void onOpen(TaskInfo processed) {
      if (processed != null) {
        openFile(MultiConvertActivity.this, processed.title);
      }
    }

  };

  /**
   * Chooses a viewer from the file's media type: 2 opens the in-app music dialog, 3 the in-app
   * video player with the filename as both arguments, and anything else an external app. The mime
   * type is only logged.
   */
  static void openFile(Activity activity, String filename) {
    String mimeType = FileHelper.getMimeType(filename);
    Logger.info("MimeType", mimeType);
    switch (FileHelper.getMediaType(filename)) {
      case 2:
        MusicPlayerDialog.showForFile(activity, filename);
        break;
      case 3:
        VideoPlayer.launchPlayer(activity, filename, filename);
        break;
      default:
        // Open in external app
        Intent intent = FileUtils.createOpenIntent(activity, filename);
        // No intent or no app able to handle it simply does nothing.
        if (intent != null) {
          try {
            activity.startActivity(intent);
          } catch (ActivityNotFoundException ignore) {
          }
        }
        break;
    }
  }

  /**
   * Starts the app's launcher activity with CLEAR_TOP, and does nothing when the package has no
   * launch intent or nothing resolves it.
   */
  private void relaunchApp() {
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  /**
   * Takes the ad unit id from the running service first, then from the intent. With network
   * available it destroys any previous banner, empties the container, and adds a bottom-centred
   * medium rectangle that becomes visible once loaded.
   */
  private void loadBanner() {
    String arg = MultiConvertService.isServiceRunning() ?
        (String) MultiConvertService.getServiceArg("ARG_BANNER_ID") : "";
    if (TextUtils.isEmpty(arg)) {
      arg = getIntent().getStringExtra("ARG_BANNER_ID");
    }
    if (!TextUtils.isEmpty(arg)) {
      if (FileUtils.isNetworkAvailable(this)) {
        bannerId = arg;
        // Add banner
        if (bannerAd != null) {
          bannerAd.destroy();
        }
        bannerAd = new AdView(MultiConvertActivity.this);
        bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAd.setAdUnitId(arg);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        FrameLayout parent = findViewById(R.id.banner_parent);
        parent.removeAllViews();
        parent.addView(bannerAd, params);
        AdHelper.loadBanner(bannerAd, new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {
            // Clearing the field on failure makes onPause, onResume and onDestroy skip the failed
            // banner.
            bannerAd = null;
          }

          @Override
          public void onAdLoaded() {
            if (bannerAd != null) {
              bannerAd.setVisibility(View.VISIBLE);
            }
          }
        });
      }
    }
  }

  private boolean isLaunchedFromHistory() {
    return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
  }

  /**
   * Must run before bindClickListeners and handleIntent, which both use these fields.
   */
  private void bindViews() {
    startingProgressBar = findViewById(R.id.starting_progress_bar);
    multiContent = findViewById(R.id.multi_content);
    runningTitle = findViewById(R.id.running_process_title);
    percentText = findViewById(R.id.percent);
    ongoingProgressBar = findViewById(R.id.ongoing_process_progress);
    singleContent = findViewById(R.id.single_content);
    singleFinishedText = findViewById(R.id.single_process_finished);
    singleTitle = findViewById(R.id.single_running_process_title);
    singlePercent = findViewById(R.id.single_percent);
    singleProgressBar = findViewById(R.id.single_ongoing_process_progress);
    singleCancelButton = findViewById(R.id.single_btn_cancel);
    singleCancelContent = findViewById(R.id.single_cancel_content);
    singleSuccessOptions = findViewById(R.id.single_success_options);
    singleStatusText = findViewById(R.id.single_finish_process_status);
    cancelAllContent = findViewById(R.id.cancel_all_content);
    progressContent = findViewById(R.id.progress_content);
    topFinishedText = findViewById(R.id.top_process_finished);
    topCancelButton = findViewById(R.id.btn_top_cancel);
  }

  private void allowScreenOff() {
    if (screenOnSet) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      screenOnSet = false;
    }
  }

  /**
   * Returns early while an ad is loading or loaded, so repeated handleIntent calls never stack
   * requests; the id comes from the service first, then the intent.
   */
  private void loadInterstitial() {
    if (interstitialAd != null) {
      if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
        return;
      }
    }
    String arg = MultiConvertService.isServiceRunning() ?
        (String) MultiConvertService.getServiceArg("ARG_INTERSTITIAL_ID") : "";
    if (TextUtils.isEmpty(arg)) {
      arg = getIntent().getStringExtra("ARG_INTERSTITIAL_ID");
    }
    if (!TextUtils.isEmpty(arg)) {
      if (FileUtils.isNetworkAvailable(this)) {
        interstitialAd = AdHelper.loadInterstitial(this, arg, new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {
            // A failed load clears the field, so the next handleIntent can request again.
            interstitialAd = null;
          }
        });
      }
    }
  }

  /**
   * Reads the parent class from the service first, then the intent, ignoring an extra that is not
   * a Class. Only when this is the task's root does it start that parent with CLEAR_TOP, falling
   * back to relaunchApp; otherwise finish alone returns to the activity below.
   */
  public void finishToParent() {
    Class<?> parentClass = (Class<?>) MultiConvertService.getServiceArg("ARG_MULTI_PARENT_CLASS");
    if (parentClass == null) {
      try {
        parentClass = (Class<?>) getIntent().getSerializableExtra("ARG_MULTI_PARENT_CLASS");
      } catch(ClassCastException ignore) {
      }
    }
    if (isTaskRoot()) {
      if (parentClass != null) {
        try {
          Intent intent = new Intent(this, parentClass);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        } catch(ActivityNotFoundException ignore) {
          relaunchApp();
        }
      } else {
        relaunchApp();
      }
    }
    finish();
  }

  @Override
  public boolean populateMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.fmc_multi_convert_menu, menu);
    return true;
  }

  @Override
  public void onBackPressed() {
    // Back always goes through finishToParent, so a root instance opens the parent instead of just
    // closing the task.
    finishToParent();
  }

  /**
   * Order matters: views and listeners are bound and the adapter attached before handleIntent,
   * which updates views and fills the adapter.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fmc_activity_multi_convert);
    setTitle(R.string.fmc_multi_title);
    bindViews();
    bindClickListeners();

    ListView listView = findViewById(R.id.list);
    processAdapter = new ProcessAdapter(MultiConvertActivity.this, null);
    processAdapter.setListener(adapterListener);
    listView.setAdapter(processAdapter);
    handleIntent(getIntent());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    // Unregistering keeps the service from calling back into views of a destroyed activity.
    MultiConvertService.removeListener(serviceListener);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent first, so getIntent-based reads in handleIntent, the ad loaders and finishToParent
    // all see the new intent.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Logger.info("LifeCycle:", "onPause");
    if (bannerAd != null) {
      bannerAd.pause();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // While the service runs, the action view reads "run in background" and sends the user to the
    // home screen; otherwise it reads "done" and finishes to the parent. Home is skipped if
    // nothing resolves it.
    MenuItem doneItem = menu.findItem(R.id.action_run_in_backgorund);
    TextView view = (TextView) doneItem.getActionView();
    view.setText(MultiConvertService.isServiceRunning() ?
        R.string.fmc_run_in_bg : R.string.fmc_multi_done);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MultiConvertService.isServiceRunning()) {
          // Send to background
          Intent home = new Intent(Intent.ACTION_MAIN);
          home.addCategory(Intent.CATEGORY_HOME);
          home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          if (home.resolveActivity(getPackageManager()) != null) {
            startActivity(home);
            return;
          }
        }
        //Finish
        finishToParent();
      }
    });
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.info("LifeCycle:", "onResume");
    if (bannerAd != null) {
      bannerAd.resume();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    Logger.info("LifeCycle:", "onStart");
    // Visibility state drives the interstitial check, service cleanup and the keep-screen-on flag;
    // onStop reverses all three.
    stopped = false;
    MultiConvertService.setCleanupEnabled(false);
    keepScreenOn();
  }

  @Override
  protected void onStop() {
    super.onStop();
    Logger.info("LifeCycle:", "onStop");
    stopped = true;
    MultiConvertService.setCleanupEnabled(true);
    allowScreenOff();
  }

  /**
   * Collects tasks in the order added; build returns them in that order, and an empty builder
   * yields an empty array, which createIntentForProcesses accepts.
   */
  public static class ProcessListBuilder {
    private List<TaskInfo> processes = new ArrayList<>();

    public static ProcessListBuilder create() {
      return new ProcessListBuilder();
    }

    public ProcessListBuilder add(CommandLine commandLine, String title, String path, int code) {
      TaskInfo taskInfo = TaskInfo.create(commandLine, title, code, path);
      processes.add(taskInfo);
      return this;
    }

    public TaskInfo[] build() {
      return processes.toArray(new TaskInfo[processes.size()]);
    }
  }
}
