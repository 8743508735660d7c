package com.galvolix.savefiledialog;

/**
 * Layout ids of the save dialog.
 */
public final class LayoutIds {
    public static final int fsd_export_file = R.layout.fsd_export_file;
}
