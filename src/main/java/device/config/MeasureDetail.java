/*
 * Plain record of ten values, one fat and one muscle figure for each arm, each leg and the trunk,
 * all zero until set.
 */
package device.config;

/**
 * Fat and muscle of each body segment, from an eight-electrode measurement.
 */
public class MeasureDetail {
    public double leftArmFat;
    public double rightArmFat;
    public double leftLegFat;
    public double rightLegFat;
    public double trunkFat;
    public double leftArmMuscle;
    public double rightArmMuscle;
    public double leftLegMuscle;
    public double rightLegMuscle;
    public double trunkMuscle;
}
