/*
 * Backs a BaseAdapter with a replaceable List and splits row creation (newView) from row filling
 * (bindView). getView binds on every call, whether the row is new or recycled.
 */
package break_.new_.folderpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {

  private Context context;
  private List<T> items;

  ListBaseAdapter(Context context, List<T> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * A null list counts as zero rows.
   */
  @Override public int getCount() { return items != null ? items.size() : 0; }

  @Override public T getItem(int position) {
    // A position at or past the end yields null, which bindView must accept.
    return items != null && position < items.size() ? items.get(position) : null;
  }

  /**
   * Ids are just positions, so they change whenever setItems swaps the list.
   */
  @Override public long getItemId(int position) { return position; }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = newView(context, position, parent);
    }

    bindView(convertView, context, getItem(position));

    return convertView;
  }

  public abstract View newView(Context context, int cursor, ViewGroup viewGroup);

  public abstract void bindView(View view, Context context, T obj);

  public void setItems(List<T> items) {
    this.items = items;
    // Makes the attached list re-read getCount and getView for the new list.
    notifyDataSetChanged();
  }
}
