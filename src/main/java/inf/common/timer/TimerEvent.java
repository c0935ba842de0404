/*
 * Carries only its source; Timer passes itself.
 */
package inf.common.timer;

import java.util.EventObject;

public class TimerEvent extends EventObject
{
	public TimerEvent(Object src)
	{
		super(src);
	}
}
