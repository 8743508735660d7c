/*
 * Stand-in for com.bumptech.glide.signature.ObjectKey (Glide): the object a cached picture would be keyed by;
 * the RequestBuilder stand-in keeps no cache.
 */
package com.bumptech.glide.signature;

public class ObjectKey {

    public ObjectKey(Object key) {
    }
}
