/*
 * Binds finished tasks to RecyclerView rows that show a file name from the task title, a
 * completed, cancelled or failed look, and share and open buttons for successful tasks only. The
 * adapter keeps the caller's list itself, not a copy, so later changes to that list appear once
 * RecyclerView rebinds. onCreateViewHolder inflates a row, and onBindViewHolder hands the position
 * to the holder's bind. bind reads the task from the list and attaches click listeners that
 * forward share and open to the listener set by setListener.
 */
package break_.new_.this_.multiprocess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.io.file.util.FileHelper;
import app.media.converter.R;
import break_.new_.this_.model.TaskInfo;
import app.media.util.DebouncedClickListener;

import java.util.List;

/**
 * RecyclerView adapter for the list of process results
 */
public class ProcessListAdapter extends RecyclerView.Adapter<ProcessListAdapter.ProcessListViewHolder> {

    /**
     * The caller's list, shared rather than copied; bind skips positions outside it.
     */
    private List<TaskInfo> processes;

    /**
     * May be null, in which case share and open clicks do nothing.
     */
    private ProcessListActionListener listener;

    public interface ProcessListActionListener {
        void onShare(TaskInfo process);

        void onOpen(TaskInfo process);
    }


    class ProcessListViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        LinearLayout actionsLayout;
        Button shareButton;
        Button openButton;
        TextView statusView;

        ProcessListViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.process_title);
            actionsLayout = itemView.findViewById(R.id.process_actions);
            shareButton = itemView.findViewById(R.id.btn_share);
            openButton = itemView.findViewById(R.id.btn_open);
            statusView =  itemView.findViewById(R.id.finish_process_status);
        }

        private void bind(int position) {
            if (processes == null ||
                    position < 0 || position >= processes.size()) {
                return;
            }

            // The task is read at bind time, so the row reflects whatever the list holds at that
            // position now.
            TaskInfo process = processes.get(position);

            // Any status other than SUCCESS and CANCEL, including PENDING or RUNNING, falls
            // through to the failed look below.
            boolean isSuccess = process.status == TaskInfo.STATUS.SUCCESS;
            boolean cancel = process.status == TaskInfo.STATUS.CANCEL;
            Context context = itemView.getContext();
            // The title shows what FileHelper.getFileName returns for the task's title field, not
            // its path.
            String process_fmc = FileHelper.getFileName(process.title);
            titleView.setText(process_fmc);
            if (isSuccess) {
                statusView.setText(null);
                statusView.setVisibility(View.INVISIBLE);
                titleView.setTextColor(
                        ContextCompat.getColor(context,
                        R.color.fmc_multi_process_title_completed_txt_color)
                );

                actionsLayout.setVisibility(View.VISIBLE);
            } else {
                if (cancel) {
                    statusView.setText(context.getString(R.string.fmc_multi_process_cancelled));
                    statusView.setVisibility(View.VISIBLE);
                    actionsLayout.setVisibility(View.GONE);
                    titleView.setTextColor(
                            ContextCompat.getColor(context,
                                    R.color.fmc_multi_process_title_failed_txt_color)
                    );
                } else {
                    statusView.setText(context.getString(R.string.fmc_multi_process_failed));
                    statusView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(
                            ContextCompat.getColor(context,
                                    R.color.fmc_multi_process_title_failed_txt_color)
                    );
                    actionsLayout.setVisibility(View.GONE);
                }
            }

            // Fresh listeners on each bind tie a recycled holder's buttons to the task it now
            // shows; they are set even when the actions are hidden.
            openButton.setOnClickListener(new ProcessListClickListener(process));
            shareButton.setOnClickListener(new ProcessListClickListener(process));
        }
    }

    private class ProcessListClickListener extends DebouncedClickListener {
        private TaskInfo process;

        private ProcessListClickListener(TaskInfo process) {
            this.process = process;
        }

        /**
         * Only share and open are dispatched, chosen by view id; any other id is ignored.
         */
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();

            if (id == R.id.btn_share) {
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


    public ProcessListAdapter(
            List<TaskInfo> processes
    ) {
        this.processes = processes;
    }


    @Override
    public int getItemCount() {
        return processes.size();
    }

    public void setListener(ProcessListActionListener listener) {
        this.listener = listener;
    }

    /**
     * @param pcvh {@inheritDoc}
     * @param i {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(ProcessListViewHolder pcvh, int i) {
        pcvh.bind(i);
    }


    @Override
    public ProcessListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row takes layout params from the parent but is not attached, since RecyclerView
        // attaches it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.fmc_results_item, viewGroup,
                false
        );
        return new ProcessListViewHolder(v);
    }

}
