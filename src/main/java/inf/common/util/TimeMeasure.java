package inf.common.util;

import java.util.Calendar;
import java.util.Vector;

/**
 * Simple miniprofiler - measure times for some code blocks.
 */
public class TimeMeasure
{
	class TimeStruct
	{
		String	note;

		long	time;

	}

	/**
	 * Static, so all instances share one reference point: start() or mark() on any instance moves
	 * it for every other instance.
	 */
	private static long				startTime_;

	private Vector					times_	= new Vector();

	public void start()
	{
		times_.clear();
		startTime_ = Calendar.getInstance().getTime().getTime();
	}

	/**
	 * record the time since the last mark (or start) under the given note.
	 */
	public void mark(String note)
	{
		TimeStruct ts = new TimeStruct();
		long t = Calendar.getInstance().getTime().getTime();
		// Milliseconds since the previous mark or start, e.g. marks at 1000 and 1250 record 250.
		ts.time = t - startTime_;
		startTime_ = t;
		ts.note = note;
		times_.add(ts);
	}

	public void printInfo()
	{
		TimeStruct[] ts = (TimeStruct[]) times_.toArray(new TimeStruct[times_
				.size()]);
		long total = 0;
		for (int i = 0; i < ts.length; i++)
		{
			long t = ts[i].time;
			total += t;
			System.err.println(ts[i].note + "\t: " + t + "\tms");
		}
		System.err.println("total\t: " + total + "\tms");
	}
}
