/*
 * Checks the Settings singleton against a preferences file that mockGdx empties before each test.
 * getStoreUpdate counts store items the coins can buy: owned items drop out, and raised utility
 * levels switch to their next price. The current jetpack maps unequipped to 0, while the current
 * prop starts at -1.
 */
package com.elletia.jetpack.dog.free.adventure.games.Preference;

import static org.junit.Assert.*;

import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {
	@Before
	public void setUp() throws Exception {
		GdxTestSupport.mockGdx();
	}

	@Test
	public void storeUpdateCountsWhatTheCoinsBuy() {
		Settings s = Settings.getInstance();
		assertEquals(0, s.getStoreUpdate());
		s.setCoins(499);
		assertEquals(0, s.getStoreUpdate());
		s.setCoins(500); // three utilities
		assertEquals(3, s.getStoreUpdate());
		s.setCoins(5000); // + jetpack 1, props 0-2
		assertEquals(7, s.getStoreUpdate());
		s.setProps('1', 0);
		s.setJetpacks('1', 1);
		// Level 3 drops this utility from the count, since it no longer counts at any coin total.
		s.setUtilities('3', 0);
		s.setUtilities('2', 1); // next level costs 5000
		s.setUtilities('1', 2); // 2500
		assertEquals(4, s.getStoreUpdate());
		s.setCoins(4999); // prop 1, utility 2
		assertEquals(2, s.getStoreUpdate());
	}

	@Test
	public void currentJetPackIsZeroWhenUnequipped() {
		Settings s = Settings.getInstance();
		assertEquals(-1, s.getCurrentProp());
		s.setCurrentJetPack(2);
		assertEquals(2, s.getCurrentJetPack());
		s.setCurrentJetPack(-1);
		// Unlike getCurrentProp, which returns -1, unequipped here reads back as 0.
		assertEquals(0, s.getCurrentJetPack());
	}
}
