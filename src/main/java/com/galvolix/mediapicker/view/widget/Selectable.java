package com.galvolix.mediapicker.view.widget;

/**
 * A list whose rows can be selected by media id, each with its file path.
 */
public interface Selectable {
    boolean isSelected(long id);

    void toggleSelection(long id, String path);

    void clearSelection();

    int getSelectedCount();

    String[] getSelectedPaths();
}
