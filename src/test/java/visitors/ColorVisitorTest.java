/*
 * Checks two colorizers on one object of each shape; each object is paired by index with its base
 * colour in the second array.
 */
package visitors;

import static org.junit.Assert.assertEquals;

import common.Position;

import java.awt.Color;

import org.junit.Test;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class ColorVisitorTest {
    private final PhysicalObject[] objects = {new Disc(new Position(0, 0), 10),
        new WiredStar(new Position(0, 0), 12), new Star(new Position(0, 0), 12), new Square(new Position(0, 0), 12)};
    private final Color[] base = {Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.GREEN};

    @Test
    public void defaultColorizerGivesBaseColors() {
        for (int i = 0; i < objects.length; i++) {
            // Gray first, so the test only passes if the colorizer sets the base colour back.
            objects[i].setColor(Color.GRAY);
            new DefaultColorizer().setColor(objects[i]);
            assertEquals(base[i], objects[i].getColor());
        }
    }

    @Test
    public void negativeColorizerGivesInverseOfBaseEveryStep() {
        NegativeColorizer negative = new NegativeColorizer();
        for (int i = 0; i < objects.length; i++) {
            negative.setColor(objects[i]);
            // Applied twice, the result is still the inverse of the base, so negation starts from
            // the base each time and does not flip back.
            negative.setColor(objects[i]);
            // XOR with 0xFFFFFF inverts each RGB byte, e.g. cyan 0x00FFFF becomes 0xFF0000, red.
            assertEquals(new Color(base[i].getRGB() ^ 0xFFFFFF), objects[i].getColor());
        }
    }
}
