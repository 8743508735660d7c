/*
 * Shows tasks as rows in a BaseAdapter list, each with a title, a status line and cancel, share
 * and open buttons chosen by the task's status. The adapter keeps its own copies of the tasks it
 * is given: updateProcess writes new field values into the copy with the same code, and
 * addProcesses and setProcesses append or replace copies. Each of these then calls
 * notifyDataSetChanged so getView rebinds the rows. getView reuses each row's ProcessViewHolder
 * through the view tag, and button clicks go through ProcessClickListener to the
 * ProcessAdapterListener set by setListener. Most item reads and all changes hold a shared lock.
 */
package break_.new_.this_.multiprocess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.media.converter.R;
import break_.new_.this_.logging.Logger;
import break_.new_.this_.model.TaskInfo;
import app.media.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for the FFmpeg processes and their state
 *
 */
public class ProcessAdapter extends BaseAdapter {


    /**
     * Receives button clicks from rows; each method gets the adapter's copy of the clicked row's
     * task, not the object the caller passed in.
     */
    public interface ProcessAdapterListener {
        void onCancel(TaskInfo processInfo);

        void onShare(TaskInfo processInfo);

        void onOpen(TaskInfo processInfo);
    }

    /**
     * Caches the row's child views, found once per inflated row, so getView can rebind a recycled
     * row without looking them up again.
     */
    private class ProcessViewHolder {

        private View itemView;


        private AppCompatTextView titleView;
        private AppCompatTextView statusView;

        private FrameLayout actionsLayout;

        private LinearLayout successOptions;

        private FrameLayout cancelContent;
        private Button cancelButton;


        private Button shareButton;
        private Button openButton;
        private AppCompatImageView currentSymbol;

        ProcessViewHolder(View itemView) {
            // With a null row every field stays null, and bind then does nothing because it checks
            // itemView first.
            if (itemView == null) {
                return;
            }

            this.itemView = itemView;

            titleView = itemView.findViewById(R.id.process_title);
            statusView = itemView.findViewById(R.id.finish_process_status);
            actionsLayout = itemView.findViewById(R.id.process_actions);
            successOptions = itemView.findViewById(R.id.success_options);
            cancelContent = itemView.findViewById(R.id.cancel_content);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            shareButton = itemView.findViewById(R.id.btn_share);
            openButton = itemView.findViewById(R.id.btn_open);
            currentSymbol = itemView.findViewById(R.id.current_symbol);
        }

        void bind(
                TaskInfo processInfo
        ) {
            if (processInfo == null ||
                    itemView == null) {
                return;
            }

            // New listeners are attached on each bind so a recycled row's buttons act on the task
            // it now shows, not the one it showed before.
            openButton.setOnClickListener(new ProcessClickListener(processInfo));
            shareButton.setOnClickListener(new ProcessClickListener(processInfo));
            cancelButton.setOnClickListener(new ProcessClickListener(processInfo));

            Context context = itemView.getContext();
            // The row title is the task's path, while ProcessListAdapter shows a file name taken
            // from the title field.
            titleView.setText(processInfo.path);

            TaskInfo.STATUS status = processInfo.status;

            // Cancel enablement and the running symbol are reset first because a recycled row may
            // carry state from another status; only RUNNING changes them again.
            cancelButton.setEnabled(true);
            currentSymbol.setVisibility(View.GONE);
            switch (status) {
                case PENDING:
                    statusView.setVisibility(View.INVISIBLE);
                    actionsLayout.setVisibility(View.VISIBLE);
                    cancelContent.setVisibility(View.VISIBLE);
                    successOptions.setVisibility(View.GONE);
                    titleView.setTextColor(
                            ContextCompat.getColor(
                                    itemView.getContext(),
                                    R.color.fmc_multi_pending_processing_txt_color
                            )
                    );
                    break;
                case RUNNING:
                    currentSymbol.setVisibility(View.VISIBLE);

                    // The percentage is flags divided by progress, times 100, truncated. For
                    // example, flags 150 and progress 200 give 75, and flags 200 give 100, which
                    // disables cancel. A progress of zero or less leaves the value at 0, so cancel
                    // stays enabled and no division by zero is done.
                    int currentProgress =
                            0;
                    int max = processInfo.progress;
                    if (max > 0) {
                        currentProgress = (int) ((processInfo.flags / (float) max) * 100f);
                    }
                    // a finished process can no longer be cancelled
                    if (currentProgress >= 100) {
                        cancelButton.setEnabled(false);
                    } else {
                        cancelButton.setEnabled(true);
                    }

                    statusView.setVisibility(View.INVISIBLE);
                    actionsLayout.setVisibility(View.VISIBLE);
                    cancelContent.setVisibility(View.VISIBLE);
                    successOptions.setVisibility(View.GONE);
                    titleView.setTextColor(
                            ContextCompat.getColor(
                                    itemView.getContext(),
                                    R.color.fmc_multi_running_process_txt_color
                            )
                    );
                    break;
                // A finished task swaps the cancel area for the share and open options.
                case SUCCESS:
                    statusView.setText(null);
                    statusView.setVisibility(View.INVISIBLE);
                    titleView.setTextColor(
                            ContextCompat.getColor(
                                    itemView.getContext(),
                                    R.color.fmc_multi_process_title_completed_txt_color
                            )
                    );

                    cancelContent.setVisibility(View.GONE);
                    successOptions.setVisibility(View.VISIBLE);
                    actionsLayout.setVisibility(View.VISIBLE);
                    break;
                // Both error statuses show the same failed text and hide the whole actions area,
                // so the row offers no buttons.
                case NO_LEFT_SPACE_ERROR:
                case FAIL:
                    statusView.setText(context.getString(R.string.fmc_multi_process_failed));
                    titleView.setTextColor(
                            ContextCompat.getColor(
                                    itemView.getContext(),
                                    R.color.fmc_multi_process_title_failed_txt_color
                            )
                    );
                    actionsLayout.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case CANCEL:
                    statusView.setText(context.getString(R.string.fmc_multi_process_cancelled));
                    actionsLayout.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(
                            ContextCompat.getColor(
                                    itemView.getContext(),
                                    R.color.fmc_multi_process_title_failed_txt_color
                            )
                    );
                    break;
            }
        }
    }

