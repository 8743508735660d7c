/*
 * Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide); the stand-in keeps no cache.
 */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    NONE
}
