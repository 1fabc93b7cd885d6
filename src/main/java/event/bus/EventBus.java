package event.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventBus {

    static public HashMap<Class,List<EventListener>> listeners = new HashMap<>();

    static public interface EventListener {
        void onEvent(BusEvent event);
    }

    static public void init() {
    }

    /**
     * The same listener may be added twice and then gets each event twice.
     */
    static public void addListener(Class event, EventListener listener) {
        List<EventListener> list;
        if (listeners.containsKey(event)) {
            list = listeners.get(event);
        } else {
            list= new ArrayList<>();
            listeners.put(event,list);
        }
        list.add(listener);
    }



    static public void post(BusEvent event) {
        try {
            // Lookup is by exact runtime class, so superclass listeners do not receive subclass
            // events.
            Class type = event.getClass();
            if (listeners.containsKey(type)) {
                List<EventListener> list = listeners.get(type);
                // An exception from any listener ends the loop, so later listeners miss this
                // event.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).onEvent(event);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    static public void removeListener(EventListener listener) {
        if (listeners.size() > 0) {

            for (List<EventListener> list : listeners.values()) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).equals(listener)) {
                        // Removes one match per event type, so a listener added twice stays once.
                        list.remove(listener);
                        break;
                    }
                }
            }

        }
    }
}
