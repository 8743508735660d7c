/*
 * Adds a selection of item ids to the cursor adapter, each id paired with the file path given when
 * it was selected. Ids are kept in a list in the order they were selected, and getSelectedPaths
 * returns paths in that same order; the path map serves only lookups. Subclasses call isSelected
 * while binding and forward clicks to the SelectionListener set here.
 */
package media.picker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SelectableCursorAdapter<VH extends RecyclerView.ViewHolder>
        extends CursorRecyclerAdapter<VH> implements com.galvolix.mediapicker.view.widget.Selectable {

    /**
     * List order is the selection order. contains() scans the list, so each lookup takes time in
     * proportion to the number of selected ids.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private Map<Long, String> selectedPaths = new HashMap<>();
    private SelectionListener listener;

    public SelectableCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public boolean isSelected(long id) {
        return selectedIds.contains(id);
    }

    public interface SelectionListener {
        void onItemClick(View view, int i);

        boolean onItemLongClick(View view, int i);

        void onPlayClick(View view, int i);
    }

    /**
     * Returns the live list, so callers see later changes and can change the selection through it.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public SelectionListener getListener() {
        return listener;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    /**
     * The view refresh is skipped when no ids are selected, but the path map is cleared either
     * way.
     */
    public void clearSelection() {
        if (selectedIds.isEmpty()) {
            selectedPaths.clear();
            return;
        }
        selectedIds.clear();
        selectedPaths.clear();
        notifyDataSetChanged();
    }

    public String[] getSelectedPaths() {
        String[] paths = new String[selectedIds.size()];
        int i = 0;
        for (Long l : selectedIds) {
            paths[i] = selectedPaths.get(l);
            i++;
        }
        return paths;
    }

    public String getSelectedPath(long id) {
        return selectedPaths.get(id);
    }

    public void toggleSelection(long id, String str) {
        // Negative ids and null or empty paths are ignored. A selected id is removed and an
        // unselected one is added.
        if (id >= 0 && !TextUtils.isEmpty(str)) {
            if (selectedIds.contains(id)) {
                // Long.valueOf makes this List.remove(Object), which removes by value rather than
                // by index.
                selectedIds.remove(Long.valueOf(id));
                selectedPaths.remove(id);
                return;
            }
            selectedIds.add(id);
            selectedPaths.put(id, str);
        }
    }

    public void setListener(SelectionListener selectionListener) {
        listener = selectionListener;
    }
}
