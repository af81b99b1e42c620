/* Stand-in for the OtpView library (com.mukesh:otpview), which no registry serves: only the members this app calls. */
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A digits-only EditText drawn as a row of boxes, one per digit of the code. The text is capped at
 * the item count (4), and the completion listener is called each time the text reaches that length.
 */
public class OtpView extends AppCompatEditText {

    /**
     * The item count is fixed at 4 in this stub, and the boxes always have the same size, spacing
     * and text colour lines; the library's OtpView reads its item count, item sizes, spacing, line
     * colour and view type from its own XML attributes, which the attrs passed here never set.
     */
    private static final int ITEM_COUNT = 4;
    private static final float ITEM_SPACING_DP = 8f;
    private static final float ITEM_SIZE_DP = 48f;
    private static final float LINE_WIDTH_DP = 1f;

    private OnOtpCompletionListener otpCompletionListener;
    private int itemBackgroundColor = Color.TRANSPARENT;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF itemRect = new RectF();

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(LINE_WIDTH_DP));
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.otpCompletionListener = otpCompletionListener;
    }

    /**
     * Fills every box with the given colour.
     */
    public void setItemBackgroundColor(int color) {
        itemBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs during the super constructor too, before any listener can have been set.
        if (otpCompletionListener != null && text != null && text.length() == ITEM_COUNT) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact width the row takes square boxes of the default size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = getPaddingLeft() + getPaddingRight()
                    + Math.round(ITEM_COUNT * dp(ITEM_SIZE_DP) + (ITEM_COUNT - 1) * dp(ITEM_SPACING_DP));
            int height = getMeasuredHeight();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = Math.max(height, getPaddingTop() + getPaddingBottom() + Math.round(dp(ITEM_SIZE_DP)));
            }
            setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = dp(ITEM_SPACING_DP);
        float half = linePaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + getScrollX();
        float top = getPaddingTop() + half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float itemWidth = (available - spacing * (ITEM_COUNT - 1)) / ITEM_COUNT;
        CharSequence text = getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setColor(itemBackgroundColor);
        linePaint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;

        for (int i = 0; i < ITEM_COUNT; i++) {
            float itemLeft = left + i * (itemWidth + spacing);
            itemRect.set(itemLeft + half, top, itemLeft + itemWidth - half, bottom);
            canvas.drawRect(itemRect, fillPaint);
            canvas.drawRect(itemRect, linePaint);
            if (text != null && i < text.length()) {
                canvas.drawText(text, i, i + 1, itemRect.centerX(), baseline, textPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
