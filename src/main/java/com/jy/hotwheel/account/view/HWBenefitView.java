/*
 * Draws a line chart of Benefit amounts against their dates, with six value ticks, grid rows,
 * rotated date labels and ringed dots, and shows a dashed marker with an amount bubble while the
 * user touches a point. setData stores the model and calls updateLayout, which derives the origin,
 * the tick values, the label strip width and the point and row spacing, then invalidates. onDraw
 * paints the baseline, the grid and then the chart, all from that shared state. Touch down and
 * move set selectedIndex to the point nearest the finger, and lifting or cancelling clears it.
 * visibleCount is static, so every instance shares the last data count.
 */
package com.jy.hotwheel.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.Benefit;
import com.jy.hotwheel.account.model.BenefitModel;

import app.util.MoneyParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表类型view，支持滑动、点击。 携带
 * 1、日期，金额。
 * 2、绘制点的动画未实现。
 * 3、绘制虚线动画未实现。
 */

public class HWBenefitView extends View {

    /**可视的最多数量*/
    private static int visibleCount = 7 ;

    /**view的宽度*/
    private int viewWidth = (int) getDimen(R.dimen.dp_332);
    /**view的高*/
    private int viewHeight = (int) getDimen(R.dimen.dp_190);

    /**深红色*/
    private int accentColor = getResources().getColor(R.color.red_e60029);
    /**灰色*/
    private int gridColor = getResources().getColor(R.color.grey_e5e5e5);
    /**文字颜色*/
    private int textColor = getResources().getColor(R.color.common_text3);
    /**虚线颜色*/
    private int dashColor = getResources().getColor(R.color.grey_666666);
    /** 坐标点内圈颜色*/
    private int innerDotColor = getResources().getColor(R.color.white_FFFFFFFF);

    /**
     * Also draws the dots; drawChart briefly switches its colour to innerDotColor for each inner
     * dot and then restores accentColor.
     */
    private Paint linePaint;
    private Paint labelPaint;
    private Paint gridPaint ;
    private Paint dashPaint;
    private Paint tipBackgroundPaint ;
    private Paint tipTextPaint ;
    private RectF tipBounds ;

    /**坐标系宽度*/
    private int axisWidth = (int) getDimen(R.dimen.dp_29);

    /**右边的留白*/
    private int rightPadding = (int) getDimen(R.dimen.dp_13);

    /**底部留白*/
    private int bottomMargin = (int) getDimen(R.dimen.dp_30);

    /**线宽*/
    private int lineWidth = (int) getDimen(R.dimen.dp_1);
    private int textSize = (int) getDimen(R.dimen.sp_9);
    private int thinLineWidth = (int) getDimen(R.dimen.dp_0_5);

    /**
     * The corner radius of the amount bubble drawn by drawSelectedTip.
     */
    private final float cornerRadius = getDimen(R.dimen.dp_4);

    private final float tipTextSize = getDimen(R.dimen.sp_10) ;
    /**
     * Horizontal padding on each side of the bubble text, so the bubble is the text width plus
     * twice this value.
     */
    private final float tipPaddingX = getDimen(R.dimen.dp_14) ;
    private final float tipPaddingY = getDimen(R.dimen.dp_6) ;
    private final float tipMargin = getDimen(R.dimen.dp_6) ;

    /**点的间隔*/
    private int pointSpacing = 0 ;

    /**行间距*/
    private int rowSpacing = 0 ;

    /**坐标系原点*/
    private int originX ;
    private int originY ;

    /**最大值最小值以及数值范围*/
    private float maxValue = 0f ;
    private float minValue = -0f ;
    private float valueRange = 0f;

    /**x坐标*/
    private List<String> dates = new ArrayList<>();
    /**y坐标*/
    private List<Float> axisValues = new ArrayList<>();

    /**数据内容*/
    private BenefitModel model = new BenefitModel() ;

    /**选中的日期*/
    private int selectedIndex = -1 ;
    /**
     * Top-left corner of the bubble, recomputed on every drawSelectedTip call.
     */
    private float tipX = 0f ;
    private float tipY = 0f ;

    /**y轴最大刻度文字的绘制范围*/
    private Rect labelBounds = new Rect();
    /**y坐标轴的额外宽度*/
    private int labelPadding = (int) getDimen(R.dimen.dp_4);

    private static final String fontPath = "fonts/DIN-Medium.otf" ;
    private static final String labelTitle = "\u65e5\u9884\u4f30\u6536\u76ca\uff08\u5143\uff09" ;


