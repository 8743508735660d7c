/*
 * Stand-in for ListViewAnimations' OnItemMovedListener: told by DynamicListView where a dragged row was
 * dropped.
 */
package com.nhaarman.listviewanimations.itemmanipulation.dragdrop;

public interface OnItemMovedListener {

    void onItemMoved(int originalPosition, int newPosition);
}
