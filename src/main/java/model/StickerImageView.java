/*
 * Chooses a gesture on each touch-down from where the finger lands. Each move then applies the
 * finger's total travel since that down to the starting translation or size. Coordinates come from
 * raw screen positions, so moving the view does not shift them under the finger. A gesture counts
 * as moved only past the system touch slop, which separates taps (click or delete) from drags and
 * scales. Dragging changes only translation, while scaling changes the layout params.
 */
package model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker placed on the photo: dragging it moves it, the handle at its bottom right corner
 * scales it, and the control at its top left corner removes it. A tap without a drag is a click.
 * The border and both handles show only while the control items are not hidden.
 */
public class StickerImageView extends ImageView {
    /**
     * Starting side in dp; at density 2 it becomes 320 px.
     */
    private static final int SIZE_DP = 160;
    /**
     * Handle side in dp. At density 1 a handle is 24 px, so touches with x and y under 24 fall in
     * the top left handle zone.
     */
    private static final int HANDLE_DP = 24;
    /**
     * Gesture modes, chosen once per touch-down and kept until the next one.
     */
    private static final int DRAG = 0, SCALE = 1, DELETE = 2;
    private final int handleSize;
    private final int touchSlop;
    private final Paint borderPaint = new Paint();
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint();
    /**
     * When true, no border or handles are drawn, and touches on the corners start a plain drag.
     */
    private boolean controlItemsHidden;
    private int touchMode;
    private boolean moved;
    /**
     * Raw coordinates of the down and the translation at that moment, so each move sets an
     * absolute position rather than adding up small steps.
     */
    private float downRawX, downRawY, startTranslationX, startTranslationY;
    /**
     * Size at the down, from which every scale move is measured.
     */
    private int startWidth, startHeight;

    public StickerImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleSize = Math.round(HANDLE_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = Math.round(SIZE_DP * density);
        // Added to flMain with no layout params, the sticker would otherwise fill the photo.
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Half a handle of padding on every side keeps the image clear of the handles that overlap
        // its edges; 24 px handles give 12 px of padding.
        setPadding(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFF616161);
        deletePaint.setColor(0xFFD32F2F);
        scalePaint.setColor(0xFF1976D2);
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        // Redraws so the border and handles appear or vanish at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (controlItemsHidden) {
            return;
        }
        float half = handleSize / 2f;
        // The border runs through the handle centres, half a handle in from each edge.
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        canvas.drawCircle(half, half, half, deletePaint);
        canvas.drawRect(getWidth() - handleSize, getHeight() - handleSize, getWidth(), getHeight(), scalePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured from the last down; on ACTION_DOWN itself these values are stale and unused.
        float dx = event.getRawX() - downRawX;
        float dy = event.getRawY() - downRawY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                startWidth = getWidth();
                startHeight = getHeight();
                moved = false;
                touchMode = DRAG;
                // The delete corner is checked first, so it wins wherever both corner tests could
                // match.
                if (!controlItemsHidden && event.getX() < handleSize && event.getY() < handleSize) {
                    touchMode = DELETE;
                } else if (!controlItemsHidden && event.getX() > getWidth() - handleSize && event.getY() > getHeight() - handleSize) {
                    touchMode = SCALE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sticky for the whole gesture. With a slop of 8 px, a move of (5, 6) is 7.8 px
                // and not yet a move. Once past the slop it stays moved, even if the finger
                // returns.
                moved |= Math.hypot(dx, dy) >= touchSlop;
                if (moved && touchMode == DRAG) {
                    // Start plus total delta: a down at raw x 80 followed by a move to 130 sets
                    // translation 50.
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                } else if (moved && touchMode == SCALE) {
                    // The sticker stays centred, so the handle follows the finger when the size
                    // grows by twice its move.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Never below two handles, so the handles cannot overlap. A 160 px side
                    // dragged 20 px out becomes 200 px.
                    params.width = Math.max(2 * handleSize, Math.round(startWidth + 2 * dx));
                    params.height = Math.max(2 * handleSize, Math.round(startHeight + 2 * dy));
                    setLayoutParams(params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Delete happens only on a tap. A drag that begins on the delete corner neither
                // moves nor removes the sticker.
                if (!moved && touchMode == DELETE) {
                    ((ViewGroup) getParent()).removeView(this);
                } else if (!moved) {
                    // A tap elsewhere fires the click listener and the accessibility click event.
                    performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, go to ImageView's own handling and leave the
                // sticker where the last move put it.
                return super.onTouchEvent(event);
        }
    }
}
