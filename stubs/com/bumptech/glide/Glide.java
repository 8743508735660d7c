/*
 * Stand-in for com.bumptech.glide.Glide (Glide image loading): with(Activity) gives a RequestManager
 * that loads through the framework; with(Context) the same for any context.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
