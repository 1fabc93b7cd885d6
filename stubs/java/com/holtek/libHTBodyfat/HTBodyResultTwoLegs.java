package com.holtek.libHTBodyfat;

/**
 * Stand-in for the Holtek library's two-electrode result (not served): checks the foot-to-foot
 * impedance and computes the fat-free mass from it.
 */
public class HTBodyResultTwoLegs extends HTBodyResult {
    @Override
    public int compute(HTBodyBasicInfo input) {
        return check(input, ohms(input.twoLegsImpedance));
    }
}
