package com.holtek.libHTBodyfat;

/**
 * Stand-in for the input record of the Holtek body-fat library (not served). It carries sex
 * (1 male), height (cm), weight (kg), age and the impedances as the scale encodes them: the
 * foot-to-foot one, the whole-body one and the four limb ones of an eight-electrode scale. An
 * encoded word holds twice the ohms, low byte in bits 16-23 and high byte in bits 8-15.
 */
public class HTBodyBasicInfo {
    public int sex;
    public int heightCm;
    public double weightKg;
    public int age;
    public int twoLegsImpedance;
    public int allBodyImpedance;
    public int leftArmImpedance;
    public int rightArmImpedance;
    public int leftLegImpedance;
    public int rightLegImpedance;

    public HTBodyBasicInfo(int sex, int height, double weight, int age) {
        this.sex = sex;
        this.heightCm = height;
        this.weightKg = weight;
        this.age = age;
    }
}
