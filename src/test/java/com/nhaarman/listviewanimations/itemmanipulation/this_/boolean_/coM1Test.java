package com.nhaarman.listviewanimations.itemmanipulation.this_.boolean_;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class coM1Test {

    @Test
    public void pendingUndoPositionsShiftPastDeletions() {
        // Deleted positions drop out; positions after a deletion move up by one per deletion.
        assertEquals(Arrays.asList(1, 4), new ArrayList<>(coM1.instanceof__2(Arrays.asList(1, 4, 6), new ArrayList<>(Arrays.asList(2, 4)))));
    }
}
