/*
 * Wraps a Context's PackageManager and permission checks behind one object. isAvailable answers
 * whether the binder caller is an instant app, using InstantAppDetector for calls from this
 * process and the package manager for others. isPackageOfUid checks that a package belongs to a
 * uid, through AppOpsManager when LpT5.goto_() holds, or by scanning the uid's packages otherwise.
 */
package app.security;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.LpT5;

public class PackageHelper {

    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int checkSelfPermission(String permission) {
        // Returns granted when either the current IPC caller or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    // Both flag arguments are ignored; signatures are always requested.
    public final PackageInfo getSignaturePackageInfo(String packageName, int flags, int otherFlags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    public boolean isAvailable() {
        // A caller in this process is judged by this app's own cached instant-app state.
        if (Binder.getCallingUid() == Process.myUid())
            return InstantAppDetector.isInstantApp2(context);
        // For another caller, the package manager is asked only when LpT5.strictfp_() holds, and
        // otherwise the answer is false.
        if (!LpT5.strictfp_()) return false;
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // A uid with no name is treated as not instant.
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        } else {
            return false;
        }
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        if (LpT5.goto_()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // checkPackage throws SecurityException when the package is not one of the uid's,
                // and that is mapped to false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ignored) {
                return false;
            }
        }
        String[] arrpkgName = getPackagesOfUid(uid);
        // A null package name or a uid with no packages gives false. Otherwise, an exact match
        // against any of the uid's packages gives true.
        if (packageName != null && arrpkgName != null) {
            for (int i = 0; i < arrpkgName.length; ++i) {
                if (!packageName.equals(arrpkgName[i])) continue;
                return true;
            }
        }
        return false;
    }

    public final String[] getPackagesOfUid(int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // The inner lookup throws NameNotFoundException when the package is not installed, before
        // any label is read.
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0));
    }

}
