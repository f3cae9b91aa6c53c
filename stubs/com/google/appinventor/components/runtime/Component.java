// Stand-in for App Inventor's component runtime, the part that Screen1 calls: a component, whose
// events its form handles.
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
