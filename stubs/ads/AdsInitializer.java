// Stand-in for the mobile ads SDK start-up: locks, flags and the setting manager; marks the SDK initialized once.
package ads;

import android.content.Context;
import android.os.RemoteException;

public final class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();

    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void startInitialization(Context context) {
        settingManager.initialize(context);
    }
}
