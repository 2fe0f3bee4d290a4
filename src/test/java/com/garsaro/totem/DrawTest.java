package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DrawTest {

	/**
	 * Saved so that clockAt's change of the default zone does not reach other tests.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Shifts the default time zone so that the clock reads Monday, five seconds past hour:minute. */
	private static void clockAt(int hour, int minute) {
		LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
		LocalDateTime monday = now.toLocalDate().with(DayOfWeek.MONDAY).atTime(hour, minute, 5);
		// The offset is the gap from UTC now to Monday of this week. It stays within seven days
		// (604,800,000 ms), which fits an int.
		TimeZone.setDefault(new SimpleTimeZone((int) Duration.between(now, monday).toMillis(), "Draw"));
	}

	/** Counts the console's answers to /totem start, one a minute for the given minutes. */
	private static int[] drawsEachMinute(int minutes) throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op");
		String[] faces = { "nord", "sud", "est", "ouest" };
		for (int i = 0; i < faces.length; i++)
			host.run("tp Alice " + 10 * i + " 64 0", "cmd Alice totem set " + faces[i]);
		int[] draws = new int[minutes];
		for (int minute = 0; minute < minutes; minute++)
			draws[minute] = TestHost.count(host.run("tick 1200"), "[console] ");
		return draws;
	}

	@Test
	public void atItsHoursEachCheckStartsOneRandomTotemAtMost() throws Exception {
		// Monday draws when the hour plus one is 18.
		clockAt(17, 0);
		int total = 0;
		for (int draws : drawsEachMinute(40)) {
			assertTrue(draws <= 1);
			total += draws;
		}
		assertTrue(total > 0);
	}

	@Test
	public void outsideItsHoursNothingIsDrawn() throws Exception {
		clockAt(17, 30);
		for (int draws : drawsEachMinute(10))
			assertEquals(0, draws);
	}
}
