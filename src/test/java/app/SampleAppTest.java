/*
 * Drives the applet through its own listener methods without a browser: a proxy stub records
 * status texts, buttons are found by action command and fired directly, and clicks are sent as
 * mouse events on the canvas. Tests that call start wait on statuses reported by the timer thread,
 * and tearDown stops that thread after each test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class SampleAppTest
{
	private final SampleApp app = new SampleApp();
	/**
	 * The timer thread appends while the test thread reads and clears, so the list must tolerate
	 * concurrent use.
	 */
	private final List<String> statuses = new CopyOnWriteArrayList<String>();

	@Before
	public void setUp()
	{
		// The host hands the applet a stub whose context shows the status; this one records it.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[]{AppletStub.class, AppletContext.class}, (proxy, method, args) ->
			{
				// Status texts are recorded and all other calls do nothing.
				if (method.getName().equals("showStatus"))
					statuses.add((String)args[0]);
				// The proxy implements both interfaces, so it serves as its own applet context.
				if (method.getName().equals("getAppletContext"))
					return proxy;
				// A null return for a boolean method could not be unboxed, so it answers false
				// instead.
				return method.getReturnType() == boolean.class ? false : null;
			});
		// The stub must be in place before init, because init and the timer may ask it for the
		// context.
		app.setStub((AppletStub)host);
		app.init();
	}

	@After
	public void tearDown()
	{
		// Ends the timer thread so it does not outlive the test.
		app.stop();
	}

	@Test
	public void startShowsPreset1AndTheTimerReportsTheCountWhichDropsWhenAnObjectLeaves() throws Exception
	{
		app.start();
		assertEquals(20, countWiredStars());
		// The default shape is a disc, so the click adds a twenty-first object.
		PhysicalObject disc = click(200, 200);
		awaitStatus("21 objects");
		// Cleared so that the next wait needs a report made after the disc was sent away.
		statuses.clear();
		// One step moves the disc a thousand units, which takes it off the field, so it is
		// removed.
		disc.velocity.x = 1000;
		awaitStatus("20 objects");
		assertFalse(app.field.objects.contains(disc));
	}

	@Test
	public void stopEndsTheTimerAndStartResetsToPreset1OnAFreshThread() throws Exception
	{
		app.start();
		press("Preset 2");
		Thread first = app.th;
		app.stop();
		// The bounded join keeps the test from hanging if the thread does not end.
		first.join(1000);
		assertFalse(first.isAlive());

		app.start();
		// Exactly 20 after Preset 2 shows that start replaces the field's contents instead of
		// adding to them.
		assertEquals(20, app.field.objects.size());
		statuses.clear();
		awaitStatus("20 objects");
	}

	@Test
	public void clickPutsTheSelectedShapeWhereClicked()
	{
		String[] buttons = {"Disc", "Wired Star", "Star", "Square"};
		Class<?>[] shapes = {Disc.class, WiredStar.class, Star.class, Square.class};
		for (int i = 0; i < buttons.length; i++)
		{
			press(buttons[i]);
			// Each shape goes to its own spot, e.g. index 2 puts a Star at (250, 80).
			PhysicalObject o = click(50 + 100 * i, 80);
			assertEquals(shapes[i], o.getClass());
			assertEquals(50 + 100 * i, o.position.x, 0);
			assertEquals(80, o.position.y, 0);
		}
	}

	@Test
	public void clicksAndSwitchesGiveTheGravityOfTheCurrentStrategy()
	{
		press("Star");
		PhysicalObject star = click(100, 100);
		press("Disc");
		PhysicalObject disc = click(120, 100);
		// Default from the clicks: the star is pushed away from the disc, the disc pulled toward the star.
		stepFromRest(star, disc);
		assertEquals(-0.125, star.velocity.x, 1e-9);
		assertEquals(-0.25, disc.velocity.x, 1e-9);

		String[] labels = {"Normal", "No gravity", "Repulsion", "Curl gravity", "Default"};
		// A worked value: 12/13 × 400 / 10^6 ≈ 3.69e-4.
		double curl = 12. / 13. * 400 / 1e6;
		// The star is at x 100 and the disc at 120, 20 apart: Normal pulls each toward the other
		// by 100/400 = 0.25, Repulsion pushes them apart by half that, and No gravity gives
		// nothing.
		double[][] expected = {{0.25, -0.25}, {0, 0}, {-0.125, 0.125}, {curl, -curl}, {-0.125, -0.25}};
		for (int i = 0; i < labels.length; i++)
		{
			// The label names the strategy now in effect, and five presses cycle back to Default.
			assertEquals("Gravity strategy: " + labels[i], press("Switch gravity strategy").getLabel());
			stepFromRest(star, disc);
			assertEquals(labels[i], expected[i][0], star.velocity.x, 1e-9);
			assertEquals(labels[i], expected[i][1], disc.velocity.x, 1e-9);
		}
	}

	@Test
	public void switchColorRecolorsFromTheNextStep()
	{
		PhysicalObject disc = click(200, 200);
		assertEquals("Color strategy: Negate", press("Switch color strategy").getLabel());
		assertEquals(Color.CYAN, disc.getColor());
		// Switching alone leaves the colour unchanged; the new colour appears with the next step.
		// Cyan negated is red.
		assertTrue(stepGives(disc, t -> Color.RED));
		assertEquals("Color strategy: Gradiate", press("Switch color strategy").getLabel());
		// The hue runs once round the colour wheel every 3000 ms.
		assertTrue(stepGives(disc, t -> new Color(Color.HSBtoRGB((t % 3000) / 3000f, 1f, 1f))));
		assertEquals("Color strategy: Blink", press("Switch color strategy").getLabel());
		// Red during odd half-seconds and cyan during even ones.
		assertTrue(stepGives(disc, t -> (t / 500) % 2 == 1 ? Color.RED : Color.CYAN));
		assertEquals("Color strategy: Default", press("Switch color strategy").getLabel());
		assertTrue(stepGives(disc, t -> Color.CYAN));
	}

	@Test
	public void presetsAddWiredStarsAndClearEmptiesTheField()
	{
		press("Preset 1");
		assertEquals(20, countWiredStars());
		press("Preset 2");
		assertEquals(40, countWiredStars());
		press("Preset 3");
		assertEquals(100, countWiredStars());
		press("Clear");
		assertEquals(0, app.field.objects.size());
	}

	private Button press(String command)
	{
		Button b = find(app, command);
		app.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
		return b;
	}

	/**
	 * Depth-first search through nested containers; it returns null if no button has that command.
	 */
	private static Button find(Container c, String command)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof Button && ((Button)child).getActionCommand().equals(command))
				return (Button)child;
			Button inside = child instanceof Container ? find((Container)child, command) : null;
			if (inside != null)
				return inside;
		}
		return null;
	}

	private PhysicalObject click(int x, int y)
	{
		app.mouseClicked(new MouseEvent(app.canvas, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
		// The new object is the last element of the field's list.
		return app.field.objects.lastElement();
	}

	private int countWiredStars()
	{
		int n = 0;
		for (PhysicalObject o : app.field.objects)
			if (o instanceof WiredStar)
				n++;
		return n;
	}

	// Steps with every velocity at zero, so the velocities afterwards are this step's accelerations
	private void stepFromRest(PhysicalObject... objects)
	{
		for (PhysicalObject o : objects)
			o.velocity.x = o.velocity.y = 0;
		app.field.step();
	}

	// Whether after a step the object has the colour given for some millisecond of that step
	private boolean stepGives(PhysicalObject o, LongFunction<Color> colorAt)
	{
		long start = System.currentTimeMillis();
		app.field.step();
		// The time used inside step is not known, so each millisecond the step spanned is tried.
		for (long t = start; t <= System.currentTimeMillis(); t++)
			if (colorAt.apply(t).equals(o.getColor()))
				return true;
		return false;
	}

	private void awaitStatus(String status) throws InterruptedException
	{
		// Polls every 10 ms for up to five seconds, then fails and lists the statuses seen.
		long end = System.currentTimeMillis() + 5000;
		while (!statuses.contains(status))
		{
			assertTrue("no status \"" + status + "\" in " + statuses, System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
