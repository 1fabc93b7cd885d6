package device.config;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * Ruler settings and reading; enum fields start null, and no setter validates or defaults them.
 */
public class RulerConfig implements Cloneable {
    public double length;//		长度
    public ICConstant.ICRulerBodyPartsType bodyPart;//枚举 测量身体部位
    public ICConstant.ICRulerUnit unit; //枚举 测量单位
    public int resolution;
    public ICConstant.ICRulerMeasureMode measureMode; //枚举 测量模式
    public int sampleCount;//		采样次数
    public double minLength;//			可测量的最小长度
    public int precision;
    public boolean enabled;//     开关状态
    public long timestamp;//时间戳

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ICConstant.ICRulerBodyPartsType getBodyPart() {
        return bodyPart;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getLength() {
        return length;
    }

    /**
     * Shallow copy; every field is a primitive or an enum constant, so the copy shares no
     * changeable state.
     */
    @Override
    public RulerConfig clone() {
        try {
            return (RulerConfig) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBodyPart(ICConstant.ICRulerBodyPartsType bodyPart) {
        this.bodyPart = bodyPart;
    }
}
