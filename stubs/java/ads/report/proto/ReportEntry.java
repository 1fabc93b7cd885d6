package ads.report.proto;

/**
 * Stand-in for the ads SDK's ReportEntry message, repeated in ReportRequest (see ProtoMessage).
 * Its fields are not known, so all of them are kept as unknown fields and written back unchanged.
 */
public final class ReportEntry extends MessageBase<ReportEntry> {

    public static ReportEntry[] createEmptyArray() {
        return new ReportEntry[0];
    }
}
