/*
 * Holds an immutable record of two required strings, four primitive longs, three nullable Longs
 * and a flag. Each instanceof__ method returns a fresh copy with some fields replaced, so the
 * original instance is left unchanged.
 */
package com.google.android.gms.measurement.new_;

final class coM1
{
  final Boolean implements_;
  final long break__2;
  final Long final_;
  final long boolean_;
  final String instanceof__2;
  final String new__2;
  final long goto_;
  final Long for_;
  final long this_;
  final Long const_;
  
  coM1(String firstKey, String secondKey, long firstLong, long secondLong, long thirdLong, long fourthLong, Long firstBoxed, Long secondBoxed, Long thirdBoxed, Boolean flag)
  {
    com.google.android.gms.common.internal.coM6.new__2(firstKey);
    com.google.android.gms.common.internal.coM6.new__2(secondKey);
    // Only the first, second and fourth longs go through these checks; thirdLong is stored without
    // one.
    com.google.android.gms.common.internal.coM6.instanceof__9(firstLong>=0);
    com.google.android.gms.common.internal.coM6.instanceof__9(secondLong>=0);
    com.google.android.gms.common.internal.coM6.instanceof__9(fourthLong>=0);
    instanceof__2 = firstKey;
    new__2 = secondKey;
    break__2 = firstLong;
    this_ = secondLong;
    boolean_ = thirdLong;
    goto_ = fourthLong;
    final_ = firstBoxed;
    for_ = secondBoxed;
    const_ = thirdBoxed;
    implements_ = flag;
  }
  
  final coM1 instanceof__2(long value)
  {
    // Every field except boolean_ is carried over unchanged.
    return new coM1(instanceof__2, new__2, break__2, this_, value, goto_, final_, for_, const_, implements_);
  }
  
  final coM1 instanceof__3(long first, long second)
  {
    // goto_ becomes first and final_ becomes second boxed; for example (5, 9) gives goto_ 5 and
    // final_ 9L.
    return new coM1(instanceof__2, new__2, break__2, this_, boolean_, first, Long.valueOf(second), for_, const_, implements_);
  }
  
  final coM1 instanceof__4(Long firstValue, Long secondValue, Boolean flag)
  {
    // A false flag is stored as null.
    Boolean normalizedFlag = flag;
    if (flag != null)
    {
      normalizedFlag = flag;
      if (!flag.booleanValue()) {
        normalizedFlag = null;
      }
    }
    // A copy made here therefore holds TRUE or null in implements_, never FALSE.
    return new coM1(instanceof__2, new__2, break__2, this_, boolean_, goto_, final_, firstValue, secondValue, normalizedFlag);
  }
}
