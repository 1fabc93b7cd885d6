package event.bus;

public class BusEvent {

    public final static Integer lock = 1;
    public static Integer counter = 1;

    public Integer serial;

    /**
     * Each new event takes the next serial, 1, 2, 3, under the lock.
     */
    public BusEvent() {
        synchronized (lock) {
            serial = counter;
            counter++;
        }

    }

}
