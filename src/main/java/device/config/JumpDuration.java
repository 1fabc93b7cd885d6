package device.config;

public class JumpDuration implements Cloneable {
    public int startIndex = 0;//	开始index
    public int endIndex = 0;//结束index


    /**
     * Only two int fields, so the shallow copy is fully independent.
     */
    @Override
    public JumpDuration clone() {
        try {
            return (JumpDuration) super.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
