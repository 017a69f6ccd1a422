package goodmorning.heavysleeper.wakeup.freealarmclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyvolor.FlingTask;
import com.cyvolor.ScrollTask;
import com.cyvolor.SelectionNotifier;
import com.cyvolor.WheelFlingListener;
import com.cyvolor.WheelHandler;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of text items. The selected item is drawn larger between two lines. A drag
 * moves the items, a fling runs FlingTask, and ScrollTask then snaps the nearest item to the
 * middle; WheelHandler turns the tasks' messages into redraw, snap and notify on the UI thread.
 * totalScrollY counts pixels from initPosition, positive toward later items.
 */
public class WheelView extends View {

    public enum ActionType {
        DRAG, FLING
    }

    /** One background thread runs the fling and snap steps of every wheel. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });

    public final WheelHandler handler;
    public int totalScrollY;
    public boolean isLoop;
    public float itemHeight;
    public int initPosition;
    public List<String> items;
    public OnItemSelectedListener onItemSelectedListener;

    private final GestureDetector gestureDetector;
    private final SelectionNotifier selectionNotifier;
    private final Paint centerPaint;
    private final Paint outerPaint;
    private final Paint linePaint;
    private int lineSpace = 20;
    private float previousY;
    private ScheduledFuture<?> future;

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        selectionNotifier = new SelectionNotifier(this);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(0xffafafaf);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2f);
        setTextSizes(40, 34);
    }

    /** The selected item's size and the size of the others, in px. */
    public void setTextSizes(int centerSize, int outerSize) {
        centerPaint.setTextSize(centerSize);
        outerPaint.setTextSize(outerSize);
        measureItemHeight();
    }

    /** Space between two items, in px. */
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        measureItemHeight();
    }

    private void measureItemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        itemHeight = (metrics.descent - metrics.ascent) + lineSpace;
        invalidate();
    }

    /** Past the last item comes the first again. */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Shows items with the one at index selected. */
    public void setItems(List<String> items, int index) {
        cancelFuture();
        this.items = items;
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /** The item nearest the middle: wrapped round when looping, else kept within the list. */
    public int getSelectedPosition() {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int size = items.size();
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    public String getSelectedItem() {
        return items.get(getSelectedPosition());
    }

    public void cancelFuture() {
        ScheduledFuture<?> running = future;
        if (running != null) {
            running.cancel(false);
            future = null;
        }
    }

    public void startFling(float velocityY) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Moves the nearest item to the middle; when it is there the selection is reported. */
    public void smoothScroll(ActionType action) {
        cancelFuture();
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (rest > itemHeight / 2f ? itemHeight - rest : -rest);
        future = EXECUTOR.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void notifyItemSelected() {
        if (onItemSelectedListener != null) {
            handler.post(selectionNotifier);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling is taken by the gesture detector, which starts FlingTask.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The fraction of a pixel not moved yet stays in previousY.
                int dy = (int) (previousY - event.getRawY());
                totalScrollY += dy;
                previousY -= dy;
                if (!isLoop && items != null) {
                    int top = (int) (-initPosition * itemHeight);
                    int bottom = (int) ((items.size() - 1 - initPosition) * itemHeight);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                smoothScroll(ActionType.DRAG);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int size = items.size();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Item initPosition + k has its middle k item heights below the wheel's middle, moved up by
        // totalScrollY.
        int first = (int) Math.floor((totalScrollY - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((totalScrollY + centerY) / itemHeight) + 1;
        for (int k = first; k <= last; k++) {
            int position = initPosition + k;
            if (isLoop) {
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            float itemY = centerY + k * itemHeight - totalScrollY;
            Paint paint = Math.abs(itemY - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(items.get(position), centerX, itemY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }
}
