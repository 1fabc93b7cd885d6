package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's report category enum, which the stray ads.report.proto.ReportRequest
 * reads and writes by number (no served library holds it). Only its numbers, 0 to 4, are known.
 */
public final class ReportCategory {

    private static final ReportCategory[] VALUES = {
            new ReportCategory(0), new ReportCategory(1), new ReportCategory(2), new ReportCategory(3), new ReportCategory(4)};

    private final int number;

    private ReportCategory(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The category with this number, or null for an unknown number. */
    public static ReportCategory forNumber(int number) {
        return number >= 0 && number < VALUES.length ? VALUES[number] : null;
    }
}
