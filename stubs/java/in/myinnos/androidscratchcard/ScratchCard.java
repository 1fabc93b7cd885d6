package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for AndroidScratchCard (JitPack only, not served by the registry): a cover drawn over
 * what lies below, which a finger wipes away along its path. After each stroke step the listener
 * gets the share of the card uncovered so far (0 to 1), counted on a grid of cells the brush has
 * touched.
 */
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int GRID = 20;

    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Path path = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private float scratchWidth = 30f;
    private OnScratchListener listener;
    private Bitmap cover;
    private Canvas coverCanvas;

    public ScratchCard(Context context) {
        this(context, null);
    }

    /**
     * Nothing is read from attrs here except by the base View, so a cover drawable or brush width
     * set in the layout XML has no effect; the AndroidScratchCard library takes these from its
     * scratchDrawable and scratchWidth attributes.
     */
    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(scratchWidth);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        cover = null;
        invalidate();
    }

    public void setScratchWidth(float width) {
        scratchWidth = width;
        erasePaint.setStrokeWidth(width);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scratchDrawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (cover == null) {
            cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(coverCanvas);
        }
        coverCanvas.drawPath(path, erasePaint);
        canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                return true;
        }
        clearAround(x, y);
        invalidate();
        if (listener != null) {
            listener.onScratch(this, getScratchedPercent());
        }
        return true;
    }

    private void clearAround(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float radius = scratchWidth / 2f;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float dx = (col + 0.5f) * cellWidth - x;
                float dy = (row + 0.5f) * cellHeight - y;
                if (Math.abs(dx) <= radius + cellWidth / 2f && Math.abs(dy) <= radius + cellHeight / 2f) {
                    cleared[row][col] = true;
                }
            }
        }
    }

    private float getScratchedPercent() {
        int count = 0;
        for (boolean[] row : cleared) {
            for (boolean cell : row) {
                if (cell) {
                    count++;
                }
            }
        }
        return count / (float) (GRID * GRID);
    }
}
