/*
 * Checks SessionManagement's stored values: the match fields give defaults until fillValues writes
 * them, a fresh instance reads them back, and the first-run flag and sound toggle start true and
 * flip when set.
 */
package com.zenridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagementTest {

	@Before
	public void bind() {
		// The instance is dropped; the static getters depend on this construction with the
		// application.
		new SessionManagement(RuntimeEnvironment.getApplication());
	}

	@Test
	public void matchIsDefaultUntilFilledThenReadBack() {
		// Robolectric starts each test with a fresh application, so these are the unwritten
		// defaults.
		assertEquals("Loading Match", SessionManagement.getValueMatch());
		assertEquals(0, SessionManagement.getValueYear());

		// The numbers repeat the date and time: year 2026, month 12, day 16, hour 19, minute 30.
		SessionManagement.fillValues("CLE - BOS", "16.12.2026", "19:30", 2026, 12, 16, 19, 30);
		// a new instance reads the same file
		new SessionManagement(RuntimeEnvironment.getApplication());
		assertEquals("CLE - BOS", SessionManagement.getValueMatch());
		assertEquals("16.12.2026", SessionManagement.getValueDate());
		assertEquals("19:30", SessionManagement.getValueTime());
		assertEquals(2026, SessionManagement.getValueYear());
		assertEquals(30, SessionManagement.getValueMin());
	}

	@Test
	public void firstRunFlagAndSoundToggle() {
		assertTrue(SessionManagement.getValueFirstrun());
		SessionManagement.setValueFirstrun();
		assertFalse(SessionManagement.getValueFirstrun());

		// Toggled twice, so a setter that only ever clears would fail the last check.
		assertTrue(SessionManagement.getValueToggleSound());
		SessionManagement.setValueToggleSound();
		assertFalse(SessionManagement.getValueToggleSound());
		SessionManagement.setValueToggleSound();
		assertTrue(SessionManagement.getValueToggleSound());
	}
}
