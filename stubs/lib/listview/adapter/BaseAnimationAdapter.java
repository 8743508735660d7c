/*
 * Stand-in for ListViewAnimations' BaseAdapterDecorator (renamed lib.listview.adapter.BaseAnimationAdapter):
 * a BaseAdapter that draws its rows through the adapter it decorates and holds the list it is shown in,
 * handing that list on to the decorated adapter when it takes one (app.listview.ListViewConsumer).
 * Only the members the swipe-undo adapter calls.
 */
package lib.listview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.listview.ListViewAccessor;
import app.listview.ListViewConsumer;

public abstract class BaseAnimationAdapter extends BaseAdapter {

    private final BaseAdapter decoratedBaseAdapter;

    private ListViewAccessor listViewAccessor;

    protected BaseAnimationAdapter(BaseAdapter baseAdapter) {
        decoratedBaseAdapter = baseAdapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return decoratedBaseAdapter.getView(position, convertView, parent);
    }

    public ListViewAccessor getAbsListView() {
        return listViewAccessor;
    }

    public void setAbsListView(ListViewAccessor listViewAccessor) {
        this.listViewAccessor = listViewAccessor;
        if (decoratedBaseAdapter instanceof ListViewConsumer) {
            ((ListViewConsumer) decoratedBaseAdapter).applyTo(listViewAccessor);
        }
    }
}
