/*
 * Tests OriLog by clearing its isInit flag so getLogger configures log4j again: once from a
 * written config/log4j.properties file, once without it, expecting a stdout ConsoleAppender; a
 * third test checks logStack's message line and first stack frame.
 */
package com.raldazo.util.log;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.junit.Test;

public class OriLogTest
{
	@Test
	public void getLoggerReadsConfigFile() throws Exception
	{
		// Deleting the old log keeps the final assertion from matching text left by an earlier
		// run.
		Files.deleteIfExists(Paths.get("logs/test.log"));
		File conf = new File("config/log4j.properties");
		conf.getParentFile().mkdir();
		Files.write(conf.toPath(), ("log4j.rootLogger=INFO, f\n"
			+ "log4j.appender.f=org.apache.log4j.FileAppender\n"
			+ "log4j.appender.f.File=logs/test.log\n"
			+ "log4j.appender.f.layout=org.apache.log4j.SimpleLayout\n").getBytes());
		try
		{
			OriLog.isInit = false;
			OriLog.getLogger(OriLogTest.class).info("hello file");
		}
		finally
		{
			// Removed in finally so the classpath fallback test does not see this file, even if
			// logging throws.
			conf.delete();
			conf.getParentFile().delete();
		}
		assertTrue(new String(Files.readAllBytes(Paths.get("logs/test.log"))).contains("INFO - hello file"));
	}

	@Test
	public void getLoggerFallsBackToClasspath()
	{
		Logger.getRootLogger().removeAllAppenders();
		OriLog.isInit = false;
		OriLog.getLogger("x");
		assertTrue(Logger.getRootLogger().getAppender("stdout") instanceof ConsoleAppender);
	}

	@Test
	public void logStack()
	{
		String[] lines = OriLog.logStack(new Exception("boom")).split("\n");
		assertEquals("message=boom", lines[0]);
		assertTrue(lines[1].startsWith(OriLogTest.class.getName() + ".logStack("));
	}
}
