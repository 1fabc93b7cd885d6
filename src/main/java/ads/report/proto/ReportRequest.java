/*
 * Holds one report request as a protobuf nano message and converts it to and from the protobuf
 * wire format. Callers set the public fields directly. writeTo emits each non-null field under a
 * fixed field number, and computeSerializedSize predicts the exact byte count of that output.
 * mergeFrom and mergeFields parse bytes back in, appending to repeated arrays and merging into
 * nested messages that are already present. The size method and the writer must walk the same
 * fields with the same null rules, because the runtime sizes its output buffer from the computed
 * count before writing. Unrecognised field data is kept by the base class and written back after
 * the known fields.
 */
package ads.report.proto;

import com.google.android.gms.internal.ads.ReportCategory;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Extending ExtendableMessageNano supplies unknownFieldData, which carries fields this class does
 * not name through a parse and write round trip.
 */
public final class ReportRequest extends ExtendableMessageNano<ReportRequest> {
    /**
     * Every singular field, including the boxed Integer and Boolean ones, uses null to mean not
     * set, and a null field is left out of the output entirely.
     */
    public String adUnitId;
    public String appVersion;
    /**
     * Repeated fields are arrays. Parsing grows them by appending to what is already held, and
     * null elements are skipped by both writeTo and computeSerializedSize.
     */
    public String[] experimentIds;
    public String requestId;
    public String sessionId;
    public String[] tags;
    /**
     * Parsing stores only 0 through 9 here and sends other numbers to unknown field data; writeTo
     * writes whatever value is set without checking the range.
     */
    public Integer reportType = null;
    /**
     * Written as its getNumber() value under field 11; parsing accepts only the numbers 0 to 4.
     */
    public ReportCategory reportCategory = null;
    public ClientInfo clientInfo = null;
    public ReportEntry[] reportEntries = ReportEntry.emptyArray();
    public String locale = null;
    public DeviceInfo deviceInfo = null;
    public Boolean isTestMode = null;
    public Boolean isDebug = null;
    public Boolean isEnabled = null;
    public ExtraInfo extraInfo = null;
    public String[] signals = WireFormatNano.EMPTY_STRING_ARRAY;
    /**
     * Written under field 15 as a length prefix followed by the raw bytes.
     */
    public byte[] payload = null;

    public ReportRequest() {
        // The field initializers have already run before this body, so only tags, appVersion and
        // experimentIds are reset here, with both arrays sharing the same empty instance.
        String[] emptyStrings = WireFormatNano.EMPTY_STRING_ARRAY;
        this.tags = emptyStrings;
        this.appVersion = null;
        this.experimentIds = emptyStrings;
        // Null means no unknown fields are held yet.
        this.unknownFieldData = null;
        // A value of -1 marks the serialized size as not yet computed, so a later size request
        // recomputes it instead of reusing a stale figure.
        this.cachedSize = -1;
    }

