/*
 * Builds and holds one shared measurement instance whose fields are the components that the other
 * classes reach through it. The static getter creates it under a class lock. The constructor
 * builds the first group of components and may register activity lifecycle callbacks.
 * instanceof__4 builds the second group, compares two initialization counters and sets the ready
 * flag that transient_() checks. Most component getters throw IllegalStateException when the
 * component is missing, and many also throw when it is not yet initialized. boolean_() resolves
 * the data-collection setting from a fixed chain of sources, and goto_() combines it with the
 * cached upload check in float_().
 */
package com.google.android.gms.measurement.new_;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.AppMeasurement;

import app.ipc.protocol.FlagBase;
import app.security.PackageHelperHolder;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements LPT8 by returning its own fields and components, so it can be passed wherever an LPT8
 * is expected, as CoM5 does.
 */
public class COm4 implements LPT8 {

    // Singleton instance.
    private static volatile COm4 transient_;

    // App context.
    private final Context instanceof__2;

    /**
     * Created in the constructor from the app context before any component, and returned unchecked
     * by new__2().
     */
    private final lPT6 goto_;

    /**
     * Built last in the constructor and given the AUx at its end. instanceof__2() returns it only
     * once it reports initialized, while int_() returns it without that check.
     */
    private final lpT6 implements_;

    // Logging component.
    private final com1 const_;

    /**
     * Returned by extends_(). Its while_(), void_() and long_() values drive the stored-state
     * updates in goto_() and the refinement step in float_().
     */
    private final COM6 strictfp_;

    /**
     * Set up with static_() before assignment, and returned by super_() only once it reports
     * initialized.
     */
    private final Lpt7 catch_;

    /**
     * The field implements_ holds the lpT6, while the method implements_() returns this cOm4. This
     * object also owns the activity lifecycle callback set up in the constructor.
     */
    private final cOm4 import_;

    /**
     * Set up with public_() before assignment; import_() only checks that it exists.
     */
    private final NUL interface_;

    /**
     * Constructed with this instance and no setup call, and returned by try_() without any check.
     */
    private final AppMeasurement abstract_;

    /**
     * Created before the other components. boolean_(), goto_() and float_() read it for their flag
     * checks and settings, and synchronized_() returns it unchecked.
     */
    private final aux final_;

    /**
     * First config string. When it is empty, protected_() returns true and instanceof__4 logs the
     * faster-debug-mode hints.
     */
    private final String new__2;

    /**
     * Config string returned unchanged by while_().
     */
    private final String break__2;

    /**
     * Config string returned unchanged by long_().
     */
    private final String this_;

    /**
     * Config flag returned unchanged by void_().
     */
    private final boolean boolean_;

    // Clock time when this instance was created.
    private final long float_;

    // Clock for measuring time.
    private final com.google.android.gms.common.util.LpT3 extends_;

    /**
     * First component built. package_() returns it after a null check only, and its stored values
     * (first open time, boolean_ and abstract_ entries, int_()) feed goto_(), boolean_() and
     * volatile_().
     */
    private final cOm8 for_;

    /**
     * Set up with public_() in the constructor, then extends_() is called on it in instanceof__4.
     * public_() hands it out for the permission checks.
     */
    private final lpt5 super_;

    /**
     * Created without any setup call; const_() returns it after a null check.
     */
    private final Prn public_;

    /**
     * Set only by instanceof__4, as are the next two fields and synchronized_. Until then their
     * getters throw "Component not created".
     */
    private COn if_;

    private Com8 double_;

    private coM6 package_;

    private nul synchronized_;

    /**
     * Also set only in instanceof__4, but double_() returns it unchecked, so callers get null
     * before then.
     */
    private lPt6 int_;

    // Cached result of the upload check.
    private Boolean protected_;

    // Last time the upload check ran.
    private long static_;

    // Data collection default, taken from the settings.
    private volatile Boolean while_;

