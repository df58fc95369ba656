/*
 * Checks that the unit vector between coincident positions is (0, 0), with no division by zero.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PositionTest
{
	@Test
	public void unitVectorOfCoincidentPositionsIsZero()
	{
		Vector2D u = new Position(3, 4).unitVector(new Position(3, 4));
		assertEquals(0, u.x, 0);
		assertEquals(0, u.y, 0);
	}
}