    /**
     * Fields are emitted in ascending field-number order: 1 to 15, then 17, 20 and 21. No field
     * 16, 18 or 19 is written. Unknown fields stored by the base class come last, through
     * super.writeTo.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano outputWriter) throws IOException {
        String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            outputWriter.writeString(1, adUnitId);
        }
        String requestId = this.requestId;
        if (requestId != null) {
            outputWriter.writeString(2, requestId);
        }
        String sessionId = this.sessionId;
        if (sessionId != null) {
            outputWriter.writeString(3, sessionId);
        }
        ReportEntry[] entries = this.reportEntries;
        // A null or empty array writes nothing. Each non-null entry becomes its own
        // length-delimited record under field 4, so a null slot leaves no trace in the output.
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                ReportEntry[] currentEntries = this.reportEntries;
                if (i >= currentEntries.length) {
                    break;
                }
                ReportEntry reportEntry = currentEntries[i];
                if (reportEntry != null) {
                    outputWriter.writeMessage(4, reportEntry);
                }
                i++;
            }
        }
        Boolean isTestMode = this.isTestMode;
        if (isTestMode != null) {
            // A bool is written as a single varint byte after the field-5 tag.
            outputWriter.writeBool(5, isTestMode.booleanValue());
        }
        String[] tags = this.tags;
        if (tags != null && tags.length > 0) {
            int i = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (i >= currentTags.length) {
                    break;
                }
                String tag = currentTags[i];
                if (tag != null) {
                    outputWriter.writeString(6, tag);
                }
                i++;
            }
        }
        String appVersion = this.appVersion;
        if (appVersion != null) {
            outputWriter.writeString(7, appVersion);
        }
        Boolean isDebug = this.isDebug;
        if (isDebug != null) {
            outputWriter.writeBool(8, isDebug.booleanValue());
        }
        Boolean isEnabled = this.isEnabled;
        if (isEnabled != null) {
            outputWriter.writeBool(9, isEnabled.booleanValue());
        }
        Integer reportType = this.reportType;
        if (reportType != null) {
            // writeInt32 sign-extends negative values, so a negative reportType takes ten bytes on
            // the wire.
            outputWriter.writeInt32(10, reportType.intValue());
        }
        ReportCategory category = this.reportCategory;
        if (category != null && category != null) {
            outputWriter.writeInt32(11, category.getNumber());
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            outputWriter.writeMessage(12, clientInfo);
        }
        String locale = this.locale;
        if (locale != null) {
            outputWriter.writeString(13, locale);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            outputWriter.writeMessage(14, deviceInfo);
        }
        byte[] payload = this.payload;
        if (payload != null) {
            outputWriter.writeBytes(15, payload);
        }
        ExtraInfo extraInfo = this.extraInfo;
        if (extraInfo != null) {
            outputWriter.writeMessage(17, extraInfo);
        }
        String[] experimentIds = this.experimentIds;
        if (experimentIds != null && experimentIds.length > 0) {
            int i = 0;
            while (true) {
                String[] currentIds = this.experimentIds;
                if (i >= currentIds.length) {
                    break;
                }
                String experimentId = currentIds[i];
                if (experimentId != null) {
                    // Each experiment id is written as a separate record with field number 20, not
                    // as a packed list.
                    outputWriter.writeString(20, experimentId);
                }
                i++;
            }
        }
        String[] signals = this.signals;
        if (signals != null && signals.length > 0) {
            int i = 0;
            while (true) {
                String[] currentSignals = this.signals;
                if (i >= currentSignals.length) {
                    break;
                }
                String signal = currentSignals[i];
                if (signal != null) {
                    outputWriter.writeString(21, signal);
                }
                i++;
            }
        }
        // Writing the base-class data after the known fields keeps unknown fields in the output,
        // so a parse followed by a write does not drop them.
        super.writeTo(outputWriter);
    }

    // Reads fields until the end of input or a field that cannot be kept as unknown.
    public final ReportRequest mergeFields(CodedInputByteBufferNano inputReader) throws IOException {
        // Runs until readTag returns 0 at end of input, or until the default branch hits a tag the
        // base class will not store.
        while (true) {
            int tag = inputReader.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each case value is (field number << 3) | wire type. For example, 10 is field 1
                // as length-delimited (1*8+2), 40 is field 5 as varint (5*8+0), and 138 is field
                // 17 as length-delimited (17*8+2).
                case 10:
                    // A singular field that appears more than once keeps only the last value read.
                    adUnitId = inputReader.readString();
                    continue;
                case 18:
                    this.requestId = inputReader.readString();
                    continue;
                case 26:
                    sessionId = inputReader.readString();
                    continue;
                case 34:
                    {
                        // getRepeatedFieldArrayLength counts how many records with tag 34 follow
                        // back to back, starting with this one, and then rewinds. This lets the
                        // array grow once per run instead of once per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(inputReader, 34);
                        ReportEntry[] entries = this.reportEntries;
                        int index;
                        if (entries == null) {
                            index = 0;
                        } else {
                            index = entries.length;
                        }
                        // Appends rather than replaces. With 2 entries already held and a run of 3
                        // on the wire, the new array has 5 slots: 0 and 1 are copied, and 2 to 4
                        // are parsed.
                        ReportEntry[] newEntries = new ReportEntry[length + index];
                        if (index != 0) {
                            System.arraycopy(this.reportEntries, 0, newEntries, 0, index);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag 34 that was already counted. The last one is read without it,
                        // so the outer loop reads whatever tag follows the run.
                        for (; index < newEntries.length - 1; index++) {
                            newEntries[index] = new ReportEntry();
                            // readMessage reads the length prefix and limits the nested parse to
                            // that many bytes, so the entry cannot read past its own record.
                            inputReader.readMessage(newEntries[index]);
                            inputReader.readTag();
                        }
                        newEntries[index] = new ReportEntry();
                        inputReader.readMessage(newEntries[index]);
                        this.reportEntries = newEntries;
                        continue;
                    }
                case 40:
                    isTestMode = inputReader.readBool();
                    continue;
                case 50:
                    {
                        // Same append-in-runs scheme as field 4, with strings read directly
                        // instead of nested messages.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(inputReader, 50);
                        String[] tags = this.tags;
                        int index;
                        if (tags == null) {
                            index = 0;
                        } else {
                            index = tags.length;
                        }
                        String[] newTags = new String[length + index];
                        if (index != 0) {
                            System.arraycopy(this.tags, 0, newTags, 0, index);
                        }
                        for (; index < newTags.length - 1; index++) {
                            newTags[index] = inputReader.readString();
                            inputReader.readTag();
                        }
                        newTags[index] = inputReader.readString();
                        this.tags = newTags;
                        continue;
                    }
                case 58:
                    appVersion = inputReader.readString();
                    continue;
                case 64:
                    isDebug = inputReader.readBool();
                    continue;
                case 72:
                    isEnabled = inputReader.readBool();
                    continue;
                case 80:
                    {
                        // The position is saved before the varint so that a rejected value can be
                        // rewound and re-read as an unknown field.
                        int position = inputReader.getPosition();
                        try {
                            int value = inputReader.readInt32();
                            // Only 0 through 9 count as ReportType values. A value such as 12
                            // fails this check and jumps to the catch below without touching
                            // reportType.
                            if (value < 0 || value > 9) {
                                throw new IllegalArgumentException(new StringBuilder(42).append(value)
                                        .append(" is not a valid enum ReportType").toString());
                            }
                            reportType = value;
                            continue;
                        } catch (IllegalArgumentException e) {
                            // Out-of-range values are kept as unknown fields.
                            inputReader.rewindToPosition(position);
                            // The tag has already been read, so storeUnknownField picks up the
                            // rewound varint and records it under tag 80. Its return value is not
                            // checked here.
                            storeUnknownField(inputReader, tag);
                            continue;
                        }
                    }
                case 88:
                    {
                        int position = inputReader.getPosition();
                        int value = inputReader.readInt32();
                        // ReportCategory accepts only the numbers 0 to 4. Unlike case 80, the
                        // range check here is inline and throws nothing.
                        if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
                            inputReader.rewindToPosition(position);
                            storeUnknownField(inputReader, tag);
                            continue;
                        }
                        // forNumber is only reached with a number already checked to be in range.
                        this.reportCategory = ReportCategory.forNumber(value);
                        continue;
                    }
                case 98:
                    // A later field-12 record merges into the existing ClientInfo rather than
                    // replacing it, following protobuf merge rules for embedded messages. The same
                    // holds for deviceInfo and extraInfo below.
                    if (clientInfo == null) {
                        clientInfo = new ClientInfo();
                    }
                    inputReader.readMessage(clientInfo);
                    continue;
                case 106:
                    locale = inputReader.readString();
                    continue;
                case 114:
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                    inputReader.readMessage(deviceInfo);
                    continue;
                case 122:
                    // Unlike the nested messages, a repeated field-15 record replaces the whole
                    // byte array instead of merging with it.
                    payload = inputReader.readBytes();
                    continue;
                case 138:
                    if (extraInfo == null) {
                        extraInfo = new ExtraInfo();
                    }
                    inputReader.readMessage(extraInfo);
                    continue;
                case 162:
                    {
                        // Tag 162 is field 20 as length-delimited (20*8+2). It needs two varint
                        // bytes, which matters only for sizing; the parse follows the same run
                        // logic as field 4.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(inputReader, 162);
                        String[] experimentIds = this.experimentIds;
                        int index;
                        if (experimentIds == null) {
                            index = 0;
                        } else {
                            index = experimentIds.length;
                        }
                        String[] newIds = new String[length + index];
                        if (index != 0) {
                            System.arraycopy(this.experimentIds, 0, newIds, 0, index);
                        }
                        for (; index < newIds.length - 1; index++) {
                            newIds[index] = inputReader.readString();
                            inputReader.readTag();
                        }
                        newIds[index] = inputReader.readString();
                        this.experimentIds = newIds;
                        continue;
                    }
                case 170:
                    {
                        // Tag 170 is field 21 as length-delimited (21*8+2). New signals are
                        // appended after any already held.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(inputReader, 170);
                        String[] signals = this.signals;
                        int index;
                        if (signals == null) {
                            index = 0;
                        } else {
                            index = signals.length;
                        }
                        String[] newSignals = new String[length + index];
                        if (index != 0) {
                            System.arraycopy(this.signals, 0, newSignals, 0, index);
                        }
                        for (; index < newSignals.length - 1; index++) {
                            newSignals[index] = inputReader.readString();
                            inputReader.readTag();
                        }
                        newSignals[index] = inputReader.readString();
                        this.signals = newSignals;
                        continue;
                    }
                default:
                    // Any other tag, including a valid field under an unexpected wire type, is
                    // handed to the base class. A false result ends parsing early and leaves
                    // already-read fields in place.
                    if (!super.storeUnknownField(inputReader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    /**
     * Sums the bytes writeTo would emit, starting from the base-class size of the stored unknown
     * fields. Each branch mirrors the matching branch in writeTo, so changing one without the
     * other makes the size disagree with the bytes written.
     */
    @Override
    public final int computeSerializedSize() {
        int total;
        int computeSerializedSize = super.computeSerializedSize();
        String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, adUnitId);
        }
        String requestId = this.requestId;
        if (requestId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, requestId);
        }
        String sessionId = this.sessionId;
        if (sessionId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, sessionId);
        }
        ReportEntry[] entries = this.reportEntries;
        if (entries != null && entries.length > 0) {
            int i = 0;
            int entriesSize = 0;
            while (true) {
                ReportEntry[] currentEntries = this.reportEntries;
                if (i >= currentEntries.length) {
                    break;
                }
                ReportEntry reportEntry = currentEntries[i];
                if (reportEntry != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own serialized size.
                    entriesSize += CodedOutputByteBufferNano.computeMessageSize(4, reportEntry);
                }
                i++;
            }
            computeSerializedSize = entriesSize + computeSerializedSize;
        }
        Boolean isTestMode = this.isTestMode;
        if (isTestMode != null) {
            isTestMode.booleanValue();
            // A bool is one varint byte, so field 5 costs its one-byte tag plus 1, which is 2
            // bytes in all. The same holds for fields 8 and 9 below.
            computeSerializedSize += CodedOutputByteBufferNano.computeTagSize(5) + 1;
        }
        String[] tags = this.tags;
        if (tags != null && tags.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (i >= currentTags.length) {
                    break;
                }
                String tag = currentTags[i];
                if (tag != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                }
                i++;
            }
            // Field 6 as length-delimited gives tag 50, a single varint byte, so each non-null tag
            // adds one byte. For two tags "a" and "bc", dataSize is (1+1)+(1+2) = 5, and adding
            // count 2 gives 7 bytes.
            computeSerializedSize = computeSerializedSize + dataSize + (count * 1);
        }
        String appVersion = this.appVersion;
        if (appVersion != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, appVersion);
        }
        Boolean isDebug = this.isDebug;
        if (isDebug != null) {
            isDebug.booleanValue();
            computeSerializedSize += CodedOutputByteBufferNano.computeTagSize(8) + 1;
        }
        Boolean isEnabled = this.isEnabled;
        if (isEnabled != null) {
            isEnabled.booleanValue();
            computeSerializedSize += CodedOutputByteBufferNano.computeTagSize(9) + 1;
        }
        Integer reportType = this.reportType;
        if (reportType != null) {
            // computeInt32Size counts ten bytes for any negative value, matching how writeInt32
            // encodes it.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, reportType.intValue());
        }
        ReportCategory category = this.reportCategory;
        if (category != null && category != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, category.getNumber());
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, clientInfo);
        }
        String locale = this.locale;
        if (locale != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, locale);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, deviceInfo);
        }
        byte[] payload = this.payload;
        if (payload != null) {
            // computeBytesSize counts the tag, the varint length and the raw bytes themselves.
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(15, payload);
        }
        ExtraInfo extraInfo = this.extraInfo;
        if (extraInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(17, extraInfo);
        }
        String[] experimentIds = this.experimentIds;
        if (experimentIds != null && experimentIds.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentIds = this.experimentIds;
                if (i >= currentIds.length) {
                    break;
                }
                String experimentId = currentIds[i];
                if (experimentId != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(experimentId);
                }
                i++;
            }
            // Field 20's tag is 162, which exceeds 127 and so takes two varint bytes. That is why
            // each non-null id adds count * 2 on top of its length-prefixed data.
            computeSerializedSize = computeSerializedSize + dataSize + (count * 2);
        }
        String[] signals = this.signals;
        if (signals != null && signals.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentSignals = this.signals;
                if (i >= currentSignals.length) {
                    break;
                }
                String signal = currentSignals[i];
                if (signal != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(signal);
                }
                i++;
            }
            // Field 21's tag is 170, also two varint bytes, so each non-null signal adds two tag
            // bytes.
            total = computeSerializedSize + dataSize + (count * 2);
        } else {
            total = computeSerializedSize;
        }
        return total;
    }

    /**
     * Returns this whether mergeFields stopped at end of input or at a tag the base class declined
     * to store.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano inputReader) throws IOException {
        mergeFields(inputReader);
        return this;
    }
}
