/*
 * Stand-in for androidx.appcompat.widget.AppCompatSpinner (AndroidX AppCompat): the framework Spinner.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class AppCompatSpinner extends Spinner {

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
