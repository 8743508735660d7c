/*
 * Each accessor forwards to the COm4 given at construction, so subclasses inherit its checks. Most
 * accessors throw IllegalStateException when the target is missing or not initialized.
 * abstract_(), new__2(), getContext() and break__2() return plain fields.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;

/**
 * Base for components that delegate to their owning instance.
 */
class CoM8 implements LPT8 {

    // The instance that owns this component.
    final protected COm4 instanceof__2;

    CoM8(COm4 appMeasurement) {
        com.google.android.gms.common.internal.coM6.instanceof__3(appMeasurement);
        this.instanceof__2 = appMeasurement;
    }

    public COn for_() {
        return instanceof__2.catch_();
    }

    public aux abstract_() {
        return instanceof__2.synchronized_();
    }

    @Override
    public lPT6 new__2() {
        return instanceof__2.new__2();
    }

    /**
     * Forwards to COm4.for_(), whose body is empty, so this does nothing.
     */
    public void goto_() {
        instanceof__2.for_();
    }

    public void boolean_() {
        instanceof__2.instanceof__2().boolean_();
    }

    public lpt5 implements_() {
        return instanceof__2.public_();
    }

    public NUL const_() {
        return instanceof__2.import_();
    }

    public cOm8 strictfp_() {
        return instanceof__2.package_();
    }

    @Override
    public com1 this_() {
        return instanceof__2.this_();
    }

    @Override
    public Context getContext() {
        return instanceof__2.getContext();
    }

    @Override
    public lpT6 instanceof__2() {
        return instanceof__2.instanceof__2();
    }

    /**
     * Calls final_() on the lpT6 component, not the always-throwing COm4.final_().
     */
    public void final_() {
        instanceof__2.instanceof__2().final_();
    }

    @Override
    public com.google.android.gms.common.util.LpT3 break__2() {
        return instanceof__2.break__2();
    }
}
