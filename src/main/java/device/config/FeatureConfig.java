/*
 * Plain record with no behaviour: every field is public and is set directly by the code that reads
 * back the stored weighing.
 */
package device.config;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * A weighing stored on the scale and read back later: weight, centre of gravity, impedances and
 * heart rate, stamped with the scale's own time.
 */
public class FeatureConfig {
    public long time;
    public double weightKg;
    public double weightLb;
    public int weightSt;
    public double weightStLb;
    public int weightG;
    public int precisionKg;
    public int precisionLb;
    public int precisionStLb;
    public int kgScaleDivision;
    public int lbScaleDivision;
    public int electrodeCount;
    public double heartRate;
    public double adc;
    public double adc1;
    public double adc2;
    public double adc3;
    public double adc4;
    public int calcMode;
    public ICConstant.ICBFAType bfaType;
    /**
     * Left null unless it is assigned, since nothing here creates it, while the primitive fields
     * start at zero.
     */
    public BodyCenterData centerData;
}
