/*
 * Runs the floating bubble service by supplying three builders: one for the bubble icon and
 * placement, one for the expanded panel, and one for the persistent notification. The bubble keeps
 * the builder's existing listener and chains a gesture listener after it. The panel's button
 * forwards clicks together with the card action listener passed in.
 */
package com.meldetia.voicegpt;

import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;

import bubble.Bubble;
import app.display.CardHolder;
import bubble.BubbleService;
import bubble.ChainedBubbleListener;
import bubble.ExpandedPanel;

import androidx.core.content.ContextCompat;

import display.Dimens;

import imaging.DrawableUtils;

import androidx.core.app.NotificationCompat;

import app.ui.FloatingCardClickListener;
import app.ui.FloatingGestureListener;
import app.ui.NoOpCardListener;

public class FloatingService extends BubbleService {

    public Context appContext;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final Bubble.Builder createBubble() {

        // Refreshed each time a bubble builder is created.
        appContext = getApplicationContext();

        Log.d("FloatingService", "Layout inflated and button found");

        Bubble.Builder builder = new Bubble.Builder(this);

        builder.icon = DrawableUtils.toBitmap(ContextCompat.getDrawable(builder.context, (R.drawable.voicegpt_logo)));
        builder.size = new Size(Dimens.toPx(45), Dimens.toPx(45));
        builder.startPoint.x = 0;
        builder.startPoint.y = 0;
        builder.snapToEdge = true;

        // Keep the existing listener and add the gesture listener after it.
        builder.listener = new ChainedBubbleListener(builder.listener, new FloatingGestureListener(this));

        builder.closeIconSize = new Size(Dimens.toPx(40), Dimens.toPx(40));
        builder.showCloseIcon = false;

        builder.showBottomBackground = false;

        return builder;

    }

    @Override
    public final ExpandedPanel.Builder createExpandedPanel(CardHolder.CardActionListener action) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout parameters on the layout's root element are
        // ignored.
        View view = inflater.inflate(R.layout.sample_view, null);

        // The card action listener handed to this method goes to the button's click handler along
        // with this service.
        view.findViewById(R.id.myButton).setOnClickListener(new FloatingCardClickListener(this, action));

        ExpandedPanel.Builder builder = new ExpandedPanel.Builder(this);
        builder.view = view;
        builder.dimAmount = 0.8F;
        builder.listener = new NoOpCardListener();
        builder.viewStyle = null;
        return builder;
    }

    @Override
    public final Notification createNotification() {

        // Posted on the bubble_service channel. setOngoing keeps it from being swiped away, and
        // minimum priority keeps it as unobtrusive as the system allows.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "bubble_service");

        notification.setOngoing(true);
        notification.setSmallIcon(R.drawable.ic_baseline_bubble_chart_24);
        notification.setContentTitle(getString(R.string.notification_instabubble_active));

        notification.setPriority(NotificationCompat.PRIORITY_MIN);
        notification.setCategory("service");

        return notification.build();
    }
}
