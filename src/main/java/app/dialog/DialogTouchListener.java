/*
 * Checks whether each touch on a dialog window falls inside the inset content area. Touches inside
 * are left to normal view handling. Touches outside are copied and passed to the dialog, and a
 * lift is turned into an outside-touch event.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int insetLeft;
  public final int insetTop;

  public DialogTouchListener(Dialog dialog, Rect insets) {
    this.dialog = dialog;
    this.insetLeft = insets.left;
    this.insetTop = insets.top;
    ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    View content = view.findViewById(android.R.id.content);
    int left = content.getLeft() + this.insetLeft;
    int right = content.getWidth() + left;
    int top = content.getTop() + this.insetTop;
    // The content box is shifted by the left and top insets so that it matches where the inset
    // background is drawn. For example, content at left 0 with an inset of 24 covers x from 24 to
    // 24 plus its width.
    if (new RectF(left, top, right, content.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
      return false;
    }
    MotionEvent motionEventObtain = MotionEvent.obtain(motionEvent);
    // ACTION_UP becomes ACTION_OUTSIDE on the copy only, so the dialog treats a release beyond the
    // content as an outside touch while the original event stays unchanged.
    if (motionEvent.getAction() == 1) {
      motionEventObtain.setAction(4);
    }
    view.performClick();
    return this.dialog.onTouchEvent(motionEventObtain);
  }
}
