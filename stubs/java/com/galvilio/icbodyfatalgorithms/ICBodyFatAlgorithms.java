package com.galvilio.icbodyfatalgorithms;

/**
 * Stand-in for the scale vendor's body-fat algorithm library, which no registry serves. It keeps
 * the members the app calls and computes each value from weight (kg), height (cm), age, sex
 * (1 male) and the foot-to-foot impedance (ohm) with plain published formulas: fat-free mass by
 * Kyle et al. 2001 (reactance left out), skeletal muscle by Janssen et al. 2000, basal metabolism
 * by Katch-McArdle, body water as 73.2% of fat-free mass, bone mineral as 5.5% of fat-free mass.
 * Subcutaneous fat, visceral fat level and body age are plain estimates from those values.
 */
public class ICBodyFatAlgorithms {

    public enum ICBodyFatAlgorithmsType {
        WLA01, WLA02, WLA03, WLA04, WLA05, WLA06, WLA07, WLA08, WLA09, WLA10, WLA11, WLA12, WLA13, WLA14, WLA15;

        /** The ordinal of the app's ICBFAType; an unknown one gives WLA02. */
        public static ICBodyFatAlgorithmsType fromOrdinal(int ordinal) {
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : WLA02;
        }
    }

    public enum ICBodyFatAlgorithmsPeopleType {
        NORMAL, SPORTSMAN;

        public static ICBodyFatAlgorithmsPeopleType fromOrdinal(int ordinal) {
            return ordinal == 1 ? SPORTSMAN : NORMAL;
        }
    }

    /** BMI: weight / height², one decimal. */
    public static double bmi(double weight, Integer height, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double m = height / 100.0;
        return round(weight / (m * m));
    }

    static double fatFreeMass(double weight, int height, double imp, int sex) {
        double ffm = -4.104 + 0.518 * height * height / imp + 0.231 * weight + 4.229 * (sex == 1 ? 1 : 0);
        return Math.max(0.0, Math.min(weight, ffm));
    }

    static double fatPercent(double weight, int height, double imp, int sex) {
        return (weight - fatFreeMass(weight, height, imp, sex)) / weight * 100.0;
    }

    static double round(double value) {
        return Math.round(value * 10.0) / 10.0;
    }

    /** Body fat, % of weight. */
    public static double bodyFatPercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        return round(fatPercent(weight, height, imp, sex));
    }

    /** Subcutaneous fat, % of weight: the share of body fat outside the trunk cavity (about 90%). */
    public static double subcutaneousFatPercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        return round(fatPercent(weight, height, imp, sex) * 0.9);
    }

    /** Visceral fat level 1-59, rising with body fat above the sex's healthy mean and with age. */
    public static double visceralFat(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double excess = fatPercent(weight, height, imp, sex) - (sex == 1 ? 15 : 25);
        return Math.max(1, Math.min(59, Math.round(5 + excess / 2 + (age - 30) / 10.0)));
    }

    /** Muscle (fat-free mass less bone mineral), % of weight. */
    public static double musclePercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double ffm = fatFreeMass(weight, height, imp, sex);
        return round((ffm - ffm * 0.055) / weight * 100.0);
    }

    /** Basal metabolic rate, kcal/day (Katch-McArdle: 370 + 21.6 x fat-free mass). */
    public static Integer bmr(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        return (int) Math.round(370 + 21.6 * fatFreeMass(weight, height, imp, sex));
    }

    /** Bone mineral mass, kg. */
    public static double boneMass(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        return round(fatFreeMass(weight, height, imp, sex) * 0.055);
    }

    /** Body water, % of weight. */
    public static double bodyWaterPercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        return round(fatFreeMass(weight, height, imp, sex) * 0.732 / weight * 100.0);
    }

    /** Protein, % of weight: fat-free mass less water and bone mineral. */
    public static double proteinPercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double ffm = fatFreeMass(weight, height, imp, sex);
        return round((ffm - ffm * 0.732 - ffm * 0.055) / weight * 100.0);
    }

    /** Skeletal muscle, % of weight (Janssen: 0.401 H²/R + 3.825 male - 0.071 age + 5.102). */
    public static double skeletalMusclePercent(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double smm = 0.401 * height * height / imp + 3.825 * (sex == 1 ? 1 : 0) - 0.071 * age + 5.102;
        return round(smm / weight * 100.0);
    }

    /** Body age: the age moved one year per two points of body fat off the sex's healthy mean. */
    public static Integer bodyAge(double weight, Integer height, Integer age, double imp, double imp2, Integer sex, ICBodyFatAlgorithmsType type, ICBodyFatAlgorithmsPeopleType people) {
        double excess = fatPercent(weight, height, imp, sex) - (sex == 1 ? 15 : 25);
        return (int) Math.max(18, Math.min(80, Math.round(age + excess / 2)));
    }
}
