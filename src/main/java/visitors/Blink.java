/*
 * Gives each shape its ColorVisitor base color, then inverts that color during alternate
 * half-seconds of the system clock, so repeated visits make shapes blink.
 */
package visitors;

import java.awt.Color;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class Blink extends ColorVisitor {  
    /**
     * Only odd half-second counts invert. At 1700 ms, 1700/500 = 3 is odd, so the color inverts;
     * at 1250 ms the count is 2, so the base color stays. super.visit resets the color first, so
     * the inversion never compounds across visits.
     */
    private void negateAtIntervals(PhysicalObject obj){
        //500ミリ秒おきに点滅
        if((System.currentTimeMillis() / 500) % 2 == 1){
            obj.setColor(new Color(obj.getColor().getRGB() ^ 0xFFFFFF));
        }
    }

    @Override
    public void visit(Disc obj) {
        super.visit(obj);
        negateAtIntervals(obj);
    }
    
    @Override
    public void visit(WiredStar obj) {
        super.visit(obj);
        negateAtIntervals(obj);
    }

    @Override
    public void visit(Star obj) {
        super.visit(obj);
        negateAtIntervals(obj);
    }
    
    @Override
    public void visit(Square obj) {
        super.visit(obj);
        negateAtIntervals(obj);
    }

}
