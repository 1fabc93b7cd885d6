package device.info;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class UserInfo implements Cloneable {
    public Integer userIndex = 1;//用户编号
    public Integer height = 172;// 身高
    public double weight = 60;//体重
    public Integer age = 24;
    public ICConstant.ICSexType sex = ICConstant.ICSexType.ICSexTypeMale;//性别 枚举
    public ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg; //枚举 体重秤测量单位
    public ICConstant.ICRulerUnit rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM; //枚举 测量单位
    public ICConstant.ICRulerMeasureMode rulerMeasureMode = ICConstant.ICRulerMeasureMode.ICRulerMeasureModeLength; //枚举 测量模式
    public ICConstant.ICKitchenScaleUnit kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG; //枚举 厨房秤测量单位
    public ICConstant.ICPeopleType peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
    public ICConstant.ICBFAType bfaType = ICConstant.ICBFAType.ICBFATypeWLA02;

    @Override
    public String toString() {
        // %02f keeps six decimals, so weight 60 prints as 60.000000; a null Integer field prints
        // as null.
        return String.format("userIndex:%d,weight:%02f,height:%d,age:%d,sex:%s, weightUnit=%s, rulerUnit=%s,kitchenUnit=%s,bfa=%s, people=%s,rulermode=%s", userIndex, weight, height, age, sex, weightUnit, rulerUnit, kitchenUnit, bfaType, peopleType, rulerMeasureMode);
    }


    /**
     * All fields are immutable boxed values or enum constants, so the shallow copy can be changed
     * independently.
     */
    @Override
    public UserInfo clone() {
        try {
            return (UserInfo) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
