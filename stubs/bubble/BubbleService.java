// Stand-in for the floating bubble library: a foreground service showing a draggable bubble over other apps and, on a tap, its panel.
package bubble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import app.display.BubbleState;
import app.display.CardHolder;
import app.display.GestureHandler;
import app.display.ScreenSize;
import overlay.OverlayWindow;

public abstract class BubbleService extends Service {
    private WindowManager windowManager;
    private View bubbleView;
    private View panelView;
    private GestureHandler.GestureCallback listener;

    public abstract Bubble.Builder createBubble();

    public abstract ExpandedPanel.Builder createExpandedPanel(CardHolder.CardActionListener action);

    public abstract Notification createNotification();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("bubble_service", "Bubble", NotificationManager.IMPORTANCE_MIN));
        }
        startForeground(1, createNotification());
        BubbleState.running = true;
        Bubble.Builder bubble = createBubble();
        listener = bubble.listener;
        OverlayWindow window = new OverlayWindow(this);
        window.applyLayoutParams();
        WindowManager.LayoutParams params = window.requireLayoutParams();
        params.width = bubble.size.getWidth();
        params.height = bubble.size.getHeight();
        params.x = bubble.startPoint.x;
        params.y = bubble.startPoint.y;
        ImageView view = new ImageView(this);
        view.setImageBitmap(bubble.icon);
        view.setOnTouchListener(new BubbleTouch(params, bubble.snapToEdge));
        windowManager = (WindowManager) window.first;
        windowManager.addView(view, params);
        bubbleView = view;
    }

    @Override
    public void onDestroy() {
        if (panelView != null) {
            windowManager.removeView(panelView);
        }
        windowManager.removeView(bubbleView);
        listener.onDestroy();
        BubbleState.running = false;
        super.onDestroy();
    }

    private void expand() {
        final PanelAction action = new PanelAction();
        ExpandedPanel.Builder panel = createExpandedPanel(action);
        action.panel = panel;
        if (panel.viewStyle != null) {
            panel.view.setBackground(panel.viewStyle);
        }
        OverlayWindow window = new OverlayWindow(this);
        window.applyLayoutParams();
        WindowManager.LayoutParams params = window.requireLayoutParams();
        params.gravity = Gravity.CENTER;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = panel.dimAmount;
        // A touch outside the panel dismisses it.
        panel.view.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() != MotionEvent.ACTION_OUTSIDE) {
                return false;
            }
            action.onDismiss();
            return true;
        });
        windowManager.addView(panel.view, params);
        panelView = panel.view;
        bubbleView.setVisibility(View.GONE);
    }

    private void collapse(View view) {
        if (view == panelView) {
            windowManager.removeView(view);
            panelView = null;
            bubbleView.setVisibility(View.VISIBLE);
        }
    }

    private final class PanelAction implements CardHolder.CardActionListener {
        ExpandedPanel.Builder panel;

        @Override
        public void onTap() {
            panel.listener.onTap();
            collapse(panel.view);
        }

        @Override
        public void onDismiss() {
            panel.listener.onDismiss();
            collapse(panel.view);
        }
    }

    private final class BubbleTouch implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;
        private final boolean snapToEdge;
        private int downX, downY, startX, startY;
        private boolean moved;

        BubbleTouch(WindowManager.LayoutParams params, boolean snapToEdge) {
            this.params = params;
            this.snapToEdge = snapToEdge;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    listener.onDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    moved |= Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
                    if (moved) {
                        params.x = startX + x - downX;
                        params.y = startY + y - downY;
                        windowManager.updateViewLayout(v, params);
                        listener.onMove(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onUp(x, y);
                    if (!moved) {
                        listener.onOpenApp();
                        expand();
                    } else if (snapToEdge) {
                        int screenWidth = ScreenSize.getScreenSize(v.getContext()).getWidth();
                        params.x = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        windowManager.updateViewLayout(v, params);
                    }
                    break;
            }
            return true;
        }
    }
}
