/*
 * Exercises SampleField's step, clear and getView on hand-placed discs and squares, with gravity
 * visitors added by hand to check that removing an object removes the visitors related to it.
 */
package calsalio;

import static org.junit.Assert.assertEquals;

import common.Position;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;

import visitors.DefaultGravityApplier;

public class SampleFieldTest
{
	private final SampleField field = new SampleField();

	@Test
	public void stepMovesObjectsAndRemovesOneLeavingWithItsVisitors()
	{
		Disc staying = new Disc(new Position(200, 200), 10);
		staying.velocity.x = 1;
		// Starting at 799, a speed of 2 takes it to 801, off the field, so this step removes it.
		Disc leaving = new Disc(new Position(799, 200), 10);
		leaving.velocity.x = 2;
		field.put(staying);
		field.put(leaving);
		field.appendGravityVisitor(new DefaultGravityApplier(leaving));

		field.step();

		assertEquals(Arrays.asList(staying), field.objects);
		// 200 plus its speed of 1 gives 201.
		assertEquals(201, staying.position.x, 0);
		// The leaving disc's visitor is gone, so nothing pulls the staying one.
		assertEquals(1, staying.velocity.x, 0);
	}

	@Test
	public void clearTakesTheGravityOfTheRemovedObjects()
	{
		field.put(new Disc(new Position(100, 100), 10));
		field.appendGravityVisitor(new DefaultGravityApplier(field.objects.get(0)));
		field.clear();
		Disc later = new Disc(new Position(200, 200), 10);
		field.put(later);

		field.step();

		assertEquals(0, later.velocity.x, 0);
		assertEquals(0, later.velocity.y, 0);
	}

	@Test
	public void stepPrunesTheVisitorsWhileAClickAppendsOne() throws InterruptedException
	{
		final Thread[] click = new Thread[1];
		// At x 900 it is already off the field, so step removes it.
		Disc leaving = new Disc(new Position(900, 200), 10);
		field.put(leaving);
		field.appendGravityVisitor(new DefaultGravityApplier(leaving)
		{
			// The interface thread appends a visitor while step goes through the list.
			public boolean isRelatedTo(PhysicalObject obj)
			{
				click[0] = new Thread(() -> field.appendGravityVisitor(new DefaultGravityApplier(obj)));
				click[0].start();
				try
				{
					// Waits at most 200 ms, so an append blocked by the running step cannot stall
					// the test.
					click[0].join(200);
				}
				catch (InterruptedException e)
				{
				}
				return super.isRelatedTo(obj);
			}
		});

		field.step();
		click[0].join();

		assertEquals(0, field.objects.size());
	}

	@Test
	public void getViewDrawsEachObjectInItsColor()
	{
		field.put(new Disc(new Position(100, 100), 10));
		field.put(new Square(new Position(300, 300), 12));
		BufferedImage view = (BufferedImage)field.getView();
		assertEquals(Color.CYAN.getRGB(), view.getRGB(100, 100));
		assertEquals(Color.GREEN.getRGB(), view.getRGB(300, 300));
		// Background is black where no object is drawn.
		assertEquals(Color.BLACK.getRGB(), view.getRGB(200, 200));
	}
}
