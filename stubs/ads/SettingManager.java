// Stand-in for the mobile ads SDK's setting manager: holds the listeners and the adapter creator, calls the listeners on start.
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adsinternal.AdapterCreator;

public final class SettingManager {
    public final List<InitializationListener> listeners = new ArrayList<>();
    public AdapterCreator adapterCreator;

    public void addInitializationListener(InitializationListener listener) {
        listeners.add(listener);
    }

    public void setAdapterCreator(AdapterCreator creator) {
        adapterCreator = creator;
    }

    public void initialize(Context context) {
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