    /**
     * Ready flag, set as the last step of instanceof__4. Until it is true, transient_() throws,
     * which blocks boolean_() and float_().
     */
    private boolean try_ = false;
    /**
     * Incremented through default_(). instanceof__4 compares it with volatile_ and only logs on a
     * mismatch, never throws.
     */
    private AtomicInteger default_ = new AtomicInteger(0);
    /**
     * From the settings key measurementEnabled, and null when the key is absent or not a Boolean.
     * Read only in the first branch of boolean_(), after the persisted value and final_.catch_().
     */
    private Boolean long_;
    /**
     * From the key measurementDeactivated. When true, the first branch of boolean_() returns false
     * right after the final_.extends_() check.
     */
    private Boolean void_;
    /**
     * Counter incremented by instanceof__6 and instanceof__7, held as a plain int, unlike
     * default_.
     */
    private int volatile_;

    private COm4(COM2 config) {

        com.google.android.gms.common.internal.coM6.instanceof__3(config);

        goto_ = new lPT6(config.instanceof__2);
        Lpt9.instanceof__4(goto_);
        this.instanceof__2 = config.instanceof__2;
        this.new__2 = config.new__2;
        this.break__2 = config.break__2;
        this.this_ = config.this_;
        this.boolean_ = config.boolean_;
        // config.goto_ seeds the data-collection default. Later calls to the static getter may
        // overwrite it through instanceof__8.
        this.while_ = config.goto_;

        // Read the measurement flags from the settings bundle if present.
        final lpt1 settings = config.final_;
        if (settings != null) {
            final Bundle bundle = settings.final_;
            if (bundle != null) {
                // Bundle.get yields null for a missing key, and the instanceof checks also leave
                // each field null when the value has another type.
                final Object temp = bundle.get("measurementEnabled");
                if (temp instanceof Boolean) {
                    this.long_ = (Boolean) temp;
                }

                final Object temp2 = bundle.get("measurementDeactivated");
                if (temp2 instanceof Boolean) {
                    this.void_ = (Boolean) temp2;
                }
            }
        }

        FlagBase.init(this.instanceof__2);

        // Set the start time.
        extends_ = com.google.android.gms.common.util.nUl.this_();
        // float_ is fixed at construction time and is later stored as the first open time and used
        // in volatile_().
        float_ = extends_.instanceof__2();

        this.final_ = new aux(this);

        // Each component finishes its public_() or static_() setup before its field is assigned.
        // While one sets itself up, a checked getter for it or for any component built after it
        // still throws "Component not created".
        cOm8 recorder = new cOm8(this);
        recorder.public_();
        this.for_ = recorder;

        com1 loggingComponent = new com1(this);
        loggingComponent.public_();
        this.const_ = loggingComponent;

        lpt5 serviceInfo = new lpt5(this);
        serviceInfo.public_();
        this.super_ = serviceInfo;

        NUL eventCache = new NUL(this);
        eventCache.public_();
        this.interface_ = eventCache;

        this.public_ = new Prn(this);

        Lpt7 serviceComponent = new Lpt7(this);
        serviceComponent.static_();
        this.catch_ = serviceComponent;

        cOm4 sessionStore = new cOm4(this);
        sessionStore.static_();
        this.import_ = sessionStore;

        AppMeasurement appMeasurement = new AppMeasurement(this);
        this.abstract_ = appMeasurement;

        COM6 tracker = new COM6(this);
        tracker.static_();
        this.strictfp_ = tracker;

        lpT6 eventDispatcher = new lpT6(this);
        eventDispatcher.public_();
        this.implements_ = eventDispatcher;

        // Register the activity lifecycle callbacks when running in an Application.
        if (this.instanceof__2.getApplicationContext() instanceof Application) {
            // implements_() here is the method returning the cOm4 built above, not the lpT6 field.
            cOm4 activityComponent = implements_();
            if (activityComponent.getContext().getApplicationContext() instanceof Application) {
                final Application application = (Application) activityComponent
                        .getContext().getApplicationContext();
                // The callback is created once and reused, so unregistering before registering
                // prevents a duplicate registration if this code runs again for the same object.
                if (activityComponent.break__2 == null) {
                    activityComponent.break__2 = new coN(activityComponent);
                }
                // Clear the current activity callback and set the new one.
                application.unregisterActivityLifecycleCallbacks(activityComponent.break__2);
                application.registerActivityLifecycleCallbacks(activityComponent.break__2);
                activityComponent.this_().while_().instanceof__2(
                        "Registered activity lifecycle callback");
            }
        } else {
            this_().double_().instanceof__2(
                    "Application context is not an Application");
        }

        // Done last, once every constructor-phase field is assigned, so AUx finds them all through
        // this instance.
        this.implements_.instanceof__5(new AUx(this, config));
    }

