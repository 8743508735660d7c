/*
 * Stand-in for Google Play Services internals: aux (same as present measurement.config.AppConfig (per-app
 * flags: this__3(appId,flag)=getBooleanFlag, instanceof__6(flag)=getGlobalBooleanFlag,
 * catch_()=getFirebaseCollectionEnabled, extends_()=isFirebaseCollectionDeactivated,
 * interface_()=getVersion …)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

/**
 * Every boolean method returns false, catch_ returns null, interface_ returns 0 and package_ does
 * nothing, whatever is passed.
 */
public class aux extends CoM8 {
    public aux(COm4 p0) {
        super(p0);
    }

    public static void package_() {
    }

    public long interface_() {
        return 0;
    }

    public boolean instanceof__6(Lpt9.Flag p0) {
        return false;
    }

    public boolean extends_() {
        return false;
    }

    public Boolean catch_() {
        return null;
    }

    public boolean public_() {
        return false;
    }

    public boolean import__2(String p0) {
        return false;
    }

    public boolean const__2(String p0) {
        return false;
    }

    public boolean this__3(String p0, Lpt9.Flag p1) {
        return false;
    }

    public boolean extends__2(String p0) {
        return false;
    }

    public boolean catch__2(String p0) {
        return false;
    }

    public boolean public__2(String p0) {
        return false;
    }

    public boolean package__2(String p0) {
        return false;
    }
}
