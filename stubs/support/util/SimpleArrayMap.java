/*
 * Stand-in for AndroidX Collection's SimpleArrayMap (renamed support.util.SimpleArrayMap): a map; the first
 * commit's AdMob internals use put and get.
 */
package support.util;

import java.util.HashMap;

public class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
