package ads.report.proto;

/**
 * Stand-in for the ads SDK's ExtraInfo message inside ReportRequest (see ProtoMessage). Its fields are
 * not known, so all of them are kept as unknown fields and written back unchanged.
 */
public final class ExtraInfo extends MessageBase<ExtraInfo> {
}
