package e.h.a;

/**
 * Stand-in for the result base class of the Holtek body-fat library (not served): a(input)
 * computes the result from the input and returns 0, or a nonzero code for input it cannot use
 * (1 height, 2 weight, 3 age, 4 impedance out of range).
 */
public abstract class b_2 {
    public double fatFreeMass;

    public abstract int a(a_2 input);

    /** Ohms of an encoded impedance word. */
    protected static double ohms(int word) {
        return (((word >> 16) & 0xFF) | (word & 0xFF00)) / 2.0;
    }

    /** Checks the input and keeps the fat-free mass (Kyle et al. 2001) for the given impedance. */
    protected int check(a_2 input, double ohms) {
        if (input.b < 90 || input.b > 220) return 1;
        if (input.c < 10 || input.c > 200) return 2;
        if (input.d < 6 || input.d > 99) return 3;
        if (ohms < 200 || ohms > 1500) return 4;
        fatFreeMass = -4.104 + 0.518 * input.b * input.b / ohms + 0.231 * input.c + 4.229 * (input.a == 1 ? 1 : 0);
        return 0;
    }
}
