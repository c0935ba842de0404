/*
 * Drives a fixed-step animation clock for the viewer. startTimer launches a worker thread. While
 * the state is running, that thread advances a simulated time, calls every TimerListener with the
 * time and step in seconds, queues a canvas render, and sleeps off the rest of the interval.
 * pauseTimer, resumeTimer and stopTimer move the volatile state between stopped, running and
 * paused. Each rejects a call made in the wrong state and announces the change to property
 * listeners such as the toolbar actions.
 */
package inf.common.vtk.viewer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class Timer {
	static final public String PROP_LISTENERS = "Listeners";
	static final public String PROP_STATE     = "State";
	
	static public final int STATE_STOPPED = 0;
	static public final int STATE_RUNNING = 1;
	static public final int STATE_PAUSED  = 2;
	
	private VTKViewer viewer_;
	/**
	 * Milliseconds per click, so the thread aims at 25 clicks a second.
	 */
	private long clickInterval_ = 40;
	private PropertyChangeSupport propertyChangeSupport_ = new PropertyChangeSupport(this);
	private volatile int state_ = STATE_STOPPED; 
	private Vector timerListeners_ = new Vector();
	private TimerThread timerThread_;
	/**
	 * The state before the last setState. It is sent as the old value of a state event, and
	 * stopTimer reads it to see whether the thread was paused.
	 */
	private int lastState_;

	private static class TimerThread extends Thread {
		private final Timer timer;
		/**
		 * Simulated milliseconds, reset to zero for each new thread, so every startTimer restarts
		 * the clock.
		 */
		private long simulationTime_;
		private TimerThread(Timer timer) {
			this.timer = timer;
			simulationTime_ = 0;
		}


		public void run() {
			while (timer.state_ == STATE_RUNNING) {
				long ts = System.currentTimeMillis();
				
				// After three clicks simulationTime_ is 120, which is sent as time 0.12 with dt
				// 0.04.
				simulationTime_ += timer.clickInterval_;
				// fireClickEvent queues the render on the event thread. Waiting for it here would
				// deadlock with stopTimer, which waits on the event thread for this thread.
				timer.fireClickEvent(0.001*simulationTime_, 0.001*timer.clickInterval_);
				
				long usedTime = System.currentTimeMillis() - ts;
				// Only the rest of the interval is slept, so a 15 ms click is followed by 25 ms of
				// sleep. A click slower than the interval, or a state that is no longer running,
				// skips the sleep.
				if (timer.state_ == STATE_RUNNING && usedTime < timer.clickInterval_) {
					try {
						sleep(timer.clickInterval_ - usedTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				

				// A paused thread waits here until resumeWork notifies it. The state is tested again
				// under the lock, so a notify that comes before the wait is not lost.
				if (timer.state_ == STATE_PAUSED) {
					synchronized(this) {
						try {
							while (timer.state_ == STATE_PAUSED)
								wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}


		synchronized void resumeWork() {
			notifyAll();
		}
	}

	Timer(VTKViewer sceneViewer) {
		this.viewer_ = sceneViewer;
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

		propertyChangeSupport_.addPropertyChangeListener(propertyName, listener);
	}
	

	public void addTimerListener(TimerListener tl) {
		timerListeners_.add(tl);
		fireListenersChangedEvent();
	}
	
	private void fireClickEvent(double time, double dt) {
		// Holding the canvas lock keeps each round of clicks from overlapping any other block
		// synchronized on the same canvas.
		synchronized(viewer_.getCanvas()) {
			// A copy, so listeners may be added or removed while the clicks go out.
			Iterator iter = new Vector(timerListeners_).iterator();
			while (iter.hasNext()) {
				TimerListener listener = (TimerListener)iter.next();
				listener.click(time, dt);				
			}
		}
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				viewer_.getCanvas().Render();
			}
		});
	}
	

	private void fireListenersChangedEvent() {
		// Null old and new values still fire, because PropertyChangeSupport drops an event only
		// when both are equal and non-null.
		propertyChangeSupport_.firePropertyChange(PROP_LISTENERS, null, null);
	}

	
	private void fireStateChangedEvent() {
		propertyChangeSupport_.firePropertyChange(PROP_STATE, new Integer(lastState_), new Integer(state_));
	}


	public int getState() {
		return state_;
	}
	
	
	public boolean hasListeners() {
		return timerListeners_.size() != 0;
	}
	
	public synchronized void pauseTimer() {
		// illegalState throws, so a call in the wrong state changes nothing and fires no event.
		if (state_ != STATE_RUNNING) {
			illegalState("State must be STATE_RUNNING");
		}
		setState(STATE_PAUSED);
		fireStateChangedEvent();
	}


	private void illegalState(String msg) {
		throw new IllegalThreadStateException(msg);
	}


	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

		propertyChangeSupport_.removePropertyChangeListener(propertyName, listener);
	}

	public void removeTimerListener(TimerListener tl) {
		timerListeners_.remove(tl);
		fireListenersChangedEvent();
	}
	
	public synchronized void resumeTimer() {
		if (state_ != STATE_PAUSED) {
			illegalState("State must be STATE_PAUSED");
		}
		
		setState(STATE_RUNNING);
		timerThread_.resumeWork();
		fireStateChangedEvent();
	}
	

	private void setState(int newState) {
		lastState_ = state_;
		state_ = newState;
	}

	public synchronized void startTimer() {
		if (state_ != STATE_STOPPED) {
			illegalState("State must be STATE_STOPPED");
		}
		
		setState(STATE_RUNNING);
		timerThread_ = new TimerThread(this);
		timerThread_.start();
		fireStateChangedEvent();
	}
	

	public synchronized void stopTimer() {
		if (state_ != STATE_RUNNING && state_ != STATE_PAUSED) {
			illegalState("State must be STATE_RUNNING or STATE_PAUSED");
		}
		
		setState(STATE_STOPPED);
		// A paused thread is blocked in wait and must be woken to see the stopped state and exit.
		if (lastState_ == STATE_PAUSED) {
			timerThread_.resumeWork();
		}
		
		// Polls every 100 ms until the worker has ended, so no regular click can follow the
		// closing one below.
		while (timerThread_.isAlive()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		fireStateChangedEvent();
		// Sends listeners a closing click at time 0 with step 0, followed by a render.
		fireClickEvent(0, 0);
	}
}