    public HWBenefitView(Context context) {
        this(context , null);
    }

    public HWBenefitView(Context context, AttributeSet attrs) {
        this(context, attrs , 0) ;
    }

    public HWBenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already resolved colours and dimensions from resources by this
        // point, so init only builds the paints from them.
        init(context) ;
    }

    /**
     * 初始化myview的画笔类型
     */
    public void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null) ;

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(accentColor);
        linePaint.setTextSize(textSize);
        linePaint.setStrokeWidth(lineWidth);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(thinLineWidth) ;

        dashPaint = new Paint() ;
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(dashColor) ;
        // Dashes and gaps are each 8 pixels long and start at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{8, 8}, 0) ;
        dashPaint.setPathEffect(effects);
        dashPaint.setStrokeWidth((int) getDimen(R.dimen.dp_1)) ;

        tipBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG) ;
        tipBackgroundPaint.setColor(getResources().getColor(R.color.black_333333));
        tipBackgroundPaint.setStrokeWidth(0.5f);

        tipTextPaint = new Paint() ;
        tipTextPaint.setColor(getResources().getColor(R.color.white_FFFFFFFF));
        tipTextPaint.setTextSize(tipTextSize) ;
        tipTextPaint.setAntiAlias(true) ;

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The canvas is cleared to white on each frame; the baseline and grid are painted before
        // the chart so the line and dots sit on top of them.
        canvas.drawColor(getContext().getResources().getColor(R.color.white_FFFFFFFF));

        drawBaseline(canvas);
        drawGrid(canvas);
        drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Left edge of the plot area; point i is drawn at plotX + i * pointSpacing because originX
        // is 0.
        final int plotX = axisWidth + labelBounds.width()+labelPadding ;

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!dates.isEmpty() && !axisValues.isEmpty() && !model.getDatas().isEmpty()) {
                    // Because x and y are relative to the view, this accepts only touches left of
                    // the right edge and above the bottom edge.
                    if ((getLeft() + x) < getRight() && (getTop() + y) < getBottom()) {
                        int num = dates.size();
                        for (int i = 0; i < num; i++) {
                            //点击的范围
                            if (x - plotX > (i - 0.5) * pointSpacing
                                    && (x - plotX) < (i + 0.5) * pointSpacing) {
                                if (i < visibleCount / 2 + 1) {
                                    selectedIndex = i;
                                    invalidate();
                                } else {
                                    selectedIndex = i;
                                    invalidate();
                                }
                            }

                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hides the marker and bubble on the next draw.
                selectedIndex = -1;
                invalidate();
                return true;

        }
        // Every event is consumed, so the view keeps receiving move and up events after a down.
        return true;
    }

    public int getPosition() {
        return selectedIndex ;
    }

    /**
     * Only stores the index; nothing is redrawn until the next invalidate.
     */
    public void setPosition(int position) {
        this.selectedIndex = position;
    }

    /**
     * 画折线、点、悬浮框
     */
    private void drawChart(final Canvas canvas) {

        final List<Benefit> datas = model.getDatas();
        // Nothing in the chart layer is drawn until setData has supplied a non-empty list.
        if (!dates.isEmpty() && !datas.isEmpty()) {

            //画y轴标题
            canvas.save();
            // Rotating 90 degrees about the centre of the axis strip makes the title run
            // vertically; shifting x left by half the text width centres it on that point.
            canvas.rotate(90 ,axisWidth /2 ,viewHeight /2);
            canvas.drawText(labelTitle ,axisWidth /2-labelPaint.measureText(labelTitle) /2f,viewHeight /2,labelPaint);
            canvas.restore();

            //画x轴上的值，索引为奇数时，忽略标签文字的绘制。
            for (int i = 0 ; i < dates.size() ; i++){
                // Only even-indexed dates get a label, so every other point is labelled.
                if ((i&1) == 1){
                    continue;
                }
                int dateX = labelBounds.width()+labelPadding +axisWidth +originX +pointSpacing*i;
                canvas.save();
                canvas.translate(getDimen(R.dimen.dp_16) ,0);
                // The canvas is shifted 16dp right and the anchor 16dp left, so the label pivots
                // by -60 degrees about a point 30dp below the baseline at dateX; the text before
                // the first '-' is dropped, and a date without '-' is shown whole because indexOf
                // returns -1.
                canvas.rotate(-60 ,dateX - getDimen(R.dimen.dp_16), originY + getDimen(R.dimen.dp_30));
                canvas.drawText(dates.get(i).substring(dates.get(i).indexOf("-")+1), dateX - getDimen(R.dimen.dp_16), originY + getDimen(R.dimen.dp_30),labelPaint);
                canvas.restore();
            }

            /*画折线线段*/
            for (int i = 0; i < datas.size(); i++) {
                Benefit data = datas.get(i);
                int pointX = labelBounds.width()+labelPadding +axisWidth +originX +pointSpacing*i ;
                // Each segment joins the previous point to this one, so n amounts give n-1
                // segments.
                if (i > 0 ){
                    canvas.drawLine(pointX - pointSpacing, valueToY(datas.get(i-1).getAmount()), pointX, valueToY(data.getAmount()) ,linePaint);
                }
            }


            // The marker is painted before the dots so the dots cover it where they meet.
            if (selectedIndex > -1 && selectedIndex < dates.size()){
                // The dashed line runs from the baseline up to y = bottomMargin, the row of the
                // max tick.
                canvas.drawLine(labelBounds.width()+ labelPadding +axisWidth +selectedIndex * pointSpacing, originY
                        , labelBounds.width()+ labelPadding +axisWidth + selectedIndex * pointSpacing, bottomMargin
                        , dashPaint);
                drawSelectedTip(canvas);

            }

            for (int i = 0; i < datas.size(); i++) {
                Benefit data = datas.get(i);
                float pointX = labelBounds.width()+labelPadding + axisWidth+originX + pointSpacing * i ;
                canvas.drawCircle(pointX, valueToY(data.getAmount()), getDimen(R.dimen.dp_3) ,linePaint);
                // The white dot of radius 2dp over the 3dp accent dot leaves a ring.
                linePaint.setColor(innerDotColor);
                canvas.drawCircle(pointX, valueToY(data.getAmount()), getDimen(R.dimen.dp_2) ,linePaint);
                linePaint.setColor(accentColor);
            }

        }

    }

    /**
     * 画y轴上的值 并且纵向排列
     */
    private void drawGrid(final Canvas canvas){

        if (!dates.isEmpty() && !axisValues.isEmpty()){
            Path gridPath = new Path() ;
            for (int i = 0; i < axisValues.size(); i++) {
                // Row i sits i rowSpacings above the baseline; row 0 is the baseline itself, drawn
                // by drawBaseline, so only rows from 1 upward add a grid line.
                int y = originY - rowSpacing * i;
                if (i != 0) {
                    gridPath.moveTo(originX + labelBounds.width()+labelPadding + axisWidth, y);
                    gridPath.lineTo(viewWidth - rightPadding, y);

                }
                canvas.drawPath(gridPath, gridPaint);

                Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
                //绘制y值
                float y1 = y + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                // Labels start at axisWidth and fill the strip reserved by labelBounds and
                // labelPadding before the plot.
                canvas.drawText(formatValue(axisValues.get(i)), originX + axisWidth, y1, labelPaint);

            }
        }

    }

    /**
     * 画x轴的基线
     */
    private void drawBaseline(final Canvas canvas){

        canvas.drawLine(originX + labelBounds.width()+labelPadding + axisWidth, originY, viewWidth - rightPadding, originY ,gridPaint);
    }


    /**
     * 将值转换为y坐标值
     * @return y坐标值
     */
    private float valueToY(final String value){
        try {
            // Linear map from minValue at originY to maxValue at bottomMargin; with originY 160,
            // bottomMargin 30, min 0 and max 100, the value 50 gives 160 - 130/100 * 50 = 95. A
            // non-numeric amount falls through to 0, the top edge.
            return originY - (originY - bottomMargin) / valueRange * (Float.parseFloat(value) - minValue);
        }catch (Exception e){
        }
        return 0f ;
    }

    /**
     * 获取dimension
     */
    private float getDimen(final int id){
        return getResources().getDimension(id) ;
    }

    /**
     * 格式化数字,画在y坐标轴上
     */
    private String formatValue(final Float value){
        return MoneyParser.format(value.floatValue());
    }

    /**
     * 数据更新，刷新图表
     */
    public void setData( BenefitModel model){
        // The model and its data list must be non-null, since updateLayout reads the list size
        // straight away.
        this.model = model;
        updateLayout();
    }

    /**
     * 更新坐标系刻度数值，view的位置，大小以及位置
     */
    private void updateLayout() {

        List<Benefit> datas = model.getDatas();

        //坐标系原点
        originX = 0 ;
        // The baseline sits bottomMargin above the bottom edge, for example 190 - 30 = 160.
        originY = viewHeight - bottomMargin - 0;

        maxValue = Float.valueOf(model.getMaxValue());
        minValue = Float.valueOf(model.getMinValue());
        valueRange = maxValue-minValue ;

        //获取y坐标轴的值
        axisValues = new ArrayList<>();
        // There are always exactly six ticks, which makes rowSpacing the usable height divided by
        // 5.
        axisValues.add(minValue);
        // The middle ticks split the range evenly from min; with min 0 and max 100 the ticks are 0, 20,
        // 40, 60, 80, 100.
        axisValues.add(minValue + valueRange/5 );
        axisValues.add(minValue + valueRange/5*2 );
        axisValues.add(minValue + valueRange/5*3 );
        axisValues.add(minValue + valueRange/5*4 );
        axisValues.add(maxValue);

        //获取最后一个y轴数值的绘制范围,宽和高
        labelPaint.getTextBounds(formatValue(Float.valueOf(maxValue)), 0, formatValue(Float.valueOf(maxValue)).length(), labelBounds);

        //获取x坐标轴的值
        dates.clear() ;
        for (int i = 0; i < datas.size(); i++) {
            Benefit data = datas.get(i);
            this.dates.add( data.getCommissionDate());
        }
        // visibleCount is static, so this count is shared by every instance. pointSpacing divides
        // by count-1 as integers, kept at least 1 so a single point spans the full width.
        // Example: 332 - 29 - 13 - 4 - 20 (max label width) = 266, and 266 /
        // 6 gives 44 for seven points. rowSpacing: (190 - 60) / 5 = 26, so the top row lands on
        // bottomMargin.
        visibleCount = datas.size() ;

        //x坐标轴上，每多少个点为一个间隔
        pointSpacing =(viewWidth - axisWidth- rightPadding - labelPadding - labelBounds.width()) / Math.max(visibleCount-1, 1) ;
        //y坐标轴上，每个刻度间的间隔,
        rowSpacing = (viewHeight - bottomMargin*2) / (axisValues.size()-1) ;

        // Requests a redraw with the new layout.
        invalidate() ;
    }

    private void drawSelectedTip(final Canvas canvas) {

        String tip ;
        Rect textRect = new Rect() ;
        // The bubble shows the raw amount string of the selected entry; drawChart has already
        // checked selectedIndex against the date count, which matches the data count after
        // updateLayout.
        tip = model.getDatas().get(selectedIndex).getAmount() ;
        tipTextPaint.getTextBounds(tip ,0 ,tip.length() ,textRect);
        float bubbleWidth = textRect.width() + tipPaddingX * 2f;
        float bubbleHeight = textRect.height() + tipPaddingY * 2f;
        // Points in the left part get the bubble to the right of the marker and the rest to its
        // left, to keep it inside the view; with 7 points, 7/2+1 = 4, so indexes 0 to 3 open right
        // and 4 to 6 open left.
        if (selectedIndex < visibleCount/2+1){
            tipX = labelBounds.width()+ labelPadding +axisWidth + selectedIndex*pointSpacing
                    + getDimen(R.dimen.dp_1) ;
        }else {
            tipX = labelBounds.width()+ labelPadding +axisWidth + selectedIndex*pointSpacing
                    - bubbleWidth - getDimen(R.dimen.dp_1) ;
        }
        // The bubble's top edge is at the baseline, so it hangs down into the bottom margin.
        tipY = originY ;
        tipBounds = new RectF(0 ,0 ,bubbleWidth ,bubbleHeight) ;
        tipBounds.offsetTo(tipX ,tipY);
        canvas.drawRoundRect(tipBounds,cornerRadius ,cornerRadius ,tipBackgroundPaint);

        // Centres the text vertically on the bubble: half the text height measured from the
        // centre, less the descent.
        float yOffset = -1f * tipTextPaint.getFontMetrics().bottom
                + (tipTextPaint.getFontMetrics().bottom - tipTextPaint.getFontMetrics().top) / 2f;
        float y = tipBounds.centerY() + yOffset;

        canvas.drawText(tip,tipBounds.left + tipPaddingX,y,tipTextPaint);
    }
}
