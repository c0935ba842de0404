package inf.common.vtk.viewer.actions;

import inf.common.vtk.viewer.Timer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

/**
 * Class for basic timer actions. They disable themselves if the timer has
 * no listeners or if they do not match the current timer state, so they
 * listen to the timer and update whenever its listeners or state change.
 */

public abstract  class TimerActionBase extends AbstractAction {
	
	public static final String SMALL_ICON_DISABLED = "Small icon disabled";
	
	Timer timer_;
	/**
	 * False until the first listener-change event, and the action stays disabled while it is
	 * false.
	 */
	boolean needed_;
	
	TimerActionBase(Timer timer) {
		timer_ = timer;
		
		// A change in the listener count refreshes needed_ as well as the enabled state; a state
		// change only re-evaluates the enabled state.
		timer_.addPropertyChangeListener(Timer.PROP_LISTENERS, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				needed_ = timer_.hasListeners();
				updateState();
			}
		});
		
		timer_.addPropertyChangeListener(Timer.PROP_STATE, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				updateState();
			}
		});
	}

	abstract void updateState();
}
