/*
 * Returns log4j loggers, configuring log4j once from ./config/log4j.properties if present, else
 * from the classpath, and renders a throwable as text.
 */
package com.raldazo.util.log;

import java.io.File;
import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class OriLog
{
	/**
	 * Set after the first configuration attempt, successful or not, so later calls never retry.
	 */
	public static boolean isInit = false;
	
	public static Logger getLogger(Class clazz)
	{
		return getLogger(clazz.getName());
	}
	
	public static Logger getLogger(String name)
	{
		if(!isInit)
		{
			try
			{
				File f = new File("./config/log4j.properties");
				if(f.exists())
				{
					// The logs directory is created only on the file path, relative to the working
					// directory.
					File logdir = new File("logs");
					if (!logdir.exists())
					{
						logdir.mkdir();
						System.out.println("==============>" + logdir.getAbsolutePath());
					}
					System.out.println("============>>> log4j init from ./config/log4j.properties");
					PropertyConfigurator.configure("./config/log4j.properties");
				}
				else
				{
					// Without such a resource, u is null and the exception is swallowed below.
					URL u = OriLog.class.getClassLoader().getResource("log4j.properties");
					System.out.println("============>>> log4j init from " + u.getPath());
					PropertyConfigurator.configure(u);					
				}
			}
			catch(Exception e)
			{
				// configuration failures are ignored; loggers are still returned
			}
			isInit = true;
		}
		
		return Logger.getLogger(name);
	}
	
	public static String logStack(Throwable e){
		StringBuilder ret = new StringBuilder();
		StackTraceElement[] els = e.getStackTrace();
		ret.append("message=").append(e.getMessage()).append("\n");
		// For example, two frames give three lines: the message, then each frame.
		for(int i=0; els!=null&&i<els.length; i++)
			ret.append(els[i].toString()).append("\n");
		return ret.toString();
	}
}
