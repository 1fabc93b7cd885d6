package device.config;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class WeightData implements Cloneable {
    public double weight;//	体重
    public ICConstant.ICKitchenScaleUnit unit; //	测量值单位
    public int mode;
    public double minWeight;//			最小称重
    public double maxWeight;//			最大称重
    public double tareOffset;//			皮重偏移量
    public int precision;// 称重精度
    public long timestamp;//时间戳
    public boolean enabled; //开关状态


    public ICConstant.ICKitchenScaleUnit getUnit() {
        return unit;
    }


    public boolean isEnabled() {
        return enabled;
    }



    /**
     * Shallow copy: the unit enum constant is shared, which leaves the copy independent because
     * enum constants are never altered.
     */
    @Override
    public WeightData clone() {
        try {
            return (WeightData) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
