/*
 * Ignores the base colors and gives each shape a fully saturated, full-brightness hue that cycles
 * once every 3000 ms of the system clock.
 */
package visitors;

import java.awt.Color;

import objects.Disc;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class Gradation extends ColorVisitor {    
    
    @Override
    public void visit(Disc obj) {
        obj.setColor(new Color(Color.HSBtoRGB((System.currentTimeMillis() % 3000) / 3000f ,1f , 1f)));
    }

    @Override
    public void visit(WiredStar obj) {
        // The offsets shift the phase by a third, half or two thirds of the cycle. At 4500 ms a
        // Disc has hue 0.5 and a WiredStar hue 0.83.
        obj.setColor(new Color(Color.HSBtoRGB(((System.currentTimeMillis() + 1000) % 3000) / 3000f , 1f, 1f)));
    }

    @Override
    public void visit(Star obj) {
        obj.setColor(new Color(Color.HSBtoRGB(((System.currentTimeMillis() + 2000) % 3000) / 3000f , 1f, 1f)));
    }

    @Override
    public void visit(Square obj) {
        obj.setColor(new Color(Color.HSBtoRGB(((System.currentTimeMillis() + 1500) % 3000) / 3000f , 1f, 1f)));
    }
    
}
