package lib.res.util.loader;

import android.content.res.Resources;

import java.lang.reflect.Method;

/**
 * Looks up resources by name on the app's Resources, resolving the lookup method by reflection.
 */
public class ResourceLoader {
    private final Resources resources;
    private final Method identifierLookup;

    public ResourceLoader(Resources resources) throws NoSuchMethodException {
        this.resources = resources;
        this.identifierLookup = Resources.class.getMethod("getIdentifier", String.class, String.class, String.class);
    }
}
