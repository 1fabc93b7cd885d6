package app.bodyfat.util;

import com.galvilio.icbodyfatalgorithms.ICBodyFatAlgorithms;

/**
 * 体成分算法计算工具类
 */
public class BodyCompositionCalc {
    
    // 算法类型枚举映射
    public static ICBodyFatAlgorithms.ICBodyFatAlgorithmsType algorithmType(int type) {
        // The int goes to the library unchanged; this class does no range check of its own.
        return ICBodyFatAlgorithms.ICBodyFatAlgorithmsType.fromOrdinal(type);
    }
    
    // 用户类型枚举映射
    public static ICBodyFatAlgorithms.ICBodyFatAlgorithmsPeopleType peopleType(int type) {
        // The int goes to the library unchanged, as in algorithmType.
        return ICBodyFatAlgorithms.ICBodyFatAlgorithmsPeopleType.fromOrdinal(type);
    }
    
    // 基础计算方法
    public static double computeBmi(double weight, Integer impedance, int algorithm, int people) {
        // Unlike the other wrappers, this one passes only weight, impedance and the two converted
        // types.
        return ICBodyFatAlgorithms.bmi(weight, impedance, algorithmType(algorithm), peopleType(people));
    }
    
    /**
     * All eight-argument wrappers share one mapping: the library receives weight and impedance
     * first, then param4, then param1, param2 and param3. Keep the caller-facing order and this
     * mapping in step when editing any of them.
     */
    public static double computeBodyFatPercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.bodyFatPercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeSubcutaneousFatPercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.subcutaneousFatPercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeVisceralFat(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.visceralFat(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeMusclePercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.musclePercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    /**
     * Same argument mapping as the others, but the result is an Integer rather than a double.
     */
    public static Integer computeBmr(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.bmr(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeBoneMass(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.boneMass(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeMoisturePercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.bodyWaterPercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeProteinPercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.proteinPercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    public static double computeSkeletalMusclePercent(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        return ICBodyFatAlgorithms.skeletalMusclePercent(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
    
    // 整数返回类型的计算方法
    public static Integer computePhysicalAge(double param1, double param2, Integer param3, Integer param4, double weight, Integer impedance, int algorithm, int people) {
        // The result is an Integer.
        return ICBodyFatAlgorithms.bodyAge(weight, impedance, param4, param1, param2, param3, algorithmType(algorithm), peopleType(people));
    }
}
