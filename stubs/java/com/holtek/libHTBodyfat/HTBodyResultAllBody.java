package com.holtek.libHTBodyfat;

/**
 * Stand-in for the Holtek library's eight-electrode result (not served). From the whole-body
 * impedance it computes the fat-free mass (Kyle et al. 2001); that mass and the fat are shared
 * between the segments in proportion to each segment's conductance (1 / limb impedance), a
 * segment's fat taking the body's fat share. The fields hold each segment's fat and muscle in kg.
 */
public class HTBodyResultAllBody extends HTBodyResult {
    public double trunkFat, leftLegFat, rightLegFat, leftArmFat, rightArmFat;
    public double trunkMuscle, leftLegMuscle, rightLegMuscle, leftArmMuscle, rightArmMuscle;

    @Override
    public int compute(HTBodyBasicInfo input) {
        int code = check(input, ohms(input.allBodyImpedance));
        if (code != 0) return code;
        double[] limbs = {ohms(input.leftLegImpedance), ohms(input.rightLegImpedance), ohms(input.leftArmImpedance), ohms(input.rightArmImpedance)};
        double fat = Math.max(0, input.weightKg - fatFreeMass);
        // Limbs carry about half the lean and fat mass; the trunk the other half.
        double conductance = 0;
        for (double z : limbs) {
            if (z <= 0) return 4;
            conductance += 1 / z;
        }
        double[] share = new double[4];
        for (int k = 0; k < 4; k++) share[k] = 0.5 * (1 / limbs[k]) / conductance;
        trunkFat = fat * 0.5;
        trunkMuscle = fatFreeMass * 0.5;
        leftLegFat = fat * share[0];
        rightLegFat = fat * share[1];
        leftArmFat = fat * share[2];
        rightArmFat = fat * share[3];
        leftLegMuscle = fatFreeMass * share[0];
        rightLegMuscle = fatFreeMass * share[1];
        leftArmMuscle = fatFreeMass * share[2];
        rightArmMuscle = fatFreeMass * share[3];
        return 0;
    }
}
