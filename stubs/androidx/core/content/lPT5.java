/*
 * Stand-in for an obfuscated AndroidX Core class (androidx.core.content, the permission check of
 * ContextCompat/PermissionChecker): instanceof__2 = checkSelfPermission, answered by the framework.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class lPT5 {

    public static int instanceof__2(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
