/*
 * Stand-in for com.bumptech.glide.Glide (Glide image loading): with(Activity) gives a RequestManager
 * that loads through the framework.
 */
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
