/*
 * Component whose getters forward to the owning COm4's checked accessors, so each throws
 * IllegalStateException when the target is missing or not ready. boolean_() and goto_() repeat
 * CoM8's forwarding.
 */
package com.google.android.gms.measurement.new_;

class CoM1 extends CoM8 implements LPT8 {

  CoM1(COm4 appMeasurement) {
    super(appMeasurement);
    com.google.android.gms.common.internal.coM6.instanceof__3(appMeasurement);
  }

  @Override
  public void boolean_() {
    instanceof__2.instanceof__2().boolean_();
  }

  public Com8 catch_() {
    return instanceof__2.strictfp_();
  }

  public cOm4 extends_() {
    return instanceof__2.implements_();
  }

  @Override
  public void goto_() {
    instanceof__2.for_();
  }

  public COM6 synchronized_() {
    return instanceof__2.extends_();
  }

  public void super_() {
    instanceof__2.final_();
    // Never reached, because COm4.final_() always throws IllegalStateException first.
    throw null;
  }

  public nul import_() {
    return instanceof__2.abstract_();
  }

  public Prn interface_() {
    return instanceof__2.const_();
  }

  public coM6 package_() {
    return instanceof__2.interface_();
  }

  public Lpt7 public_() {
    return instanceof__2.super_();
  }
}
