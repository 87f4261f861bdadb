/*
 * Moves a TimerView on by one second: it increments the count, refreshes the text, and then either
 * fires the timeout or reposts itself on the timer's handler 1000 ms later.
 */
package hik.business.fp.cexamphone.view;

class TickRunnable implements Runnable {
    final TimerView timer;

    TickRunnable(TimerView timerView) {
        this.timer = timerView;
    }

    @Override
    public void run() {
        this.timer.currentTime += 1;
        this.timer.timeText.setText(this.timer.getTimeStr());
        if (this.timer.currentTime >= this.timer.totalTime) {
            if (this.timer.timeListener != null) {
                this.timer.timeListener.onTimeout();
            }
        } else {
            this.timer.handler.postDelayed(this.timer.tickRunnable, 1000L);
        }
    }
}
