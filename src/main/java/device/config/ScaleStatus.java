package device.config;

public class ScaleStatus implements Cloneable {
    public int count; //	测量次数
    public long time;//	间隔时长
    public int level; //档位

    public void setTime(long time) {
        this.time = time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Shallow copy of three primitive fields; the catch cannot fire because this class implements
     * Cloneable.
     */
    @Override
    public ScaleStatus clone() {
        try {
            return (ScaleStatus) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
