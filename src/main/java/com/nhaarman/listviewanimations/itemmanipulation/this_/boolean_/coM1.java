package com.nhaarman.listviewanimations.itemmanipulation.this_.boolean_;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class coM1 {

    /**
     * Returns the positions adjusted for the deletions; positionsDeletion is sorted in place.
     * Example: {1,4,6} with deletions [2,4] runs 4 first, giving {1,5}, then 2, giving {1,4}. With
     * no deletions, a copy comes back unchanged.
     */
    static Collection<Integer> instanceof__2(@NonNull Collection<Integer> positions, @NonNull List<Integer> positionsDeletion) {
        //copy
        final Collection<Integer> result = new ArrayList<Integer>(positions);

        //sort the deletion list to start removing the greatest index
        Collections.sort(positionsDeletion, Collections.reverseOrder());

        Collection<Integer> modifiedSet = new ArrayList<Integer>();

        for (int delPos : positionsDeletion) {
            final Iterator<Integer> resultIt = result.iterator();
            while (resultIt.hasNext()) {
                int resPos = resultIt.next();
                //positions after the deleted one move up by one
                if (resPos > delPos) {
                    //remove current item
                    resultIt.remove();
                    //adapt to new position
                    resPos--;
                } else if (resPos == delPos) {
                    //remove deleted position
                    resultIt.remove();
                    continue;
                }

                //store adapted position in a list
                modifiedSet.add(resPos);
            }
            // Each pass starts from the previous pass's adjusted positions.
            result.clear();
            result.addAll(modifiedSet);
            modifiedSet.clear();
        }
        return result;
    }

}
