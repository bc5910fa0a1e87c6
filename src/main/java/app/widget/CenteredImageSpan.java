/*
 * ImageSpan that widens its slot by a fixed right margin and draws its drawable centred on the
 * text's vertical midline instead of on the baseline.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片 Span（如标题前的平台标签），图片右侧留 marginRight 像素间距
 */
public class CenteredImageSpan extends ImageSpan {
    /**
     * Extra horizontal pixels reserved after the image.
     */
    private final int marginRight;

    public CenteredImageSpan(Drawable drawable, int verticalAlignment, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The added width pushes the following text marginRight pixels further right; draw never
        // paints there, so the gap stays blank.
        return super.getSize(paint, text, start, end, fm) + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 以文字的中线为基准放置图片
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // Saving and restoring keeps the translation from shifting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
