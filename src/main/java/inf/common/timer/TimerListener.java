/*
 * Timer calls started for a root, statusChanged per start, stopped when the root closes.
 */
package inf.common.timer;

public interface TimerListener
{
	void started(TimerEvent e);
	void statusChanged(TimerEvent e);
	void stopped(TimerEvent e);
}
