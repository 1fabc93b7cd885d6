package e.h.a;

/**
 * Stand-in for the input record of the Holtek body-fat library (not served). It carries sex
 * (1 male), height (cm), weight (kg), age and the impedances as the scale encodes them: e the
 * foot-to-foot one, f the whole-body one and g, h, i, j the four limb ones of an eight-electrode
 * scale. An encoded word holds twice the ohms, low byte in bits 16-23 and high byte in bits 8-15.
 */
public class a_2 {
    public int a;
    public int b;
    public double c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;

    public a_2(int sex, int height, double weight, int age) {
        this.a = sex;
        this.b = height;
        this.c = weight;
        this.d = age;
    }
}
