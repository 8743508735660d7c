/*
 * Callback contract that COn relies on: two methods return the child views of an item that COn
 * shows and hides, and two report an item becoming pending or being dismissed.
 */
package com.nhaarman.listviewanimations.itemmanipulation.this_.boolean_;

import android.view.View;

import androidx.annotation.NonNull;

public interface lPT5 extends com.nhaarman.listviewanimations.itemmanipulation.this_.COn {

    View instanceof__3(@NonNull View view);

    void instanceof__4(@NonNull View view, int position);

    View new__2(@NonNull View view);

    void new__3(View view, int position);

}