    /**
     * Gets the singleton, constructing it as necessary.
     *
     * @param context      Application or service context.
     * @param store        Optional settings.
     */
    public static COm4 instanceof__3(Context context, lpt1 store) {
        // If either measurement flag is missing, drop both.
        if (store != null && (store.boolean_ == null
                || store.goto_ == null)) {
            // Example: a store with boolean_ set but goto_ null becomes a copy with both set to
            // null and every other field kept.
            store =
                    new lpt1(store.instanceof__2, store.new__2, store.break__2,
                            store.this_, null, null, store.final_);
        }
        com.google.android.gms.common.internal.coM6.instanceof__3(context);
        com.google.android.gms.common.internal.coM6.instanceof__3(context.getApplicationContext());

        // Double-checked locking on the volatile transient_: only the first caller builds the
        // instance. A later store only matters through its dataCollectionDefaultEnabled key.
        if (transient_ == null) {
            synchronized (COm4.class) {
                // Check again while holding the lock.
                if (transient_ == null) {

                    COM2 config = new COM2(context, store);
                    transient_ = new COm4(config);
                }
            }
        } else if (store != null && store.final_ != null && store.final_.containsKey(
                "dataCollectionDefaultEnabled")) {
            // Overwrite the global data collection state if specified.
            transient_.instanceof__8(store.final_.getBoolean("dataCollectionDefaultEnabled"));
        }
        return transient_;
    }

    /**
     * Second setup phase: builds four components, calls extends_() on super_ and for_, logs
     * startup and debug hints, then sets try_. boolean_() and float_() throw until this method
     * finishes.
     */
    final void instanceof__4(COM2 config) {

        instanceof__2().boolean_();

        aux.package_();

        COn deviceInfo = new COn(this);
        deviceInfo.public_();
        this.if_ = deviceInfo;

        Com8 eventStore = new Com8(this);
        eventStore.static_();
        this.double_ = eventStore;

        coM6 metadataStore = new coM6(this);
        metadataStore.static_();
        this.package_ = metadataStore;

        nul appCache = new nul(this);
        appCache.static_();
        this.synchronized_ = appCache;

        super_.extends_();
        for_.extends_();

        this.int_ = new lPt6(this);

        // Log the app version and instructions for debugging.
        eventStore.int_();
        this_().protected_().instanceof__3("App measurement is starting up, version",
                final_.interface_());
        this_().protected_().instanceof__2("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

        String debugAppName = eventStore.long_();

        // Debug-mode hints are logged only when new__2 is empty. Which hint appears depends on
        // public_().break__5 applied to the Com8 long_() value.
        if (TextUtils.isEmpty(this.new__2)) {
            if (public_().break__5(debugAppName)) {
                this_()
                        .protected_()
                        .instanceof__2("Faster debug mode event logging enabled. To disable, run:\n"
                                + "  adb shell setprop debug.firebase.analytics.app ."
                                + "none.");
            } else {
                final String value = String.valueOf(debugAppName);
                this_().protected_().instanceof__2(value.length() != 0
                        ? "To enable faster debug mode event logging run:\n" + "  adb shell"
                        + " setprop debug.firebase.analytics.app ".concat(value)
                        : new String("To enable faster debug mode event logging run:\n"
                        + "  adb shell setprop debug.firebase.analytics.app "));
            }
        }

        this_().static_().instanceof__2("Debug-level message logging enabled");

        // Log if not all components are initialized.
        if (volatile_ != default_.get()) {
            // A mismatch only logs a warning; setup still completes and try_ is still set.
            this_().package_().instanceof__4(
                    "Not all components initialized", this.volatile_,
                    this.default_.get());
        }
        this.try_ = true;
    }

    @Override
    public final lPT6 new__2() {
        return this.goto_;
    }

    /**
     * Ensure the argument is not null. If it is, crash.
     */
    private static void instanceof__5(CoM8 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Ensure the component is not null AND that it is initialized. If either fail,
     * crash.
     */
    private static void new__3(COM5 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }

        // COM5 reports readiness through if_() while lPt7 uses super_(), so two near-identical
        // checks exist.
        if (!component.if_()) {
            throw new IllegalStateException("Component not initialized: "
                    + component.getClass());
        }
    }

    /**
     * Ensure the component is not null AND that it is initialized. If either fail,
     * crash.
     */
    private static void new__4(lPt7 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }

        if (!component.super_()) {
            throw new IllegalStateException("Component not initialized: "
                    + component.getClass());
        }
    }

