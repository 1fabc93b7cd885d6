package device.config;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * Body measurement result; fields start at zero, false or null, so zero alone cannot show whether
 * a value was filled.
 */
public class MeasureData implements Cloneable {
    public boolean valid;//称重是否成功
    public int userIndex;//用户编号
    public int peopleIndex;
    public int peopleType;
    public double weightKg;// 体重
    public double bmi;// BMI
    public double bodyFatPercent;// 脂肪率
    public double heartRate;//心率
    public double height;// 身高
    public int age;// 年龄
    public double subcutaneousFatPercent;// 皮下脂肪百分比
    public double skeletalMusclePercent;//骨骼肌百分比
    public double adc;//阻抗
    public int sex;// 性别
    public double proteinPercent;// 蛋白质率
    public double fatMass;//脂肪量
    public double fatFreeMass;//去脂体重
    public double bmr;//基础代谢
    public double physicalAge;// 身体年龄
    public double moisturePercent;//水分含量百分比
    public double proteinMass;//蛋白质含量
    public double musclePercent;//肌肉含量百分比
    public double boneMass;//骨量
    public double waterMass;//水分含量
    public int score;//综合评分
    public double visceralFat;//内脏脂肪等级
    public int measureMode;//测量模式
    public int sampleCount;//采样次数
    public int sampleIndex;//采样序号
    public boolean isStabilized;//是否稳定
    public long timestamp;//时间戳
    /**
     * Defaults to 4, while every other field starts at zero, false or null.
     */
    public int decimals = 4;
    public int scoreLevel;//分数等级
    public ICConstant.ICBFAType bfaType;//BFA的类型
    public MeasureDetail details;//详细信息
    public double weightLb;
    public int weightSt;
    public double weightStLb;
    public int weightG;
    public int precisionKg;
    public int precisionLb;
    public int precisionStLb;
    public int kgScaleDivision;
    public int lbScaleDivision;
    public int electrodeCount;
    public double temperature;
    public boolean supportsHeartRate;
    public double adcPart0;
    public double adcPart1;
    public double adcPart2;
    public double adcPart3;
    public int calcMode;
    public double offset;
    public boolean temperatureSupported;


    public double getBmr() {
        return bmr;
    }

    public int getScore() {
        return score;
    }

    public double getBodyFatRate() {
        return bodyFatPercent;
    }

    public double getFatFreeMass() {
        return fatFreeMass;
    }

    public double getSkeletalMuscle() {
        return skeletalMusclePercent;
    }

    public double getBodyAge() {
        return physicalAge;
    }

    public double getSubcutaneousFat() {
        return subcutaneousFatPercent;
    }

    public double getImpedance() {
        return adc;
    }

    public double getHeartRate() {
        return heartRate;
    }

    public double getFatMass() {
        return fatMass;
    }

    public double getWaterMass() {
        return waterMass;
    }

    public double getWeight() {
        return weightKg;
    }

    /**
     * Shallow copy: primitives and the bfaType enum are copied, but details stays the same
     * MeasureDetail instance in both objects.
     */
    @Override
    public MeasureData clone() {
        try {
            return (MeasureData) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
