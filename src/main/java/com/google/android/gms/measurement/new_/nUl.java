/*
 * Holds an immutable parcelable record of a name, an LpT3 params value, an origin string and a
 * long. It writes them to a Parcel as numbered fields and renders them as text without the long.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.coM6;
import com.google.android.gms.common.internal.safeparcel.Prn;
import com.google.android.gms.common.internal.safeparcel.lPT5;

public final class nUl extends Prn {
  public static final Parcelable.Creator<nUl> CREATOR = new COM7();
  public final String name;
  public final LpT3 params;
  public final String origin;
  public final long boolean_;

  /**
   * Copies name, params and origin from source and takes only the long from value; source is
   * passed to coM6.instanceof__3 before its fields are read.
   */
  nUl(nUl source, long value) {
    coM6.instanceof__3(source);
    this.name = source.name;
    this.params = source.params;
    this.origin = source.origin;
    this.boolean_ = value;
  }

  public nUl(String name, LpT3 params, String origin, long value) {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.boolean_ = value;
  }

  @Override
  public final String toString() {
    String origin = this.origin;
    String name = this.name;
    String params = String.valueOf(this.params);
    // 21 is the length of "origin=" (7), ",name=" (6) and ",params=" (8) combined; this total only
    // sizes the builder.
    int length = String.valueOf(origin).length() + 21 + String.valueOf(name).length() + String.valueOf(params).length();
    return new StringBuilder(length).append("origin=").append(origin).append(",name=").append(name).append(",params=")
        .append(params).toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids 2 to 5 are written between the header call and the closing call, which receives
    // the header value; boolean_ goes out as id 5.
    int header = lPT5.instanceof__2(parcel);
    lPT5.instanceof__13(parcel, 2, this.name, false);
    lPT5.instanceof__9(parcel, 3, this.params, flags, false);
    lPT5.instanceof__13(parcel, 4, this.origin, false);
    lPT5.instanceof__6(parcel, 5, this.boolean_);
    lPT5.instanceof__3(parcel, header);
  }
}
