/*
 * Paints each shape its base color and then always inverts it, producing the color negatives of
 * ColorVisitor.
 */
package visitors;

import java.awt.Color;

import objects.Disc;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class NegativeColorizer extends ColorVisitor {
    @Override
    public void visit(Disc obj) {
        super.visit(obj);
        // Flipping the red, green and blue bits turns cyan 0x00FFFF into red 0xFF0000. new
        // Color(int) keeps the result opaque.
        obj.setColor(new Color(obj.getColor().getRGB() ^ 0xFFFFFF));//XOR演算で色反転
    }
    
    @Override
    public void visit(WiredStar obj) {
        super.visit(obj);
        obj.setColor(new Color(obj.getColor().getRGB() ^ 0xFFFFFF));//XOR演算で色反転
    }

    @Override
    public void visit(Star obj) {
        super.visit(obj);
        obj.setColor(new Color(obj.getColor().getRGB() ^ 0xFFFFFF));//XOR演算で色反転
    }
    
    @Override
    public void visit(Square obj) {
        super.visit(obj);
        obj.setColor(new Color(obj.getColor().getRGB() ^ 0xFFFFFF));//XOR演算で色反転
    }
    
}
