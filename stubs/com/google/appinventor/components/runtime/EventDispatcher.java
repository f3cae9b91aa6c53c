// Stand-in for App Inventor's component runtime, the part that Screen1 calls: the routing of a
// component's events to the forms that registered them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDispatcher {
    private static final class Registration {
        final HandlesEventDispatching dispatcher;
        final String componentName;

        Registration(HandlesEventDispatching dispatcher, String componentName) {
            this.dispatcher = dispatcher;
            this.componentName = componentName;
        }
    }

    private static final HashMap<String, List<Registration>> registrations = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        registrations.computeIfAbsent(eventName, name -> new ArrayList<>())
                .add(new Registration(dispatcher, componentName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        List<Registration> registered = registrations.get(eventName);
        if (registered != null) {
            registered.removeIf(r -> r.dispatcher == dispatcher && r.componentName.equals(componentName));
        }
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Raises a component's event: offers it to each form that registered the event's name, then
     * to the component's form as a generic event. Returns whether a form handled it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Registration r : new ArrayList<>(registrations.getOrDefault(eventName, new ArrayList<>()))) {
            if (r.dispatcher.dispatchEvent(component, r.componentName, eventName, args)) {
                handled = true;
            }
        }
        component.getDispatchDelegate().dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
