// Stand-in for the WheelView of the AndroidPicker library (cn.qqtheme.framework), which no registry
// here serves: shows a list of names one under another with the selected one highlighted in the
// middle row; a tap on another row or a vertical drag picks another item.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.entity.WheelItem;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private static final int SELECTED_COLOR = 0xFF0288D1;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int BAND_COLOR = 0x140288D1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final int touchSlop;

    private List<String> names = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectListener onItemSelectListener;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint.setColor(BAND_COLOR);
        setTextSize(16);
    }

    public void setItems(List<? extends WheelItem> items) {
        List<String> itemNames = new ArrayList<>();
        for (WheelItem item : items)
            itemNames.add(item.getName());
        showNames(itemNames);
    }

    public void setItems(String[] items) {
        showNames(new ArrayList<>(Arrays.asList(items)));
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < names.size()) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * size is in sp.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    private void showNames(List<String> itemNames) {
        names = itemNames;
        selectedIndex = 0;
        dragOffset = 0;
        invalidate();
    }

    private float rowHeight() {
        return textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        canvas.drawRect(0, centerY - rowHeight / 2, getWidth(), centerY + rowHeight / 2, bandPaint);
        float baselineShift = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < names.size(); i++) {
            float rowCenter = centerY + (i - selectedIndex) * rowHeight + dragOffset;
            if (rowCenter < -rowHeight || rowCenter > getHeight() + rowHeight)
                continue;
            textPaint.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            textPaint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(names.get(i), getWidth() / 2f, rowCenter + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop)
                    dragging = true;
                if (dragging) {
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                break;
            // On release the wheel jumps straight to the nearest row and stops; this stub has no
            // fling, whereas the library's wheel keeps turning with momentum after a fast swipe
            // before it settles.
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging)
                    target = selectedIndex - Math.round(dragOffset / rowHeight());
                else
                    target = selectedIndex + Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                target = Math.max(0, Math.min(names.size() - 1, target));
                dragOffset = 0;
                invalidate();
                if (target != selectedIndex) {
                    selectedIndex = target;
                    if (onItemSelectListener != null)
                        onItemSelectListener.onSelected(target);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
