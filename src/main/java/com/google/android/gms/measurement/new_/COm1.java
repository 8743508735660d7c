/*
 * Keeps a mutable set of per-app timestamps, counters, strings and flags for the app id fixed at
 * construction, plus one flag recording whether any setter changed a value since final_() last
 * cleared it. Every accessor, and the constructor, first calls boolean_() on the COm4 instance's
 * instanceof__2() result, so all reads and writes pass through that same check. Setters compare
 * the old and new value and OR the result into while_, so writing an equal value later never
 * clears a change recorded earlier. package_() and while_() derive their writes from stored state
 * instead of taking the new value as an argument.
 */
package com.google.android.gms.measurement.new_;

import android.text.TextUtils;

/**
 * Holds per-app values and tracks whether any of them changed since it was last marked clean.
 */
final class COm1 {

    private final COm4 instanceof__2; // Associated measurement instance
    private final String new__2; // App id the values belong to
    /**
     * Written by for__2 and read by extends_(); like every long field here it is 0 until first
     * set.
     */
    private long interface_;

    COm1(final COm4 appMeasurement, final String appId) {
        com.google.android.gms.common.internal.coM6.instanceof__3(appMeasurement);
        com.google.android.gms.common.internal.coM6.new__2(appId);
        this.instanceof__2 = appMeasurement;
        this.new__2 = appId;
        // The constructor makes the same call every getter and setter makes, so construction goes
        // through the same check as later access.
        this.instanceof__2.instanceof__2().boolean_();
    }

