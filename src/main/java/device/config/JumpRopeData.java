package device.config;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.ArrayList;
import java.util.List;

public class JumpRopeData implements Cloneable {
    public int skipIndex = 0;
    public ICConstant.ICSkipMode mode = ICConstant.ICSkipMode.ICSkipModeFreedom; //跳绳模式
    public int startOffset = 0;
    public int endOffset = 0;
    public int stepCount = 0;
    public int repeatCount = 0;
    public int interval = 0;
    public List<JumpDuration> segments = new ArrayList<>();//	区间列表
    public boolean enabled;//     开关状态

    /**
     * Shallow copy: the segments list is shared, so adding or removing segments on the copy also
     * changes the original.
     */
    @Override
    public JumpRopeData clone() {
        try {
            return (JumpRopeData) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
