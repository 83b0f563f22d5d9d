/*
 * Receives gestures from the floating bubble. Only the open-app gesture does anything: it launches
 * the main activity. Down, up and destroy just print, and move is ignored.
 */
package app.ui;

import android.content.Intent;

import com.meldetia.voicegpt.FloatingService;
import com.meldetia.voicegpt.MainActivity;

import app.display.GestureHandler;

public final class FloatingGestureListener implements GestureHandler.GestureCallback {
    public final FloatingService service;

    public FloatingGestureListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public final void onDown(int x, int y) {
        System.out.println("onDown");
    }

    @Override
    public final void onUp(int x, int y) {
        System.out.println("onUp");
    }

    @Override
    public final void onOpenApp() {
        // NEW_TASK is required when starting an activity from a service; SINGLE_TOP reuses the
        // activity if it is already on top instead of stacking another copy.
        Intent intent = new Intent(service.appContext, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Marks the launch as coming from the service, for the activity to read.
        intent.putExtra("started_from_service", true);
        service.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        System.out.println("on Destroy");
    }

    @Override
    public final void onMove(int x, int y) {
    }
}
