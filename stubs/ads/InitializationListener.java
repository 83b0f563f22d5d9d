// Stand-in for the mobile ads SDK start-up: marks the initializer initialized when the setting manager is done.
package ads;

public final class InitializationListener {
    public final AdsInitializer initializer;

    public InitializationListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitializationComplete() {
        synchronized (initializer.stateLock) {
            initializer.initializing = false;
            initializer.initialized = true;
        }
    }
}
