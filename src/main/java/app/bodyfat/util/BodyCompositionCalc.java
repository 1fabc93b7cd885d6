/*
 * Thin static adapters over the ICBodyFatAlgorithms library. Each one turns two int codes into the
 * library's algorithm and people-type enums and forwards the measurement values, with the
 * arguments reordered for the eight-argument calls. Nothing is cached, validated or rounded here;
 * each result comes straight from one library call.
 */
package app.bodyfat.util;

import com.galvilio.icbodyfatalgorithms.ICBodyFatAlgorithms;

/**
 * 体成分算法计算工具类
 */
public class BodyCompositionCalc {
    
    // 算法类型枚举映射
    public static ICBodyFatAlgorithms.ICBodyFatAlgorithmsType algorithmType(int type) {
        // The int is passed unchanged to the library's fromOrdinal, and every compute method
        // routes its algorithm argument through here, so all of them select the formula the same
        // way.
        return ICBodyFatAlgorithms.ICBodyFatAlgorithmsType.fromOrdinal(type);
    }
    
    // 用户类型枚举映射
    public static ICBodyFatAlgorithms.ICBodyFatAlgorithmsPeopleType peopleType(int type) {
        // The people argument of every compute method goes through this same conversion.
        return ICBodyFatAlgorithms.ICBodyFatAlgorithmsPeopleType.fromOrdinal(type);
    }
    
    // 基础计算方法
    public static double computeBmi(double weight, Integer height, int algorithm, int people) {
        // Unlike the other wrappers, this one passes only weight, height and the two converted
        // types.
        return ICBodyFatAlgorithms.bmi(weight, height, algorithmType(algorithm), peopleType(people));
    }
    
    /**
     * All eight-argument wrappers share one mapping: the library receives weight and height
     * first, then age, then impedance, impedance2 and sex. Keep the caller-facing order and this
     * mapping in step when editing any of them.
     */
    public static double computeBodyFatPercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // Weight and height come from the caller's fifth and sixth arguments; swapping weight and
        // an impedance at a call site still compiles, since all three are double.
        return ICBodyFatAlgorithms.bodyFatPercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeSubcutaneousFatPercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // Forwards to subcutaneousFatPercent with the same reordering as computeBodyFatPercent.
        return ICBodyFatAlgorithms.subcutaneousFatPercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeVisceralFat(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // The library's visceralFat value is returned as a double with no rounding or range check
        // here.
        return ICBodyFatAlgorithms.visceralFat(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeMusclePercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        return ICBodyFatAlgorithms.musclePercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static Integer computeBmr(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // Unlike the double-returning wrappers, the bmr result is returned as an Integer.
        return ICBodyFatAlgorithms.bmr(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeBoneMass(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        return ICBodyFatAlgorithms.boneMass(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeMoisturePercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // Delegates to the library's bodyWaterPercent, so this value is named moisture here and
        // body water in the library.
        return ICBodyFatAlgorithms.bodyWaterPercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeProteinPercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        return ICBodyFatAlgorithms.proteinPercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeSkeletalMusclePercent(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // Forwards to skeletalMusclePercent, a different library call from the musclePercent used
        // by computeMusclePercent.
        return ICBodyFatAlgorithms.skeletalMusclePercent(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
    
    // 整数返回类型的计算方法
    public static Integer computePhysicalAge(double impedance, double impedance2, Integer sex, Integer age, double weight, Integer height, int algorithm, int people) {
        // The result is an Integer.
        return ICBodyFatAlgorithms.bodyAge(weight, height, age, impedance, impedance2, sex, algorithmType(algorithm), peopleType(people));
    }
}
