/*
 * Logs each command-line argument parsed as an integer, or the text OriLog.logStack builds when
 * parsing fails.
 */
import org.apache.log4j.Logger;

import com.raldazo.util.log.OriLog;

public class Example
{
	public static void main(String[] args)
	{
		Logger log = OriLog.getLogger(Example.class);
		for(String arg : args)
		{
			try
			{
				log.info(Integer.parseInt(arg));
			}
			catch(NumberFormatException e)
			{
				log.error(OriLog.logStack(e));
			}
		}
	}
}
