/*
 * Holds one record of optional numbers, strings, booleans, nested messages and an int list, and
 * converts it to and from the protocol buffer wire format. A boxed field is null when unset:
 * sizing and writing leave it out, and equals and hashCode treat it as a distinct value. mergeFrom
 * reads tags from an InputReader until tag 0 or an unknown tag the superclass declines. Scalars
 * are overwritten, arrays are appended to and charPoint is merged. writeTo emits the set fields in
 * field-number order, and computeSerializedSize must count exactly those bytes, so a change to one
 * field's encoding needs matching changes in sizing, writing and parsing.
 */
package app.ipc.protocol;

import java.io.IOException;

public final class ProtoRecord extends ExtendableMessage<ProtoRecord> {
    
    /**
     * Zero-length array returned by emptyArray. It is volatile so that a thread seeing it non-null
     * also sees a fully built array under the double-checked lock below.
     */
    private static volatile ProtoRecord[] EMPTY_ARRAY;
    
    /**
     * Creates the zero-length array lazily and returns that same instance on every later call. The
     * outer null check avoids taking ProtoUtil.LOCK once the array exists. The inner check, made
     * under the lock, stops two racing threads from each installing their own array.
     */
    public static ProtoRecord[] emptyArray() {
        if (EMPTY_ARRAY == null) {
            synchronized (ProtoUtil.LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new ProtoRecord[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }
    
    /**
     * Field 1, int32, wire tag 8 (1 << 3 | 0, varint). When null it is left out of the encoded
     * bytes and the size, and it equals only another null.
     */
    public Integer revision = null;
    
    
    
    
    /**
     * Field 2, repeated message, tag 18 (2 << 3 | 2, length-delimited). It starts as
     * Point.emptyArray() rather than null. Parsing appends to it rather than replacing it, and
     * null elements are skipped when sizing and writing.
     */
    public Point[] points = Point.emptyArray();
    
    
    
    
    /**
     * Field 3, repeated message, tag 26; parsed, sized and written the same way as points.
     */
    public Omen[] entries = Omen.emptyArray();
    
    
    
    
    
    /**
     * Field 4, int64, tag 32.
     */
    public Long startTime = null;
    
    
    
    /**
     * Field 5, int64, tag 40.
     */
    public Long endTime = null;
    
    
    
    /**
     * Field 6, int64, tag 48.
     */
    public Long interval = null;
    
    
    
    /**
     * Field 26, tag 208 (26 << 3 | 0), although it is declared among fields 4 to 7. Sizing handles
     * it after interval and writing after loopText. That is harmless for the size, which is a
     * plain sum, and the written stream keeps field-number order.
     */
    public Long tickCount = null;
    
    
    
    /**
     * Field 7, int64, tag 56.
     */
    public Long bucketSize = null;
    
    
    
    
    /**
     * Field 8, string, tag 66 (8 << 3 | 2).
     */
    public String alphaLabel = null;
    
    
    
    public String betaLabel = null;
    
    
    
    public String gammaLabel = null;
    
    public String deltaLabel = null;
    
    
    
    /**
     * Field 12, int32, tag 96.
     */
    public Integer priority = null;
    
    
    
    public String fallbackLabel = null;
    
    
    
    public String sourceLabel = null;
    
    
    
    
    /**
     * Field 16, string, tag 130. This class has no case for field 15, so a field-15 tag goes to
     * parseUnknownField.
     */
    public String publicLabel = null;
    
    
    
    /**
     * Field 17, int64, tag 136.
     */
    public Long packageTag = null;
    
    
    
    public Long syncTime = null;
    
    
    
    
    /**
     * Field 19, string, tag 154.
     */
    public String condition = null;
    
    
    
    /**
     * Field 20, bool, tag 160. Its size is one value byte plus whatever computeBoolSize returns
     * for field 20.
     */
    public Boolean enabled = null;
    
    
    
    public String rawText = null;
    
    
    
    /**
     * Field 22, int64, tag 176.
     */
    public Long tryCount = null;
    
    
    
    /**
     * Field 23, int32, tag 184.
     */
    public Integer guardLevel = null;
    
    
    
    
    public String staticText = null;
    
    
    
    
    public String loopText = null;
    
    
    
    
    /**
     * Field 28, bool, tag 224. Field 27 has no case here.
     */
    public Boolean flagged = null;
    
    
    
    
    
    /**
     * Field 29, repeated message, tag 234 (29 << 3 | 2).
     */
    public Rune[] voids = Rune.emptyArray();
    
    
    
    
    
    /**
     * Field 30, string, tag 242.
     */
    public String volatileText = null;
    
    
    
    
    /**
     * Field 31, int32, tag 248.
     */
    public Integer defaultLevel = null;
    
    
    
    
    /**
     * Field 32, int32, tag 256. It is private, like transientLevel, throwsText and classTime, so
     * within this class only mergeFrom sets it. It still takes part in equals, hashCode, sizing
     * and writing.
     */
    private Integer floatLevel = null;
    
    
    
    /**
     * Field 33, int32, tag 264.
     */
    private Integer transientLevel = null;
    
    
    
    
    /**
     * Field 34, string, tag 274.
     */
    public String doText = null;
    
    
    
    
    /**
     * Field 35, int64, tag 280.
     */
    public Long nativeTime = null;
    
    
    
    public Long shortTime = null;
    
    
    
    
    public String privateText = null;
    
    
    
    /**
     * Field 38, string, tag 306.
     */
    private String throwsText = null;
    
    
    
    
    /**
     * Field 39, int32, tag 312. Field 40 has no case, so its tag falls to parseUnknownField.
     */
    public Integer finallyLevel = null;
    
    
    
    
    
    /**
     * Field 41, string, tag 330. Fields 42 and 43 likewise have no case.
     */
    public String throwText = null;
    
    
    
    
    
    /**
     * Field 44, tag 354. Unlike the other nested messages it is a PointMessage with a Builder,
     * sized through LiteOutputSizer and written with writeLiteMessage. A second occurrence during
     * parsing is merged into the first instead of replacing it.
     */
    public PointMessage charPoint = null;
    
    
    
    
    /**
     * Field 45, repeated int32. It is always written unpacked, with one tag per element, but
     * parsing accepts both the unpacked form (tag 360) and the packed form (tag 362).
     */
    public int[] returnCodes = ProtoArrays.EMPTY_INT_ARRAY;
    
    
    
    
    /**
     * Field 46, int64, tag 368.
     */
    private Long classTime = null;
    
    /**
     * Starts with no unknown fields and a cached size of -1, a value no real encoded size can
     * take.
     */
    public ProtoRecord() {
        unknownFields = null;
        cachedSize = -1;
    }
    
    /**
     * Two records are equal when they are the same object, or when both are ProtoRecord and every
     * field matches in turn. The walk returns false at the first mismatch. Boxed fields use
     * null-aware equals, and arrays go through ProtoUtil.
     */
    @Override
    public final boolean equals(Object o) {
        boolean eq = false;
        
        
        eq = o == this;
        // The identity shortcut makes a record equal to itself without walking any fields.
        if (eq) { return true; }
        
        
        
        
        
        
        
        
        
        
        
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        eq = (o instanceof ProtoRecord);
        if (!eq) { return false; }
        
        final ProtoRecord other = (ProtoRecord)o;
        
        
        
        
        eq = revision == null ? other.revision == null : revision.equals(other.revision);
        if (!eq) { return false; }
        
        
        
        
        
        
        // Arrays are compared with ProtoUtil.objectArraysEqual rather than ==, since each parse
        // installs a newly allocated array.
        eq = ProtoUtil.objectArraysEqual(points, other.points);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = ProtoUtil.objectArraysEqual(entries, other.entries);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        
        eq = startTime == null ? other.startTime == null : startTime.equals(other.startTime);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = endTime == null ? other.endTime == null : endTime.equals(other.endTime);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = interval == null ? other.interval == null : interval.equals(other.interval);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = tickCount == null ? other.tickCount == null : tickCount.equals(other.tickCount);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = bucketSize == null ? other.bucketSize == null : bucketSize.equals(other.bucketSize);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        
        eq = alphaLabel == null ? other.alphaLabel == null : alphaLabel.equals(other.alphaLabel);
        if (!eq) { return false; }
        
        
        
        
        eq = betaLabel == null ? other.betaLabel == null : betaLabel.equals(other.betaLabel);
        if (!eq) { return false; }
        
        
        
        
        eq = gammaLabel == null ? other.gammaLabel == null : gammaLabel.equals(other.gammaLabel);
        if (!eq) { return false; }
        
        
        
        eq = deltaLabel == null ? other.deltaLabel == null : deltaLabel.equals(other.deltaLabel);
        if (!eq) { return false; }
        
        
        
        
        eq = priority == null ? other.priority == null : priority.equals(other.priority);
        if (!eq) { return false; }
        
        
        
        
        eq = fallbackLabel == null ? other.fallbackLabel == null : fallbackLabel.equals(other.fallbackLabel);
        if (!eq) { return false; }
        
        
        
        
        eq = sourceLabel == null ? other.sourceLabel == null : sourceLabel.equals(other.sourceLabel);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = publicLabel == null ? other.publicLabel == null : publicLabel.equals(other.publicLabel);
        if (!eq) { return false; }
        
        
        
        
        eq = packageTag == null ? other.packageTag == null : packageTag.equals(other.packageTag);
        if (!eq) { return false; }
        
        
        
        
        eq = syncTime == null ? other.syncTime == null : syncTime.equals(other.syncTime);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = condition == null ? other.condition == null : condition.equals(other.condition);
        if (!eq) { return false; }
        
        
        
        
        eq = enabled == null ? other.enabled == null : enabled.equals(other.enabled);
        if (!eq) { return false; }
        
        
        
        
        eq = rawText == null ? other.rawText == null : rawText.equals(other.rawText);
        if (!eq) { return false; }
        
        
        
        
        eq = tryCount == null ? other.tryCount == null : tryCount.equals(other.tryCount);
        if (!eq) { return false; }
        
        
        
        
        eq = guardLevel == null ? other.guardLevel == null : guardLevel.equals(other.guardLevel);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = staticText == null ? other.staticText == null : staticText.equals(other.staticText);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = loopText == null ? other.loopText == null : loopText.equals(other.loopText);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = flagged == null ? other.flagged == null : flagged.equals(other.flagged);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        
        eq = ProtoUtil.objectArraysEqual(voids, other.voids);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        
        
        eq = volatileText == null ? other.volatileText == null : volatileText.equals(other.volatileText);
        if (!eq) { return false; }
        
        
        
        
        
        eq = defaultLevel == null ? other.defaultLevel == null : defaultLevel.equals(other.defaultLevel);
        if (!eq) { return false; }
        
        
        
        
        eq = floatLevel == null ? other.floatLevel == null : floatLevel.equals(other.floatLevel);
        if (!eq) { return false; }
        
        
        
        
        eq = transientLevel == null ? other.transientLevel == null : transientLevel.equals(other.transientLevel);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        eq = doText == null ? other.doText == null : doText.equals(other.doText);
        if (!eq) { return false; }
        
        
        
        
        eq = nativeTime == null ? other.nativeTime == null : nativeTime.equals(other.nativeTime);
        if (!eq) { return false; }
        
        
        
        
        eq = shortTime == null ? other.shortTime == null : shortTime.equals(other.shortTime);
        if (!eq) { return false; }
        
        
        
        
        eq = privateText == null ? other.privateText == null : privateText.equals(other.privateText);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = throwsText == null ? other.throwsText == null : throwsText.equals(other.throwsText);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        eq = finallyLevel == null ? other.finallyLevel == null : finallyLevel.equals(other.finallyLevel);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        
        eq = throwText == null ? other.throwText == null : throwText.equals(other.throwText);
        if (!eq) { return false; }
        
        
        
        
        
        
        eq = charPoint == null ? other.charPoint == null : charPoint.equals(other.charPoint);
        if (!eq) { return false; }
        
        
        
        
        
        
        // returnCodes is an int[], so it needs the int variant of the array comparison.
        eq = ProtoUtil.intArraysEqual(returnCodes, other.returnCodes);
        if (!eq) { return false; }
        
        
        
        
        
        
        
        eq = classTime == null ? other.classTime == null : classTime.equals(other.classTime);
        if (!eq) { return false; }
        
        
        
        
        
        // Null and empty unknownFields count as the same. If this record has none, the other must
        // have none or an empty set; if it has some, they must equal the other's.
        eq = unknownFields != null && !unknownFields.isEmpty()
                 ? unknownFields.equals(other.unknownFields)
                 : other.unknownFields == null || other.unknownFields.isEmpty();
        return eq;
    }
    
    /**
     * Mixes in the same fields, in the same order as equals, so records that are equal hash alike.
     * It starts at 17 and multiplies by 31 before each addition, and a null field adds 0.
     */
    @Override
    public final int hashCode() {
        int result = 17;
        // Folding in the class name makes the seed differ from other message types that hash the
        // same field values.
        result = (31 * result) + ProtoRecord.class.getName().hashCode();
        
        
        
        
        
        
        
        
        
        
        
        
        
        result = (31 * result) + (revision == null ? 0 : revision.hashCode());
        
        
        
        
        
        
        
        result = (31 * result) + ProtoUtil.hashObjectArray(points);
        
        
        
        
        
        
        
        result = (31 * result) + ProtoUtil.hashObjectArray(entries);
        
        
        
        
        
        
        
        
        
        result = (31 * result) + (startTime == null ? 0 : startTime.hashCode());
        
        
        
        
        result = (31 * result) + (endTime == null ? 0 : endTime.hashCode());
        
        
        
        
        result = (31 * result) + (interval == null ? 0 : interval.hashCode());
        
        
        
        
        result = (31 * result) + (tickCount == null ? 0 : tickCount.hashCode());
        
        
        
        
        result = (31 * result) + (bucketSize == null ? 0 : bucketSize.hashCode());
        
        
        
        
        
        
        
        
        result = (31 * result) + (alphaLabel == null ? 0 : alphaLabel.hashCode());
        
        
        
        
        result = (31 * result) + (betaLabel == null ? 0 : betaLabel.hashCode());
        
        
        
        
        result = (31 * result) + (gammaLabel == null ? 0 : gammaLabel.hashCode());
        
        
        
        result = (31 * result) + (deltaLabel == null ? 0 : deltaLabel.hashCode());
        
        
        
        
        result = (31 * result) + (priority == null ? 0 : priority.hashCode());
        
        
        
        
        result = (31 * result) + (fallbackLabel == null ? 0 : fallbackLabel.hashCode());
        
        
        
        
        result = (31 * result) + (sourceLabel == null ? 0 : sourceLabel.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (publicLabel == null ? 0 : publicLabel.hashCode());
        
        
        
        
        result = (31 * result) + (packageTag == null ? 0 : packageTag.hashCode());
        
        
        
        
        result = (31 * result) + (syncTime == null ? 0 : syncTime.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (condition == null ? 0 : condition.hashCode());
        
        
        
        
        result = (31 * result) + (enabled == null ? 0 : enabled.hashCode());
        
        
        
        
        result = (31 * result) + (rawText == null ? 0 : rawText.hashCode());
        
        
        
        
        result = (31 * result) + (tryCount == null ? 0 : tryCount.hashCode());
        
        
        
        
        result = (31 * result) + (guardLevel == null ? 0 : guardLevel.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (staticText == null ? 0 : staticText.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (loopText == null ? 0 : loopText.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (flagged == null ? 0 : flagged.hashCode());
        
        
        
        
        
        
        
        
        result = (31 * result) + ProtoUtil.hashObjectArray(voids);
        
        
        
        
        
        
        
        
        
        result = (31 * result) + (volatileText == null ? 0 : volatileText.hashCode());
        
        
        
        
        
        result = (31 * result) + (defaultLevel == null ? 0 : defaultLevel.hashCode());
        
        
        
        
        result = (31 * result) + (floatLevel == null ? 0 : floatLevel.hashCode());
        
        
        
        
        result = (31 * result) + (transientLevel == null ? 0 : transientLevel.hashCode());
        
        
        
        
        
        
        
        result = (31 * result) + (doText == null ? 0 : doText.hashCode());
        
        
        
        
        result = (31 * result) + (nativeTime == null ? 0 : nativeTime.hashCode());
        
        
        
        
        result = (31 * result) + (shortTime == null ? 0 : shortTime.hashCode());
        
        
        
        
        result = (31 * result) + (privateText == null ? 0 : privateText.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (throwsText == null ? 0 : throwsText.hashCode());
        
        
        
        
        
        
        
        result = (31 * result) + (finallyLevel == null ? 0 : finallyLevel.hashCode());
        
        
        
        
        
        
        
        
        result = (31 * result) + (throwText == null ? 0 : throwText.hashCode());
        
        
        
        
        
        
        result = (31 * result) + (charPoint == null ? 0 : charPoint.hashCode());
        
        
        
        
        
        
        result = (31 * result) + ProtoUtil.hashIntArray(returnCodes);
        
        
        
        
        
        
        
        result = (31 * result) + (classTime == null ? 0 : classTime.hashCode());
        
        
        
        
        
        // Null and empty unknownFields both add 0, matching equals, which treats them alike.
        // Otherwise two equal records could hash differently.
        result = (31 * result) + (unknownFields == null ||
                                      unknownFields.isEmpty()
                                          ? 0
                                          : unknownFields.hashCode());
        return result;
    }
    
    /**
     * Adds the encoded bytes of each set field to the superclass's total. It must equal what
     * writeTo emits, so each skip rule here (null field, empty array, null element) mirrors one
     * there.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        
        
        
        
        
        if (revision != null) {
            size += OutputSizer.computeInt32Size(1, revision);
        }
        
        
        
        
        
        // Each non-null element becomes its own tag-and-length entry for field 2. A null slot
        // costs nothing, matching writeTo.
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length; i++) {
                Point value = points[i];
                if (value != null) {
                    size += OutputSizer.computeMessageSize(2, value);
                }
            }
        }
        
        
        
        
        
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Omen value = entries[i];
                if (value != null) {
                    size += OutputSizer.computeMessageSize(3, value);
                }
            }
        }
        
        
        
        
        
        
        
        if (startTime != null) {
            size += OutputSizer.computeInt64Size(4, startTime);
        }
        
        
        
        
        if (endTime != null) {
            size += OutputSizer.computeInt64Size(5, endTime);
        }
        
        
        
        
        if (interval != null) {
            size += OutputSizer.computeInt64Size(6, interval);
        }
        
        
        
        
        // tickCount is counted here, between interval and bucketSize, although writeTo emits it
        // later; the total does not depend on order.
        if (tickCount != null) {
            size += OutputSizer.computeInt64Size(26, tickCount);
        }
        
        
        
        
        if (bucketSize != null) {
            size += OutputSizer.computeInt64Size(7, bucketSize);
        }
        
        
        
        
        
        
        
        if (alphaLabel != null) {
            size += OutputSizer.computeStringSize(8, alphaLabel);
        }
        
        
        
        
        if (betaLabel != null) {
            size += OutputSizer.computeStringSize(9, betaLabel);
        }
        
        
        
        
        if (gammaLabel != null) {
            size += OutputSizer.computeStringSize(10, gammaLabel);
        }
        
        
        
        if (deltaLabel != null) {
            size += OutputSizer.computeStringSize(11, deltaLabel);
        }
        
        
        
        
        if (priority != null) {
            size += OutputSizer.computeInt32Size(12, priority);
        }
        
        
        
        
        if (fallbackLabel != null) {
            size += OutputSizer.computeStringSize(13, fallbackLabel);
        }
        
        
        
        
        if (sourceLabel != null) {
            size += OutputSizer.computeStringSize(14, sourceLabel);
        }
        
        
        
        
        
        
        if (publicLabel != null) {
            size += OutputSizer.computeStringSize(16, publicLabel);
        }
        
        
        
        
        if (packageTag != null) {
            size += OutputSizer.computeInt64Size(17, packageTag);
        }
        
        
        
        
        if (syncTime != null) {
            size += OutputSizer.computeInt64Size(18, syncTime);
        }
        
        
        
        
        
        
        if (condition != null) {
            size += OutputSizer.computeStringSize(19, condition);
        }
        
        
        
        
        if (enabled != null) {
            enabled.booleanValue();
            // A bool value always takes one byte, which is added on top of computeBoolSize(20).
            size += OutputSizer.computeBoolSize(20) + 1/*bool*/;
        }
        
        
        
        
        if (rawText != null) {
            size += OutputSizer.computeStringSize(21, rawText);
        }
        
        
        
        
        if (tryCount != null) {
            size += OutputSizer.computeInt64Size(22, tryCount);
        }
        
        
        
        
        if (guardLevel != null) {
            size += OutputSizer.computeInt32Size(23, guardLevel);
        }
        
        
        
        
        
        
        if (staticText != null) {
            size += OutputSizer.computeStringSize(24, staticText);
        }
        
        
        
        
        
        
        if (loopText != null) {
            size += OutputSizer.computeStringSize(25, loopText);
        }
        
        
        
        
        
        
        if (flagged != null) {
            flagged.booleanValue();
            size += OutputSizer.computeBoolSize(28) + 1/*bool*/;
        }
        
        
        
        
        
        
        
        
        // Same per-element rule as points, for field 29.
        if (voids != null && voids.length > 0) {
            for (int i = 0; i < voids.length; i++) {
                Rune value = voids[i];
                if (value != null) {
                    size += OutputSizer.computeMessageSize(29, value);
                }
            }
        }
        
        
        
        
        
        
        
        
        
        if (volatileText != null) {
            size += OutputSizer.computeStringSize(30, volatileText);
        }
        
        
        
        
        
        if (defaultLevel != null) {
            size += OutputSizer.computeInt32Size(31, defaultLevel);
        }
        
        
        
        
        if (floatLevel != null) {
            size += OutputSizer.computeInt32Size(32, floatLevel);
        }
        
        
        
        
        if (transientLevel != null) {
            size += OutputSizer.computeInt32Size(33, transientLevel);
        }
        
        
        
        
        
        
        
        if (doText != null) {
            size += OutputSizer.computeStringSize(34, doText);
        }
        
        
        
        
        if (nativeTime != null) {
            size += OutputSizer.computeInt64Size(35, nativeTime);
        }
        
        
        
        
        if (shortTime != null) {
            size += OutputSizer.computeInt64Size(36, shortTime);
        }
        
        
        
        
        if (privateText != null) {
            size += OutputSizer.computeStringSize(37, privateText);
        }
        
        
        
        
        
        
        if (throwsText != null) {
            size += OutputSizer.computeStringSize(38, throwsText);
        }
        
        
        
        
        
        
        
        if (finallyLevel != null) {
            size += OutputSizer.computeInt32Size(39, finallyLevel);
        }
        
        
        
        
        
        
        
        
        if (throwText != null) {
            size += OutputSizer.computeStringSize(41, throwText);
        }
        
        
        
        
        
        
        // charPoint is sized through LiteOutputSizer, to match writeLiteMessage in writeTo.
        if (charPoint != null) {
            size += LiteOutputSizer.computeMessageSize(44, charPoint);
        }
        
        
        
        
        
        
        // Every element of the unpacked list carries its own field-45 tag. Tag 360 (45 << 3 | 0)
        // is above 127, so it takes two varint bytes, hence length * 2. Example: {1, 300} with
        // varint widths of 1 and 2 gives 3 value bytes plus 4 tag bytes, 7 in all.
        if (returnCodes != null && returnCodes.length > 0) {
            int sizeRaw = 0;
            for (int i = 0; i < returnCodes.length; i++) {
                int value = returnCodes[i];
                sizeRaw += OutputSizer.computeInt32SizeNoTag(value);
            }
            size += sizeRaw + returnCodes.length * 2;
        }
        
        
        
        
        
        
        
        if (classTime != null) {
            size += OutputSizer.computeInt64Size(46, classTime);
        }
        
        return size;
    }
    
    /**
     * Reads tag after tag from r and fills fields until parsing stops. Each case label is field <<
     * 3 | wire type. Scalars and strings overwrite earlier values, so the last one wins, while
     * repeated fields append to what the record already holds. It returns this record.
     */
    @Override
    public final MessageResult mergeFrom(InputReader r) throws IOException {
        while (true) {
            final int tag = r.readTag();
            switch (tag) {
                // Tag 0 names no field, so reaching it ends parsing and keeps everything read so
                // far.
                case 0:
                    return this;
                default:
                    // Any tag without a case goes to the superclass. When the superclass returns
                    // false, parsing stops and returns this record as it stands.
                    if (!super.parseUnknownField(r, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    revision = r.readInt32();
                    break;
                }
                case 18: {
                    // arrayLength is taken as the number of back-to-back field-2 entries, starting
                    // with the current one. Old elements are copied to the front and new ones
                    // appended. Example: 2 existing points and arrayLength 3 give a 5-slot array;
                    // slots 2 and 3 are read in the loop and slot 4 after it.
                    final int arrayLength = ProtoArrays.repeatedFieldCount(r, 18);
                    int i = points == null ? 0 : points.length;
                    final Point[] newArray = new Point[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(points, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Point();
                        r.readMessage(newArray[i]);
                        // Consumes the tag in front of the next element. No tag is read after the
                        // last element, so the outer loop's readTag sees the next field.
                        r.readTag();
                    }
                    // The final element is read outside the loop so that no extra tag is
                    // swallowed.
                    newArray[i] = new Point();
                    r.readMessage(newArray[i]);
                    points = newArray;
                    break;
                }
                case 26: {
                    // Same append scheme as points, for field 3.
                    final int arrayLength = ProtoArrays.repeatedFieldCount(r, 26);
                    int i = entries == null ? 0 : entries.length;
                    final Omen[] newArray = new Omen[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Omen();
                        r.readMessage(newArray[i]);
                        r.readTag();
                    }
                    newArray[i] = new Omen();
                    r.readMessage(newArray[i]);
                    entries = newArray;
                    break;
                }
                case 32: {
                    startTime = r.readInt64();
                    break;
                }
                case 40: {
                    endTime = r.readInt64();
                    break;
                }
                case 48: {
                    interval = r.readInt64();
                    break;
                }
                // Tag 208 is field 26 as a varint; case order does not matter, because the switch
                // matches on the tag value.
                case 208: {
                    tickCount = r.readInt64();
                    break;
                }
                case 56: {
                    bucketSize = r.readInt64();
                    break;
                }
                case 66: {
                    alphaLabel = r.readString();
                    break;
                }
                case 74: {
                    betaLabel = r.readString();
                    break;
                }
                case 82: {
                    gammaLabel = r.readString();
                    break;
                }
                case 90: {
                    deltaLabel = r.readString();
                    break;
                }
                case 96: {
                    priority = r.readInt32();
                    break;
                }
                case 106: {
                    fallbackLabel = r.readString();
                    break;
                }
                case 114: {
                    sourceLabel = r.readString();
                    break;
                }
                // Field 16, length-delimited; above 127, this tag takes two varint bytes on the
                // wire.
                case 130: {
                    publicLabel = r.readString();
                    break;
                }
                case 136: {
                    packageTag = r.readInt64();
                    break;
                }
                case 144: {
                    syncTime = r.readInt64();
                    break;
                }
                case 154: {
                    condition = r.readString();
                    break;
                }
                case 160: {
                    enabled = r.readBool();
                    break;
                }
                case 170: {
                    rawText = r.readString();
                    break;
                }
                case 176: {
                    tryCount = r.readInt64();
                    break;
                }
                case 184: {
                    guardLevel = r.readInt32();
                    break;
                }
                case 194: {
                    staticText = r.readString();
                    break;
                }
                case 202: {
                    loopText = r.readString();
                    break;
                }
                case 224: {
                    flagged = r.readBool();
                    break;
                }
                case 234: {
                    // Same append scheme, for field 29.
                    final int arrayLength = ProtoArrays.repeatedFieldCount(r, 234);
                    int i = voids == null ? 0 : voids.length;
                    final Rune[] newArray = new Rune[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(voids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Rune();
                        r.readMessage(newArray[i]);
                        r.readTag();
                    }
                    newArray[i] = new Rune();
                    r.readMessage(newArray[i]);
                    voids = newArray;
                    break;
                }
                case 242: {
                    volatileText = r.readString();
                    break;
                }
                case 248: {
                    defaultLevel = r.readInt32();
                    break;
                }
                case 256: {
                    floatLevel = r.readInt32();
                    break;
                }
                case 264: {
                    transientLevel = r.readInt32();
                    break;
                }
                case 274: {
                    doText = r.readString();
                    break;
                }
                case 280: {
                    nativeTime = r.readInt64();
                    break;
                }
                case 288: {
                    shortTime = r.readInt64();
                    break;
                }
                case 298: {
                    privateText = r.readString();
                    break;
                }
                case 306: {
                    throwsText = r.readString();
                    break;
                }
                case 312: {
                    finallyLevel = r.readInt32();
                    break;
                }
                case 330: {
                    throwText = r.readString();
                    break;
                }
                case 354: {
                    // The parsed PointMessage replaces charPoint only when none is held. Otherwise
                    // it is merged into a builder made from the existing one, and buildPartial
                    // builds the result without the required-field check that build() makes.
                    PointMessage value = r.readLiteMessage(PointMessage.getDefaultInstance());
                    if (charPoint != null) {
                        // Merge the parsed message into the existing one
                        PointMessage.Builder builder = (PointMessage.Builder) charPoint.toBuilder();
                        builder.mergeFrom(value);
                        value = (PointMessage) builder.buildPartial();
                    }
                    charPoint = value;
                    break;
                }
                case 360: {
                    // Unpacked field 45 uses the same count-and-append scheme as the message
                    // arrays, with readInt32 for each element and readTag between elements.
                    final int arrayLength = ProtoArrays.repeatedFieldCount(r, 360);
                    int i = returnCodes == null ? 0 : returnCodes.length;
                    final int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(returnCodes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = r.readInt32();
                        r.readTag();
                    }
                    newArray[i] = r.readInt32();
                    returnCodes = newArray;
                    break;
                }
                case 362: {
                    // Packed field 45: the length prefix becomes a limit, so reads stop at the end
                    // of the block. A first pass counts the values and a second pass reads them
                    // into the enlarged array. Example: a block holding 1 and 300 gives s = 2, and
                    // both are appended after any existing codes.
                    final int arrayLimit = r.pushLimit(r.readInt32());
                    final int pos = r.getPosition();
                    int s = 0;
                    while (r.getBytesUntilLimit() > 0) {
                        r.readInt32();
                        s++;
                    }
                    // Rewinds to the start of the block; without this, the second pass would find
                    // no bytes left before the limit.
                    r.restorePosition(pos);
                    int i = returnCodes == null ? 0 : returnCodes.length;
                    final int[] newArray = new int[i + s];
                    if (i != 0) {
                        System.arraycopy(returnCodes, 0, newArray, 0, i);
                    }
                    // No readTag here, because packed values carry no tag of their own.
                    for (; i < newArray.length; i++) {
                        newArray[i] = r.readInt32();
                    }
                    returnCodes = newArray;
                    // popLimit restores the outer limit that pushLimit saved, so fields after the
                    // packed block can be read.
                    r.popLimit(arrayLimit);
                    break;
                }
                case 368: {
                    classTime = r.readInt64();
                    break;
                }
            }
        }
    }
    
    /**
     * Writes the set fields in field-number order, skipping nulls, empty arrays and null elements
     * exactly as computeSerializedSize does. The superclass writes its part last.
     */
    @Override
    public final void writeTo(OutputSizer s) throws ParseException {
        
        
        
        
        
        if (revision != null) {
            s.writeInt32(1, revision);
        }
        
        
        
        
        
        // Each non-null point is written as a separate field-2 message.
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length; i++) {
                Point value = points[i];
                if (value != null) {
                    s.writeMessage(2, value);
                }
            }
        }
        
        
        
        
        
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Omen value = entries[i];
                if (value != null) {
                    s.writeMessage(3, value);
                }
            }
        }
        
        
        
        
        
        
        
        if (startTime != null) {
            s.writeInt64(4, startTime);
        }
        
        
        
        
        if (endTime != null) {
            s.writeInt64(5, endTime);
        }
        
        
        
        
        if (interval != null) {
            s.writeInt64(6, interval);
        }
        
        
        
        
        if (bucketSize != null) {
            s.writeInt64(7, bucketSize);
        }
        
        
        
        
        
        
        
        if (alphaLabel != null) {
            s.writeString(8, alphaLabel);
        }
        
        
        
        
        if (betaLabel != null) {
            s.writeString(9, betaLabel);
        }
        
        
        
        
        if (gammaLabel != null) {
            s.writeString(10, gammaLabel);
        }
        
        
        
        if (deltaLabel != null) {
            s.writeString(11, deltaLabel);
        }
        
        
        
        
        if (priority != null) {
            s.writeInt32(12, priority);
        }
        
        
        
        
        if (fallbackLabel != null) {
            s.writeString(13, fallbackLabel);
        }
        
        
        
        
        if (sourceLabel != null) {
            s.writeString(14, sourceLabel);
        }
        
        
        
        
        
        
        if (publicLabel != null) {
            s.writeString(16, publicLabel);
        }
        
        
        
        
        if (packageTag != null) {
            s.writeInt64(17, packageTag);
        }
        
        
        
        
        if (syncTime != null) {
            s.writeInt64(18, syncTime);
        }
        
        
        
        
        
        
        if (condition != null) {
            s.writeString(19, condition);
        }
        
        
        
        
        if (enabled != null) {
            s.writeBool(20, enabled);
        }
        
        
        
        
        if (rawText != null) {
            s.writeString(21, rawText);
        }
        
        
        
        
        if (tryCount != null) {
            s.writeInt64(22, tryCount);
        }
        
        
        
        
        if (guardLevel != null) {
            s.writeInt32(23, guardLevel);
        }
        
        
        
        
        
        
        if (staticText != null) {
            s.writeString(24, staticText);
        }
        
        
        
        
        
        
        if (loopText != null) {
            s.writeString(25, loopText);
        }
        
        
        
        
        // tickCount, field 26, is written here, after field 25, to keep field-number order even
        // though it is declared among fields 4 to 7.
        if (tickCount != null) {
            s.writeInt64(26, tickCount);
        }
        
        
        
        
        
        
        if (flagged != null) {
            s.writeBool(28, flagged);
        }
        
        
        
        
        
        
        
        
        if (voids != null && voids.length > 0) {
            for (int i = 0; i < voids.length; i++) {
                Rune value = voids[i];
                if (value != null) {
                    s.writeMessage(29, value);
                }
            }
        }
        
        
        
        
        
        
        
        
        
        if (volatileText != null) {
            s.writeString(30, volatileText);
        }
        
        
        
        
        
        if (defaultLevel != null) {
            s.writeInt32(31, defaultLevel);
        }
        
        
        
        
        if (floatLevel != null) {
            s.writeInt32(32, floatLevel);
        }
        
        
        
        
        if (transientLevel != null) {
            s.writeInt32(33, transientLevel);
        }
        
        
        
        
        
        
        
        if (doText != null) {
            s.writeString(34, doText);
        }
        
        
        
        
        if (nativeTime != null) {
            s.writeInt64(35, nativeTime);
        }
        
        
        
        
        if (shortTime != null) {
            s.writeInt64(36, shortTime);
        }
        
        
        
        
        if (privateText != null) {
            s.writeString(37, privateText);
        }
        
        
        
        
        
        
        if (throwsText != null) {
            s.writeString(38, throwsText);
        }
        
        
        
        
        
        
        
        if (finallyLevel != null) {
            s.writeInt32(39, finallyLevel);
        }
        
        
        
        
        
        
        
        
        if (throwText != null) {
            s.writeString(41, throwText);
        }
        
        
        
        
        
        
        // The lite writer matches the LiteOutputSizer sizing and the readLiteMessage parsing of
        // field 44.
        if (charPoint != null) {
            s.writeLiteMessage(44, charPoint);
        }
        
        
        
        
        
        
        // Each code gets its own field-45 tag with wire type 0. This is the unpacked form that tag
        // 360 in mergeFrom reads, and that computeSerializedSize counts at two bytes per tag.
        if (returnCodes != null && returnCodes.length > 0) {
            for (int i = 0; i < returnCodes.length; i++) {
                int value = returnCodes[i];
                s.writeTag(45, 0);
                s.writeInt32NoTag(value);
            }
        }
        
        
        
        
        
        
        
        if (classTime != null) {
            s.writeInt64(46, classTime);
        }
        
        // Runs after all known fields, so whatever the superclass emits follows them in the
        // stream.
        super.writeTo(s);
    }
}
