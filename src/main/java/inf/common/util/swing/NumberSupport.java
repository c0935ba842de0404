/*
 * Registers and dispatches listeners for number fields, keeping action and change listeners in one
 * list. While either kind is fired, a wait cursor is shown on the component's top-level window.
 */
package inf.common.util.swing;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class NumberSupport {

  /**
   * Stores listeners as alternating class/listener pairs, which both fire methods walk in steps of
   * two.
   */
  EventListenerList eventListenerList_ = new EventListenerList();
  Component component_;
  Component root_; 

  public NumberSupport(Component component) {
    component_ = component;
  }

  /**
   * Caches the first non-null root; while the component is not yet in a window, the lookup is
   * repeated on each call.
   */
  private Component getRoot() {
      // cached
      if(root_ == null) {
	  root_ = SwingUtilities.getRoot(component_);
      }
      return root_;
  }
  
  public void addActionListener(ActionListener l) {
    eventListenerList_.add(ActionListener.class, l);
  }

  public void addChangeListener(ChangeListener l) {
    eventListenerList_.add(ChangeListener.class, l);
  }

  /**
    * Notifies all listeners that have registered interest for
    * notification on this event type.
    * @see EventListenerList
    */
  public void fireActionEvent() {
    Object[] listeners = eventListenerList_.getListenerList();
    // Built on the first matching listener and then shared by all of them; with no action
    // listeners, no event is created.
    ActionEvent e = null;
    try {
      // The finally block restores the default cursor even when a listener throws.
      getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // Process the listeners last to first, notifying
      // those that are interested in this event
      for(int i = listeners.length-2; i>=0; i-=2) {
        // Walking from the end notifies listeners in reverse order of registration.
        if (listeners[i]==ActionListener.class) {
          if (e == null)
            e = new ActionEvent(this, 0, "v");
          ((ActionListener)listeners[i+1]).actionPerformed(e);
        }
      }
    } finally {
      getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }


  /**
   * Same walk as fireActionEvent, but for change listeners.
   */
  public void fireChangeEvent() {
      Object[] listeners = eventListenerList_.getListenerList();
      ChangeEvent e = null;
      try {
	  getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	  // Process the listeners last to first, notifying
	  // those that are interested in this event
	  for(int i = listeners.length-2; i>=0; i-=2) {
	      if (listeners[i]==ChangeListener.class) {
		  if (e == null)
		      e = new ChangeEvent(this);
		  ((ChangeListener)listeners[i+1]).stateChanged(e);
	      }
	  }
      } finally {
	  getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
  }


  public void removeActionListener(ActionListener l) {
    eventListenerList_.remove(ActionListener.class, l);
  }

  public void removeChangeListener(ChangeListener l) {
      eventListenerList_.remove(ChangeListener.class, l);
  }

}
