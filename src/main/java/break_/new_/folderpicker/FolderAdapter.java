/*
 * Shows each File as a list row whose single text view holds the folder name. The base adapter's
 * getView calls newView only when no recycled row is offered, and newView stores a ViewHolder in
 * the row's tag. bindView reads that tag back, so every row it receives must have come from
 * newView.
 */
package break_.new_.folderpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.dirselector.LayoutIds;
import app.media.dirselector.ViewIds;

import java.io.File;
import java.util.List;

public class FolderAdapter extends ListBaseAdapter<File> {

  public FolderAdapter(Context context, List<File> items) { super(context, items); }

  @Override
  public View newView(Context context, int cursor, ViewGroup viewGroup) {
    // Passing false for attachToRoot uses the parent only for layout parameters; the list adds the
    // returned row itself.
    View view = LayoutInflater.from(context).inflate(LayoutIds.dsd_folder_item, viewGroup, false);
    view.setTag(new ViewHolder(view));
    return view;
  }

  @Override
  public void bindView(View view, Context context, File item) {
    ViewHolder holder = (ViewHolder) view.getTag();
    holder.bind(item);
  }

  private class ViewHolder {

    TextView nameView;

    ViewHolder(View view) {
      nameView = (TextView) view.findViewById(ViewIds.folder_name);
    }

    void bind(File file) {
      // Only visible directories set the name. For null, hidden or non-directory entries the row's
      // text is cleared.
      if (file == null || file.isHidden() || !file.isDirectory()) {
        nameView.setText("");
        return;
      }

      nameView.setText(file.getName());
    }
  }
}
