/*
 * Records the application context in a static field, then starts the ads SDK at most once before
 * finishing Application setup. A state lock makes the start check-and-set atomic. Under a manager
 * lock, the setting manager is prepared and one of three start paths is chosen from the init
 * flags.
 */
package com.meldetia.voicegpt;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import ads.AdsClient;
import ads.AdsInitializer;
import ads.BackgroundInitTask;
import ads.DeferredInitTask;
import ads.InitializationListener;

import adsinternal.AdapterCreator;
import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.InitFlags;
import adsinternal.Logger;

public class VoiceGPTApp extends Application {


    /**
     * Static, so it is reachable without a component; it is set before anything else in onCreate.
     */
    public static Context appContext;

    @Override
    public final void onCreate() {
        appContext = getApplicationContext();

        Context applicationContext = getApplicationContext();
        AdsInitializer initializer = AdsInitializer.getInstance();
        initialize: {
            // The initializing flag is set inside the lock, so of two concurrent callers only one
            // goes on; the other breaks straight to super.onCreate.
            synchronized (initializer.stateLock) {
                // Nothing to do if initialization has already started or finished.
                if (initializer.initializing || initializer.initialized) {
                    break initialize;
                }
                initializer.initializing = true;
            }
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (initializer.managerLock) {
                try {
                    initializer.ensureManager(applicationContext);
                    initializer.settingManager.addInitializationListener(new InitializationListener(initializer));
                    initializer.settingManager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.initialize(applicationContext);
                start: {
                    // The background thread needs both backgroundInit and initOnBackground.
                    // Otherwise deferredInit with initOnBackground uses the deferred executor, and
                    // every other case runs on this thread. For example, backgroundInit false,
                    // deferredInit true and initOnBackground true gives the deferred executor.
                    if ((Boolean) InitFlags.backgroundInit.get()) {
                        if ((Boolean) AdsClient.instance.flags.read(AdsFlags.initOnBackground)) {
                            Logger.info("Initializing on bg thread");
                            AdsExecutors.background.execute(new BackgroundInitTask(initializer, applicationContext));
                            break start;
                        }
                    }
                    if ((Boolean) InitFlags.deferredInit.get()) {
                        if ((Boolean) AdsClient.instance.flags.read(AdsFlags.initOnBackground)) {
                            AdsExecutors.deferred.execute(new DeferredInitTask(initializer, applicationContext));
                        } else {
                            Logger.info("Initializing on calling thread");
                            initializer.startInitialization(applicationContext);
                        }
                    } else {
                        Logger.info("Initializing on calling thread");
                        initializer.startInitialization(applicationContext);
                    }
                }
            }
        }
        super.onCreate();
    }
}
