package inf.common.util;

import java.util.Date;

/**
 * elementary timer.
 */
public class Timer
{
	public static boolean	DEBUG	= false;

	/**
	 * constructor
	 * @param name the name of the timer; used to identify output
	 */
	public Timer(String name)
	{
		name_ = name;
	}

	/**
	 * start the timer
	 */
	public void start()
	{
		// A second start while running is ignored, so the first start time is kept.
		if (!running_)
		{
			sTime_ = (new Date()).getTime();
			running_ = true;
		}
	}

	/**
	 * stop the timer
	 */
	public void stop()
	{
		if (running_)
		{
			// eTime_ holds only the latest start/stop interval, while cumTime_ adds all of them,
			// e.g. runs of 200 and 300 give 500.
			eTime_ = (new Date()).getTime() - sTime_;
			cumTime_ += eTime_;
			running_ = false;
		}
	}

	/**
	 * get cumulative time over start/stop cycles
	 * @return cumulative time
	 */
	public long getCumulative()
	{
		return cumTime_;
	}

	/**
	 * reset the timer; set everything to 0
	 */
	public void reset()
	{
		running_ = false;
		cumTime_ = 0;
		sTime_ = 0;
		eTime_ = 0;
	}

	/**
	 * print the status of the timer
	 */
	public void print()
	{
		System.out.println("This it timer >>" + name_ + "<<");
		System.out.println("elapsed   : " + eTime_ + " ms");
		System.out.println("cumulative: " + cumTime_ + " ms");
	}

	long	eTime_	= 0;

	long	sTime_	= 0;

	long	cumTime_	= 0;

	String	name_;

	boolean	running_	= false;
}; // Timer
