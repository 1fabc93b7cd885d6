package app.counsellor;

/**
 * Holds one shared e.l.a.d_2 created when the class loads.
 */
public class InstanceHolder {
    public static final e.l.a.d_2 instance = new e.l.a.d_2();
    public static e.l.a.d_2 getInstance(){return instance;}
}
