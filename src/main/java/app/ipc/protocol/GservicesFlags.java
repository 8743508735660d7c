package app.ipc.protocol;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Static cache in front of the Gservices content provider. All cache state is guarded by the class
 * lock, but the single-key provider query runs outside it.
 */
public class GservicesFlags {
   /**
    * URI for the main Android Gservices table.
    */
   public final static Uri CONTENT_URI =
         Uri.parse("content://com.google.android.gsf.gservices");

   /**
    * URI for the "prefix" table in Android Gservices.
    */
   private final static Uri PREFIX_URI =
         Uri.parse("content://com.google.android.gsf.gservices/prefix");

   /**
    * Pattern for a (case-insensitive) string which should be interpreted as a boolean TRUE value.
    */
   public final static Pattern TRUE_PATTERN =
         Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

   /**
    * Pattern for a (case-insensitive) string which should be interpreted as a boolean FALSE value.
    */
   public final static Pattern FALSE_PATTERN =
         Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

   /** If {@code true}, the prefixed properties have been loaded into {@link #sCache}. */
   private static boolean sLoadedCache;

   /** Cached properties from the Android Gservices key-value store. */
   private static HashMap<String, String> sCache;

   /**
    * Token replaced whenever the cache is invalidated. Values fetched under an older token are
    * not written into the cache.
    */
   private static Object sGeneration;

   /**
    * When set, the next lookup clears every cache and starts a new generation. getAndSet consumes
    * the flag, so one invalidation clears only once.
    */
   static final AtomicBoolean sInvalidated = new AtomicBoolean();

   private static final HashMap<String, Boolean> sBooleanCache = new HashMap<>();

   private static final HashMap<String, Integer> sIntCache = new HashMap<>();

   private static final HashMap<String, Long> sLongCache = new HashMap<>();

   private static final HashMap<String, Float> sFloatCache = new HashMap<>();

   /**
    * The list of prefixes to preload for future use.
    */
   private static String[] sPrefixes = new String[0];

   /**
    * Returns the string value stored for the given key, or {@code null} if there is none.
    * Keys under a preloaded prefix are answered from the prefix data; other keys are queried
    * individually and cached. {@code defaultValue} is not consulted.
    *
    * @param resolver The ContentResolver to use.
    * @param key The name for which to find a corresponding value.
    * @param defaultValue Not used.
    * @return The value associated with {@code key} if present, else {@code null}
    */
   public static String getString(ContentResolver resolver, String key, String defaultValue) {
      Object generation;

      // refreshIfNeeded and every read of sCache, sPrefixes and sLoadedCache must happen under
      // this lock.
      synchronized (GservicesFlags.class) {
         refreshIfNeeded(resolver);

         // Captured under the lock. A value fetched after an invalidation is then dropped by
         // cacheValue instead of refilling the cleared cache.
         generation = sGeneration;

         // If the value exists in the cache, return it.
         if (sCache.containsKey(key)) {
            // A cached null means the key was already looked up and absent. containsKey tells that
            // apart from a key never looked up.
            String cachedValue = sCache.get(key);
            return cachedValue;
         }

         // Keys under a preloaded prefix are answered from the prefix data only.
         for (String prefix : sPrefixes) {
            if (key.startsWith(prefix)) {
               // If we haven't already loaded the prefixes into the cache, do so now.
               if (!sLoadedCache || sCache.isEmpty()) {
                  sCache.putAll(fetchPrefixed(resolver, sPrefixes));
                  sLoadedCache = true;
                  // If the value was found in the prefix data, return it.
                  if (sCache.containsKey(key)) {
                     String loadedValue = sCache.get(key);
                     return loadedValue;
                  }
               }
               return null;
            }
         }
      }

      // Otherwise query the provider for the single key.
      Cursor cursor = resolver.query(
            CONTENT_URI,
            null,
            null,
            new String[]{key},
            null);

      if (cursor == null) {
         if (cursor != null) {
            cursor.close();
         }
         return null;
      }

      try {
         if (cursor.moveToFirst()) {
            // Column 1 holds the value; column 0 is the key, as fetchPrefixed reads it.
            String value = cursor.getString(1);

            if (value != null && value.equals(null)) {
               value = null;
            }

            // Cache the value unless the cache was invalidated meanwhile.
            cacheValue(generation, key, value);

            return value != null ? value : null;
         } else {
            // Absence is cached as null, so repeated lookups of a missing key skip the provider.
            cacheValue(generation, key, null);
         }
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
      return null;
   }

   /**
    * Fetches all entries under the given prefixes and returns them in a sorted map.
    */
   private static Map<String, String> fetchPrefixed(ContentResolver resolver, String... prefix) {
      // All prefixes go in one query as selection arguments. A null cursor yields an empty map.
      Cursor cursor = resolver.query(PREFIX_URI, null, null, prefix, null);
      Map<String, String> values = new TreeMap<>();
      if (cursor == null) {
         return values;
      }
      try {
         while (cursor.moveToNext()) {
            values.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         cursor.close();
      }
      return values;
   }

   /**
    * Must be called with the class lock held. The first call creates the cache and registers the
    * observer once. Later calls do nothing unless sInvalidated was set; then the typed caches are
    * cleared too.
    */
   private static void refreshIfNeeded(ContentResolver resolver) {
      if (sCache != null) {
         if (!sInvalidated.getAndSet(false)) {
            return;
         }

         sCache.clear();
         sBooleanCache.clear();
         sIntCache.clear();
         sLongCache.clear();
         sFloatCache.clear();
         // A new token makes any in-flight query that captured the old one discard its result.
         sGeneration = new Object();
         sLoadedCache = false;
         return;
      }

      sInvalidated.set(false);
      sCache = new HashMap<>();
      sGeneration = new Object();
      sLoadedCache = false;
      resolver.registerContentObserver(CONTENT_URI, true, new FlagObserver(null));
   }

   /**
    * Takes the lock again because getString calls this after leaving its synchronized block.
    */
   private static void cacheValue(Object generation, String key, String value) {
      synchronized (GservicesFlags.class) {
         if (generation == sGeneration) {
            sCache.put(key, value);
         }
      }
   }
}
