package inf.common.timer;

import inf.jnag.A00;

public abstract class Clock
{
	static Clock instance_;
	
	static public Clock getInstance()
	{
		if (instance_ == null)
		{
			try 
			{
				System.loadLibrary("jnag");
				
				instance_ = new Clock()
				{
					public long currentTimeMillis()
					{
						return A00.currentTimeMillis();
					}
				};

				// Calling the native method once here makes a missing native library fail inside
				// this try, not on first use by a caller.
				instance_.currentTimeMillis();
			}
			catch (UnsatisfiedLinkError e)
			{	
				System.out.println("Clock: using System.currentTimeMillis");
				instance_ = new Clock()
				{
					public long currentTimeMillis()
					{
						return System.currentTimeMillis();
					}
				};
			}
		}
		
		return instance_;
	}
	/**
	 * Package-private, so only classes in this package can subclass Clock.
	 */
	Clock()
	{
	}
	
	/**
	 * Must return the current time in milliseconds corresponding to the results
	 * of System.currentTimeMillis().
	 * <p>
	 * Implementation of this method must be fast!
	 *
	 * @return the current time in milliseconds.
	 */
	abstract public long currentTimeMillis();
}
