/*
 * A Robocode melee robot that targets the nearest scanned opponent with linear aiming and changes
 * how it moves as opponents die. run records the starting quadrant in corner2, then spins the
 * radar forever. Each scan may switch targets, aim and fire, then steer: strafing when fewer than
 * three opponents remain, otherwise sweeping around the chosen corner until within 200, then
 * stopping and turning. onRobotDeath clears lastDistance so the next scan picks a target again.
 */
package mz;

import java.awt.Color;
import java.awt.geom.Point2D;

import robocode.AdvancedRobot;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class MicroGodMelee extends AdvancedRobot {
	static double oscilate = 180;
	static double lastDistance;
	static double corner2;
	String name;
	public void run() {
		setColors(Color.gray, Color.gray, null);
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		// Pick the starting corner by quadrant
		if (getX()<500&&getY()<500) corner2 = 1;
		else if (getX()>500&&getY()>500) corner2 = 2;
		else if (getX()>500) corner2 = 3;
		else corner2 = 4;
		lastDistance = Double.POSITIVE_INFINITY;
		while (true) {
			turnRadarRight(Double.POSITIVE_INFINITY);
		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		// Calculate absolute bearing to target
		double absoluteBearing = e.getBearingRadians() + getHeadingRadians();

		// Gun code
		double power = Math.min(Math.min(3, Math.max(400 / e.getDistance(), 0.1)), (e.getEnergy() + 2) / 6);
		// The radar locks only on close robots; with four opponents the limit is 500.
		if (e.getDistance()<1000/Math.sqrt(getOthers()))setTurnRadarRightRadians(5*Math.sin(absoluteBearing - getRadarHeadingRadians()));
		// A robot scanned closer than the last target distance becomes the target; the infinite
		// reset means the first scan always sets name.
		if (e.getDistance()<lastDistance) name=e.getName();
		if (name.equals(e.getName())) {
			lastDistance = e.getDistance();
			// Linear prediction uses bullet speed 20-3*power.
			double theta = Math.asin(e.getVelocity() / (20 - 3 * power) * Math.sin(e.getHeadingRadians() - absoluteBearing)) + absoluteBearing;
			setTurnGunRightRadians(Utils.normalRelativeAngle(theta - getGunHeadingRadians()));
			if (power > 0 && (e.getEnergy() > 0 || getOthers() > 1)) {
				setFire(power);
			}

		}
		// Movement code
		if (getOthers() < 3) {
			setTurnLeftRadians(Utils.normalRelativeAngle(e.getBearingRadians() - Math.PI / 2) + Math.PI / 2 * (Math.random() - .5));
			// The time parity flips the move between +200 and -200.
			if (getDistanceRemaining() == 0) setAhead(200 * (2 * (getTime() % 2) - 1));
		} else {
			double cDistance = 0;
			double angle = 0;
			if (corner2 < 5) {
				if (corner2 == 1) {
					cDistance = Point2D.distance(getX(), getY(), 0, 0);
					angle = Math.atan(getX() / getY()) - getHeadingRadians();
				} else if (corner2 == 2) {
					cDistance = Point2D.distance(getX(), getY(), 1000, 1000);
					angle = Math.atan((1000 - getX()) / (1000 - getY())) - getHeadingRadians() + Math.PI;
				} else if (corner2 == 3) {
					cDistance = Point2D.distance(getX(), getY(), 1000, 0);
					angle = Math.atan((getX() - 1000) / getY()) - getHeadingRadians();
				} else {
					cDistance = Point2D.distance(getX(), getY(), 0, 1000);
					angle = Math.atan(getX() / (getY() - 1000)) - getHeadingRadians() + Math.PI;
				}
				// The robot turns across the corner's direction, and flipping oscilate flips the
				// offset's sign.
				setTurnRightRadians(Utils.normalRelativeAngle(angle - Math.PI / 2 -0.5236*oscilate/180));
				if (getDistanceRemaining() == 0) setAhead(oscilate = -oscilate);
			} else if (getVelocity() == 0) {
				setAhead((oscilate = -oscilate)*2/3);
				setTurnLeft(90);
			}
			// Within 200 of the corner, the robot switches to the stop-and-turn branch for good.
			if (cDistance < 200) corner2 = 6;
		}
		clearAllEvents();
	}

	public void onRobotDeath(RobotDeathEvent e) {
		lastDistance = Double.POSITIVE_INFINITY;
	}
}
