// Stand-in for App Inventor's component runtime, the part that Screen1 calls: what components
// are made inside, the form or an arrangement.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
