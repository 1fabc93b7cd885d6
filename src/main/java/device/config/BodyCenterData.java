/*
 * Plain record of one centre-of-gravity reading, copied field by field through clone.
 */
package device.config;

/**
 * Centre of gravity of one weighing: the weight on each foot in every unit the scale reports, with
 * the precisions and scale divisions that go with them.
 */
public class BodyCenterData implements Cloneable {
    public boolean isStabilized;
    public long timestamp;
    public int leftPercent;
    public int rightPercent;
    public double leftWeightKg;
    public double rightWeightKg;
    public int leftWeightG;
    public int rightWeightG;
    public double leftWeightLb;
    public double rightWeightLb;
    public int leftWeightSt;
    public int rightWeightSt;
    public double leftWeightStLb;
    public double rightWeightStLb;
    public int precision;
    public int precisionKg;
    public int precisionLb;
    public int precisionStLb;
    public int kgScaleDivision;
    public int lbScaleDivision;

    @Override
    public BodyCenterData clone() {
        try {
            // The shallow copy from Object.clone is complete here, because every field is a
            // primitive and the copy shares nothing with the original.
            return (BodyCenterData) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        // Reached only if clone threw, which does not happen for a Cloneable class, but the method
        // still declares null as a possible result for callers.
        return null;
    }
}
