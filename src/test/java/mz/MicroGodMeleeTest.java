/*
 * Runs Robocode battles in the engine, pitting the MicroGodMelee robot against sample robots, and
 * checks that it finishes first; a listener stores the sorted results, and a blocking battle run
 * makes sure they exist before they are read.
 */
package mz;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

public class MicroGodMeleeTest {
	/**
	 * Written by the battle listener and read by winner; each battle overwrites it.
	 */
	BattleResults[] results;

	// Runs 30 rounds on 1000x1000 in the real engine; returns the
	// name of the robot that placed first.
	String winner(String others) {
		RobocodeEngine engine =
			new RobocodeEngine(new File("target/test-classes"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				results = e.getSortedResults();
			}
		});
		BattleSpecification battle = new BattleSpecification(30,
			new BattlefieldSpecification(1000, 1000),
			engine.getLocalRepository("mz.MicroGodMelee*," + others));
		// Passing true waits for the battle to end, so results is filled before it is read.
		engine.runBattle(battle, true);
		engine.close();
		// The results are sorted, so index 0 is the top-placed robot.
		return results[0].getTeamLeaderName();
	}

	@Test
	public void winsMelee() {
		assertEquals("mz.MicroGodMelee*", winner(
			"sample.Corners,sample.Fire,sample.SpinBot,"
			+ "sample.Walls,sample.Crazy"));
	}

	@Test
	public void winsOneOnOne() {
		// One opponent makes this a one-on-one duel in the same arena.
		assertEquals("mz.MicroGodMelee*", winner("sample.TrackFire"));
	}
}
