/*
 * Checks that a square moves only along the axis of its larger speed: velocity (3, 1) moves it 3
 * along x, and (-1, 3) moves it 3 along y.
 */
package objects;

import static org.junit.Assert.assertEquals;

import common.Position;

import org.junit.Test;

public class SquareTest
{
	@Test
	public void movesOnlyAlongItsFasterAxis()
	{
		Square sideways = new Square(new Position(100, 100), 12);
		sideways.velocity.x = 3;
		sideways.velocity.y = 1;
		sideways.move();
		assertEquals(103, sideways.position.x, 0);
		assertEquals(100, sideways.position.y, 0);

		Square down = new Square(new Position(100, 100), 12);
		down.velocity.x = -1;
		down.velocity.y = 3;
		down.move();
		assertEquals(100, down.position.x, 0);
		assertEquals(103, down.position.y, 0);
	}
}
