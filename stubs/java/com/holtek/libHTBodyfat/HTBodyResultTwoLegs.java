package com.holtek.libHTBodyfat;

import e.h.a.a_2;
import e.h.a.b_2;

/**
 * Stand-in for the Holtek library's two-electrode result (not served): checks the foot-to-foot
 * impedance in e and computes the fat-free mass from it.
 */
public class HTBodyResultTwoLegs extends b_2 {
    @Override
    public int a(a_2 input) {
        return check(input, ohms(input.e));
    }
}
