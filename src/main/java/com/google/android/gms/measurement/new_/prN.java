/*
 * Runs as a task that calls catch_ on the owner's new__2, then passes the stored record and text
 * unchanged to instanceof__22.
 */
package com.google.android.gms.measurement.new_;

final class prN implements Runnable {
  private final pRn this_;
  private final nUl new__2;
  private final String break__2;

  prN(pRn owner, nUl record, String text) {
    this.this_ = owner;
    this.new__2 = record;
    this.break__2 = text;
  }

  @Override
  public final void run() {
    this.this_.new__2.catch_();
    this.this_.new__2.instanceof__22(this.new__2, this.break__2);
  }
}
