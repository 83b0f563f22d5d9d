// Stand-in for the app store's billing client: told when the store connection is set up or lost.
package store;

public interface StoreConnectionListener {
    void onSetupFinished(StoreResult result);

    void onDisconnected();
}