    private long catch_;
    public final long long_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.catch_;
    }

    private long const_;
    public final void boolean__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        // The flag can only be raised here, never lowered: with const_ at 5, boolean__2(7) sets
        // it, and a second boolean__2(7) leaves it as it already was.
        this.while_ = this.while_ || this.const_ != timestamp;
        this.const_ = timestamp;
    }

    private String abstract_;
    /**
     * This getter returns boolean_, the value written by boolean__3; abstract_ is read through
     * super_() instead.
     */
    public final String const_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.boolean_;
    }

    private long double_;
    public final void interface__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.double_ != timestamp;
        this.double_ = timestamp;
    }

    private String boolean_;
    public final void boolean__3(final String appInstanceId) {
        this.instanceof__2.instanceof__2().boolean_();
        // Strings are compared through lpt5.boolean__3 rather than by reference, so whether a
        // write counts as a change depends on that helper's result for the old and new strings.
        this.while_ = this.while_ || !lpt5.boolean__3(this.boolean_, appInstanceId);
        this.boolean_ = appInstanceId;
    }

    private String this_;
    public final String break__2() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.this_;
    }

    private long for_;
    public final void this_(final long sessionStartTime) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.for_ != sessionStartTime;
        this.for_ = sessionStartTime;
    }

    // An empty value is stored as null.
    public final void break__4(final String deviceKey) {
        this.instanceof__2.instanceof__2().boolean_();
        // this_ never holds an empty string, and an empty argument reaches the comparison as null,
        // so clearing with "" and clearing with null are treated alike.
        this.while_ = this.while_ || !lpt5.boolean__3(this.this_, TextUtils.isEmpty(deviceKey) ? null : deviceKey);
        this.this_ = TextUtils.isEmpty(deviceKey) ? null : deviceKey;
    }

    private boolean import_;
    // Like the other setters, this accumulates the changed flag.
    public final void new__5(final boolean debugEnabled) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.import_ != debugEnabled;
        this.import_ = debugEnabled;
    }

    private long if_;
    public final long if_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.if_;
    }

    public final void super__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        // Writes if_, which is read back through if_().
        this.while_ = this.while_ || this.if_ != timestamp;
        this.if_ = timestamp;
    }

    private long final_;
    public final long catch_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.final_;
    }

    public final void const__2(final long bundleIndex) {
        com.google.android.gms.common.internal.coM6.instanceof__9(bundleIndex >= 0); // must not be negative
        this.instanceof__2.instanceof__2().boolean_();
        // Uses the non-short-circuit | where the other setters use ||; for two plain booleans the
        // result is the same, the comparison is just always evaluated.
        this.while_ = this.while_ | (this.final_ != bundleIndex);
        this.final_ = bundleIndex;
    }

    private long int_;
    public final long int_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.int_;
    }

    public final long extends_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns interface_, which only for__2 writes.
        return this.interface_;
    }

    private long long_;
    public final void implements__2(final long lastDataCollect) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.long_ != lastDataCollect;
        this.long_ = lastDataCollect;
    }

    /**
     * Marks the values as unchanged.
     */
    public final void final_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Only the flag is reset; every stored value stays, so the next setter that writes a
        // different value raises it again.
        this.while_ = false;
    }

    private long protected_;
    public final void instanceof__3(final long appRunTime) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.protected_ != appRunTime;
        this.protected_ = appRunTime;
    }

    private String static_;
    public final void for__3(final String instanceTag) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.static_, instanceTag);
        this.static_ = instanceTag;
    }

    private String break__2;
    public final String instanceof__2() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.break__2;
    }

    public final void extends__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        // Writes int_, read back through int_().
        this.while_ = this.while_ || this.int_ != timestamp;
        this.int_ = timestamp;
    }

    public final void for__2(final long startEventTime) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.interface_ != startEventTime;
        this.interface_ = startEventTime;
    }

    private long strictfp_;
    public final void goto__2(final long eventCount) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.strictfp_ != eventCount;
        this.strictfp_ = eventCount;
    }

    public final void break__3(final long firstSeenTime) {
        this.instanceof__2.instanceof__2().boolean_();
        // Writes catch_, which long_() returns.
        this.while_ = this.while_ || this.catch_ != firstSeenTime;
        this.catch_ = firstSeenTime;
    }

    private boolean extends_;
    public final void instanceof__5(final boolean gaaAllowed) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.extends_ != gaaAllowed;
        this.extends_ = gaaAllowed;
    }

    public final void new__4(final String firebaseInstanceId) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.break__2, firebaseInstanceId);
        this.break__2 = firebaseInstanceId;
    }

    private boolean public_;
    public final boolean volatile_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.public_;
    }

    // Like the other setters, this accumulates the changed flag.
    public final void break__5(final boolean measurementEnabled) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.public_ != measurementEnabled;
        this.public_ = measurementEnabled;
    }

    private long super_;
    public final void final__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.super_ != timestamp;
        this.super_ = timestamp;
    }

    private boolean while_; // set when any value changed since the last final_()
    /**
     * Each field below pairs with a setter and getter elsewhere: synchronized_ with abstract__2
     * and synchronized_(), try_ with new__3 and protected_(), package_ with this__2 and for_(),
     * implements_ with instanceof__4 and boolean_(), void_ with strictfp__2 and public_().
     */
    private long synchronized_;
    private long try_;
    private String package_;
    private String implements_;
    private long void_;

    public final long synchronized_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.synchronized_;
    }

    /**
     * Increments the bundle index; past Integer.MAX_VALUE it logs a warning and wraps to 0.
     */
    public final void package_() {
        this.instanceof__2.instanceof__2().boolean_();
        // The increment is done in long and compared against Integer.MAX_VALUE, keeping the index
        // within int range: final_ 2147483647 gives next 2147483648, which is logged and becomes
        // 0, while 41 simply becomes 42.
        long next = this.final_ + 1;
        if (next > Integer.MAX_VALUE) {
            this.instanceof__2.this_().double_().instanceof__3("Bundle index overflow. appId", com1.instanceof__3(this.new__2));
            next = 0;
        }
        // Unlike the setters, the flag is raised without comparing old and new values, since the
        // index has just been moved by one or wrapped to 0.
        this.while_ = true;
        this.final_ = next;
    }

    public final long strictfp_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns const_, written by boolean__2; the field named strictfp_ is read through
        // abstract_() instead.
        return this.const_;
    }

    private String goto_;
    public final String new__2() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.goto_;
    }

    public final void goto__3(final String userId) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.goto_, userId);
        this.goto_ = userId;
    }

    public final long protected_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.try_;
    }

    public final void new__3(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.try_ != timestamp;
        this.try_ = timestamp;
    }

    public final String super_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns abstract_, written by final__3.
        return this.abstract_;
    }

    public final void final__3(final String appVersion) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.abstract_, appVersion);
        this.abstract_ = appVersion;
    }

    public final boolean this__3() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns extends_, written by instanceof__5.
        return this.extends_;
    }

    public final boolean void_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns import_, written by new__5.
        return this.import_;
    }

    public final long import_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns long_, written by implements__2.
        return this.long_;
    }

    public final long abstract_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.strictfp_;
    }

    public final String for_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.package_;
    }

    // An empty value is stored as null.
    public final void this__2(final String packageName) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.package_, TextUtils.isEmpty(packageName) ? null : packageName);
        this.package_ = TextUtils.isEmpty(packageName) ? null : packageName;
    }

    public final long implements_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns for_, written by this_(long).
        return this.for_;
    }

    public final long double_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.double_;
    }

    public final long public_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.void_;
    }

    public final void strictfp__2(final long timestamp) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.void_ != timestamp;
        this.void_ = timestamp;
    }

    public final String static_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.static_;
    }

    /**
     * Returns the stored value and resets it to null.
     */
    public final String while_() {
        this.instanceof__2.instanceof__2().boolean_();
        final String instanceTag = this.static_;
        // Clearing goes through the setter instead of assigning static_ directly, so the change
        // flag is updated the same way as for any other write of null; a second call returns the
        // null left behind by the first.
        this.for__3(null);
        return instanceTag;
    }

    public final long try_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns protected_, written by instanceof__3.
        return this.protected_;
    }

    public final void abstract__2(final long configVersion) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || this.synchronized_ != configVersion;
        this.synchronized_ = configVersion;
    }

    public final String boolean_() {
        this.instanceof__2.instanceof__2().boolean_();
        return this.implements_;
    }

    public final void instanceof__4(final String gmpAppId) {
        this.instanceof__2.instanceof__2().boolean_();
        this.while_ = this.while_ || !lpt5.boolean__3(this.implements_, gmpAppId);
        this.implements_ = gmpAppId;
    }

    /**
     * Returns the app id passed to the constructor.
     * @return app id
     */
    public final String goto_() {
        this.instanceof__2.instanceof__2().boolean_();
        // new__2 is final, so this always returns the constructor's appId.
        return this.new__2;
    }

    public final long interface_() {
        this.instanceof__2.instanceof__2().boolean_();
        // Returns super_, written by final__2.
        return this.super_;
    }

}
