package com.holtek.libHTBodyfat;

/**
 * Stand-in for the result base class of the Holtek body-fat library (not served): compute(input)
 * computes the result from the input and returns 0, or a nonzero code for input it cannot use
 * (1 height, 2 weight, 3 age, 4 impedance out of range).
 */
public abstract class HTBodyResult {
    public double fatFreeMass;

    public abstract int compute(HTBodyBasicInfo input);

    /** Ohms of an encoded impedance word. */
    protected static double ohms(int word) {
        return (((word >> 16) & 0xFF) | (word & 0xFF00)) / 2.0;
    }

    /** Checks the input and keeps the fat-free mass (Kyle et al. 2001) for the given impedance. */
    protected int check(HTBodyBasicInfo input, double ohms) {
        if (input.heightCm < 90 || input.heightCm > 220) return 1;
        if (input.weightKg < 10 || input.weightKg > 200) return 2;
        if (input.age < 6 || input.age > 99) return 3;
        if (ohms < 200 || ohms > 1500) return 4;
        fatFreeMass = -4.104 + 0.518 * input.heightCm * input.heightCm / ohms + 0.231 * input.weightKg + 4.229 * (input.sex == 1 ? 1 : 0);
        return 0;
    }
}