    /**
     * Dispatches by the clicked view's id to the matching listener method. The adapter's listener
     * is read at click time, so one set after rows were bound still gets clicks, and a null
     * listener drops the click.
     */
    private class ProcessClickListener extends DebouncedClickListener {
        private TaskInfo process;

        private ProcessClickListener(TaskInfo process) {
            this.process = process;
        }

        @Override
        public void onSingleClick(View v) {
            int id = v.getId();

            if (id == R.id.btn_cancel) {
                if (listener != null) {
                    listener.onCancel(process);
                }
            } else if (id == R.id.btn_share) {
                if (listener != null) {
                    listener.onShare(process);
                }
            } else if (id == R.id.btn_open) {
                if (listener != null) {
                    listener.onOpen(process);
                }
            }
        }
    }


    private LayoutInflater inflater;

    /**
     * The adapter's own copies of the tasks, replaced wholesale by setProcesses and changed in
     * place by updateProcess and addProcesses.
     */
    private List<TaskInfo> items;

    /**
     * Guards items for the lookup and change methods; getCount reads the size without it.
     */
    private final Object lock = new Object();

    private ProcessAdapterListener listener;

    public ProcessAdapter(
            Context context,
            List<TaskInfo> processes) {
        // Created once from the constructor's context and reused by getView for every new row.
        inflater = LayoutInflater.from(context);

        // Copying means the caller's list and tasks can change without touching the adapter. A
        // null list becomes empty.
        this.items = (processes == null) ? new ArrayList<TaskInfo>() : copyAll(processes);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * @param i {@inheritDoc}
     */
    @Override
    public TaskInfo getItem(int i) {
        synchronized (lock) {
            // Out-of-range positions give null, which getView passes to bind, where it returns
            // early.
            if (i < 0 || i >= items.size()) {
                return null;
            } else {
                return items.get(i);
            }
        }
    }

    /**
     * @param i {@inheritDoc}
     */
    @Override
    public long getItemId(int i) {
        // The position itself serves as the id; -1 marks a position outside the list.
        synchronized (lock) {
            if (i < 0 || i >= items.size()) {
                return -1;
            } else {
                return i;
            }
        }
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProcessViewHolder viewHolder = null;
        // A null view means a fresh row: it is inflated without being attached to the parent, and
        // its holder is stored as the tag so later calls can recover it.
        if (view == null) {
            view = inflater.inflate(R.layout.ffmpeg_process_item, viewGroup, false);
            viewHolder = new ProcessViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ProcessViewHolder) view.getTag();
        }

        TaskInfo process = getItem(i);

        viewHolder.bind(process);

        return view;
    }

    /**
     * returns the process which is currently running, or null if there is none
     */
    public TaskInfo getRunningProcess() {
        // Scans in list order and returns the first RUNNING task, so with several running tasks
        // only the earliest row is reported.
        synchronized (lock) {
            for (TaskInfo item : items) {
                if (item != null && item.status == TaskInfo.STATUS.RUNNING) {
                    return item;
                }
            }

            return null;
        }
    }

    public void setListener(ProcessAdapterListener listener) {
        this.listener = listener;
    }


    /**
     * @param process {@link TaskInfo} instance holding the information about
     *                                   process that is already shown on the list
     */
    public void updateProcess(TaskInfo process) {
        synchronized (lock) {
            if (process == null) {
                return;
            }
            for (TaskInfo item : items) {
                // Tasks are matched by code, and only the first match is updated. Fields are
                // copied into the adapter's own copy, never into the service's task.
                if (item != null && item.code == process.code) {
                    Logger.info("MultiConvertActivity", "updateProgress updated.id = " +
                            process.code);
                    item.progress = process.progress;
                    item.flags = process.flags;
                    item.status = process.status;
                    item.path = process.path;
                    item.title = process.title;
                    item.command = process.command;
                    break;
                }
            }

            // The list is refreshed even when no task matched the code.
            notifyDataSetChanged();
        }
    }

    /**
     * @param processes list of {@link TaskInfo} instances holding the information
     *                  about processes that should be shown on the list
     */
    public void addProcesses(List<TaskInfo> processes) {
        synchronized (lock) {
            if (processes == null) {
                return;
            }

            // Copies are appended, with no check for duplicate codes. A null element gives
            // a row that bind leaves unfilled.
            items.addAll(copyAll(processes));

            notifyDataSetChanged();
        }
    }

    /**
     * @param processes list of {@link TaskInfo} instances holding the information
     *                  about processes that should be shown on the list
     */
    public void setProcesses(List<TaskInfo> processes) {
        // A null list empties the current list in place; otherwise the list is replaced by a new
        // list of copies.
        synchronized (lock) {
            if (processes == null) {
                items.clear();
            } else {
                items = copyAll(processes);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Copies each task, so the adapter's updates never reach the service's own objects.
     */
    private static List<TaskInfo> copyAll(List<TaskInfo> processes) {
        // One copy per element, kept in input order; each element, null or not, is handed to
        // TaskInfo.copy.
        List<TaskInfo> copies = new ArrayList<>();
        for (TaskInfo process : processes) {
            copies.add(TaskInfo.copy(process));
        }
        return copies;
    }
}
