/*
 * Abstract countdown timer. start() fixes an end time on the elapsedRealtime clock and posts one
 * message to a Handler on the Looper of the thread that built the timer. Each message calls
 * onTick2 with the time left and posts itself again until the end passes, and then onFinish2 runs.
 * Each wait is measured from the start of a tick, so time spent in onTick2 shortens the wait
 * instead of adding to it. The handler and cancel() both read and write the cancelled flag under
 * the timer's monitor.
 */
package com.jy.hotwheel.base.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class HWCountDownTimer {
    /**
     * 毫秒数时长 意味着一次任务的完结
     */
    private final long millisInFuture;

    /**
     * 每隔毫秒 执行一次
     */
    private final long countDownInterval;

    /**
     * 是否被终止
     */
    private boolean cancelled = false;

    /**
     * Absolute end time, set by start().
     */
    private long stopTimeInFuture;

    private static final int TICK_MESSAGE = 1;

    /** 在任务开始调动start() 让handler 去发送信息 去执行
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            synchronized (HWCountDownTimer.this){
                if(cancelled){
                    return;
                }

                // 计算剩余的 时长
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if(millisLeft <=0){
                    onFinish2();
                }else{
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick2(millisLeft);

                    if(millisLeft < countDownInterval){
                        // Messages are sent with what TICK_MESSAGE, so cancel() removes them.
                        sendMessageDelayed(obtainMessage(HWCountDownTimer.TICK_MESSAGE),millisLeft);
                    }else{
                         // 距下一次回调的时长
                         long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                         // If onTick2 ran longer than one interval, the delay is negative, and
                         // whole intervals are added so that the missed ticks are dropped. For
                         // example, with an interval of 1000 and a tick that took 2500 ms, the
                         // delay goes -1500, then -500, then 500.
                         while(delay < 0){
                             delay += countDownInterval;
                         }
                         sendMessageDelayed(obtainMessage(HWCountDownTimer.TICK_MESSAGE),delay);
                    }
                }
            }
        }

    } ;

    public HWCountDownTimer(long millisInFuture, long countDownInterval){
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消定时器 屏蔽之后的handler发送的消息
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(HWCountDownTimer.TICK_MESSAGE);
    }

    /**
     * 定时器开始
     */
    public synchronized final HWCountDownTimer start(){
        cancelled = false;
        // A duration of zero or less finishes at once, inside start(), with no tick.
        if(millisInFuture <= 0) {
            onFinish2();
            return this;
        }

        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(HWCountDownTimer.TICK_MESSAGE));
        return this;
    }

    /**
     * 倒计时结束的 回调
     */
    public abstract void onFinish2();

    /**
     * 倒计时工作时 的回调
     */
    public abstract void onTick2(long millisUntilFinished);

}
