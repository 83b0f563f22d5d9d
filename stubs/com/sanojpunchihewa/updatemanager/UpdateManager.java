// Stand-in for the in-app update library: the store answers "no update available", so nothing is shown.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;
import android.util.Log;

public final class UpdateManager {
    public final Activity activity;
    public int mode;

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager(activity);
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
        Log.d("UpdateManager", "No update available");
    }
}
