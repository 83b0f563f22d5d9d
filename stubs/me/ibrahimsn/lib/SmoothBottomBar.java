// Stand-in for the SmoothBottomBar library: a row of tappable menu items with an active index.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.meldetia.voicegpt.R;

public class SmoothBottomBar extends LinearLayout {
    private int activeIndex;
    private final int iconTint;
    private final int iconTintActive;
    private OnItemSelectedListener selectedListener;
    private OnItemReselectedListener reselectedListener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        activeIndex = a.getInt(R.styleable.SmoothBottomBar_activeItem, 0);
        setBackgroundColor(a.getColor(R.styleable.SmoothBottomBar_backgroundColor, 0xFF303030));
        iconTint = a.getColor(R.styleable.SmoothBottomBar_iconTint, Color.LTGRAY);
        iconTintActive = a.getColor(R.styleable.SmoothBottomBar_iconTintActive, Color.WHITE);
        int textColor = a.getColor(R.styleable.SmoothBottomBar_textColor, Color.WHITE);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(menu.getItem(i).getTitle());
            item.setTextColor(textColor);
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                item.setCompoundDrawablesWithIntrinsicBounds(null, icon.mutate(), null, null);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTap(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        markActive();
    }

    private void onItemTap(int index) {
        if (index == activeIndex) {
            if (reselectedListener != null) {
                reselectedListener.onItemReselect(index);
            }
            return;
        }
        setItemActiveIndex(index);
        if (selectedListener != null) {
            selectedListener.onItemSelect(index);
        }
    }

    private void markActive() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == activeIndex);
            Drawable icon = item.getCompoundDrawables()[1];
            if (icon != null) {
                icon.setTint(i == activeIndex ? iconTintActive : iconTint);
            }
        }
    }

    public void setItemActiveIndex(int index) {
        activeIndex = index;
        markActive();
    }

    public int getItemActiveIndex() {
        return activeIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        reselectedListener = listener;
    }
}
