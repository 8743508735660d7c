/*
 * Component base that hands component.public_() to CoM8 as its owner while keeping the CoM7
 * itself, whose strictfp_(), implements_() and const_() it exposes.
 */
package com.google.android.gms.measurement.new_;

class COm6 extends CoM8 implements LPT8 {

  protected final CoM7 new__2;

  COm6(CoM7 component) {
    super(component.public_());
    com.google.android.gms.common.internal.coM6.instanceof__3(component);
    this.new__2 = component;
  }

  public nuL extends_() {
    return new__2.strictfp_();
  }

  public cOM6 interface_() {
    return new__2.implements_();
  }

  public cOm7 super_() {
    return new__2.const_();
  }
}