    /**
     * Guards the calls that need instanceof__4 to have completed.
     */
    private final void transient_() {
        if (!this.try_) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public final lpt5 public_() {
        instanceof__5(super_);
        return this.super_;
    }

    public final nul abstract_() {
        new__3(synchronized_);
        return synchronized_;
    }

    public final lPt6 double_() {
        return int_;
    }

    @Override
    public final lpT6 instanceof__2() {
        new__4(implements_);
        return this.implements_;
    }

    public final COM6 extends_() {
        new__3(strictfp_);
        return this.strictfp_;
    }

    public final COn catch_() {
        new__4(if_);
        return if_;
    }

    public final cOm4 implements_() {
        new__3(import_);
        return this.import_;
    }

    @Override
    public final Context getContext() {
        return this.instanceof__2;
    }

    @Override
    public final com.google.android.gms.common.util.LpT3 break__2() {
        return this.extends_;
    }

    public final aux synchronized_() {
        return this.final_;
    }

    /**
     * Unchecked counterpart of instanceof__2(), usable before the lpT6 reports initialized.
     */
    final lpT6 int_() {
        return this.implements_;
    }

    public final NUL import_() {
        instanceof__5(interface_);
        return this.interface_;
    }

    public final cOm8 package_() {
        instanceof__5(for_);
        return this.for_;
    }

    @Override
    public final com1 this_() {
        new__4(const_);
        return this.const_;
    }

    /**
     * Non-throwing form of this_(): it yields null when the log component is missing or not
     * initialized, so callers must null-check the result.
     */
    public final com1 if_() {
        return (this.const_ == null || !this.const_.super_()) ? null : this.const_;
    }

    public final Lpt7 super_() {
        new__3(catch_);
        return this.catch_;
    }

    public final Com8 strictfp_() {
        new__3(double_);
        return this.double_;
    }

    public final AppMeasurement try_() {
        return this.abstract_;
    }

    public final coM6 interface_() {
        new__3(package_);
        return this.package_;
    }

    /**
     * Counts toward the completeness check in instanceof__4; the argument is ignored, as in
     * instanceof__7.
     */
    final void instanceof__6(COM5 component) {
        this.volatile_++;
    }

    final void instanceof__7(lPt7 component) {
        this.volatile_++;
    }

    final void default_() {
        this.default_.incrementAndGet();
    }

    public final Prn const_() {
        final Prn permissions = this.public_;
        if (permissions == null) {
            throw new IllegalStateException("Component not created");
        }
        return permissions;
    }

    public final boolean void_() {
        return this.boolean_;
    }

    // Returns whether data collection is enabled.
    public final boolean boolean_() {
        instanceof__2().boolean_();
        transient_();

        // First branch, taken when final_.instanceof__6(Lpt9.r) holds. The first decisive source
        // wins: final_.extends_(), measurementDeactivated, the persisted value, final_.catch_(),
        // measurementEnabled, then false when lPT5.new__2() is true, then while_ if the Lpt9.o
        // check passes, else true. Example: nothing persisted, catch_() null, measurementEnabled
        // true gives true.
        if (final_.instanceof__6(Lpt9.r)) {
            if (final_.extends_()) {
                return false;
            }

            final Boolean deactivated = this.void_;
            if (deactivated != null && deactivated) {
                return false;
            }

            final Boolean stored = package_().int_();
            if (stored != null) {
                return stored;
            }

            final Boolean enable = final_.catch_();
            if (enable != null) {
                return enable;
            }

            final Boolean policyValue = this.long_;
            if (policyValue != null) {
                return policyValue;
            }

            if (com.google.android.gms.common.api.internal.lPT5.new__2()) {
                return false;
            }

            if (final_.instanceof__6(Lpt9.o) && this.while_ != null) {
                return this.while_;
            }
            return true;
        }

        // Other branch. The lPT5.new__2() default applies only when final_.catch_() is null, and
        // while_ can only change a true default to false. The result goes through
        // package_().break__4 instead of being returned directly.
        if (final_.extends_()) {
            return false;
        }

        Boolean enabled = final_.catch_();
        if (enabled == null) {
            enabled = !com.google.android.gms.common.api.internal.lPT5.new__2();
            if (enabled && this.while_ != null && Lpt9.o.instanceof__7().booleanValue()) {
                enabled = this.while_;
            }
        }

        return package_().break__4(enabled);
    }

    /**
     * True when the first config string is empty, the same test that gates the debug hints in
     * instanceof__4.
     */
    public final boolean protected_() {
        return TextUtils.isEmpty(this.new__2);
    }

    /**
     * Writes the volatile default read by boolean_(). The static getter calls this for later calls
     * that carry dataCollectionDefaultEnabled.
     */
    final void instanceof__8(boolean enable) {
        this.while_ = enable;
    }

    /**
     * Startup pass: records first-seen times, then either logs why uploading is off or syncs the
     * stored values with the current ones. State is reset when lpt5.instanceof__12 reports a
     * change.
     */
    protected final void goto_() {

        instanceof__2().boolean_();

        // Set once: only a zero stored value is replaced with the current clock reading.
        if (package_().boolean_.instanceof__2() == 0L) {
            package_().boolean_.instanceof__3(extends_.instanceof__2());
        }

        // Store the first open time if it doesn't exist.
        if (Long.valueOf(package_().implements_.instanceof__2()).longValue() == 0L) {
            this_().while_().instanceof__3("Persisting first open",
                    this.float_);
            // Stores float_, the construction time, not the current time.
            package_().implements_.instanceof__3(this.float_);
        }

        // When uploading is off but collection is on, each missing requirement is logged before
        // returning. With collection off, the method simply ends.
        if (!float_()) {
            // Log why uploading is not possible.
            if (boolean_()) {

                if (!public_().this__3("android.permission.INTERNET")) {
                    this_().package_().instanceof__2(
                            "App is missing INTERNET permission");
                }
                if (!public_().this__3("android.permission.ACCESS_NETWORK_STATE")) {
                    this_().package_().instanceof__2(
                            "App is missing ACCESS_NETWORK_STATE permission");
                }

                // Receiver and service problems are logged only when neither the package helper
                // nor final_.public_() already satisfies the OR used in float_().
                if (!PackageHelperHolder.getHelper(this.instanceof__2).isAvailable()
                        && !final_.public_()) {
                    if (!Lpt5.instanceof__2(this.instanceof__2)) {
                        this_().package_().instanceof__2(
                                "AppMeasurementReceiver not registered/enabled");
                    }
                    if (!lpt5.instanceof__8(this.instanceof__2, false)) {
                        this_().package_().instanceof__2(
                                "AppMeasurementService not registered/enabled");
                    }
                }

                this_().package_().instanceof__2(
                        "Uploading is not possible. App measurement disabled");
                return;
            }
        } else {

            if (!TextUtils.isEmpty(strictfp_().while_())
                    || !TextUtils.isEmpty(strictfp_().void_())) {

                // The result is unused; the call throws if the lpt5 component is missing.
                public_();
                if (lpt5.instanceof__12(strictfp_().while_(),
                        package_().package_(), strictfp_().void_(),
                        package_().synchronized_())) {
                    this_().protected_().instanceof__2(
                            "Rechecking which service to use due to a GMP App Id change");

                    // The GMP App Id changed: reset the stored state.
                    package_().double_();
                    interface_().while_();
                    this.synchronized_.while_();
                    this.synchronized_.void_();
                    // After the reset, the first open time is stored again as float_ and the
                    // abstract_ entry is cleared.
                    package_().implements_.instanceof__3(this.float_);
                    package_().abstract_.instanceof__3(null);
                }

                // The current values are stored after the comparison above, so the next run
                // compares against them.
                package_().break__3(strictfp_().while_());
                package_().this__2(strictfp_().void_());
                if (final_.import__2(strictfp_().long_())) {
                    this.strictfp_.instanceof__3(this.float_);
                }
            }

            implements_().instanceof__9(package_().abstract_.instanceof__2());

            if (!TextUtils.isEmpty(strictfp_().while_())
                    || !TextUtils.isEmpty(strictfp_().void_())) {

                final boolean enabled = boolean_();

                // The persisted setting receives the inverse of enabled only when
                // package_().static_() is false and final_.extends_() does not hold.
                if (!package_().static_() && !final_.extends_()) {
                    package_().this__3(!enabled);
                }
                // implements_() here is the cOm4 getter, not the lpT6 field.
                if (!final_.const__2(strictfp_().long_())
                        || enabled) {
                    implements_().default_();
                }

                abstract_().instanceof__12(new AtomicReference<>());
            }
        }
    }

    /**
     * Cached upload check. It is recomputed when it has never run, when static_ is 0, or when the
     * cached result is false and more than 1000 units of extends_.new__2() have passed. A cached
     * true is reused without a recheck. Example: false cached at 5000 is reused at 5800 and
     * recomputed at 6200.
     */
    protected final boolean float_() {

        this.transient_();
        this.instanceof__2().boolean_();
        if (this.protected_ == null
                || this.static_ == 0
                || (this.protected_ != null && !this.protected_
                && Math.abs(
                this.extends_.new__2() - this.static_) > 1000)) {

            // The timestamp is taken before the check runs.
            this.static_ = this.extends_.new__2();

            // Both permissions are required, plus one of: the package helper, final_.public_(), or
            // both the receiver and the service checks.
            final boolean available = this.public_()
                    .this__3("android.permission.INTERNET")
                    && this.public_().this__3(
                    "android.permission.ACCESS_NETWORK_STATE")
                    && (PackageHelperHolder.getHelper(this.instanceof__2).isAvailable()
                    || (this.final_.public_()
                    || (Lpt5.instanceof__2(this.instanceof__2) && lpt5
                    .instanceof__8(this.instanceof__2, false))));
            this.protected_ = available;

            if (this.protected_.booleanValue()) {
                // A true result turns false only when public_().break__6 returns false for
                // strictfp_()'s while_() and void_() values and void_() is empty; otherwise it
                // stays true.
                this.protected_ =
                        !public_().break__6(strictfp_().while_(),
                                strictfp_().void_()) && TextUtils.isEmpty(
                                strictfp_().void_()) ? false : true;
            }
        }

        return this.protected_;
    }

    public final String static_() {
        return this.new__2;
    }

    public final String while_() {
        return this.break__2;
    }

    public final String long_() {
        return this.this_;
    }

    /**
     * Returns the stored first open time, or the start time if none is stored or it is later.
     */
    final long volatile_() {

        final Long firstOpen = this.package_().implements_.instanceof__2();

        // Example: stored 1000 with start 5000 gives 1000; stored 0 gives 5000.
        if (firstOpen.longValue() == 0L) {
            return this.float_;
        }
        return Math.min(this.float_, firstOpen.longValue());
    }

    /**
     * Always throws IllegalStateException; CoM1.super_() calls it.
     */
    final void final_() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Empty body, so CoM8.goto_() and CoM1.goto_(), which forward here, also do nothing.
     */
    final void for_() {
    }
}
