/*
 * Assigns a fixed base color to each shape kind by double dispatch. Subclasses call these visits
 * through super and then adjust or replace the color.
 */
package visitors;

import java.awt.Color;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public abstract class ColorVisitor implements Visitor {

    /**
     * Relies on accept to route back to the visit overload for the object's concrete kind.
     */
    public void setColor(PhysicalObject obj){
        obj.accept(this);
    }

    @Override
    public void visit(Disc obj) {        
        obj.setColor(Color.CYAN);
    }
 
    @Override
    public void visit(WiredStar obj) {
        obj.setColor(Color.MAGENTA);
    }

    @Override
    public void visit(Star obj) {
        obj.setColor(Color.YELLOW);
    }
    
    @Override
    public void visit(Square obj) {
        obj.setColor(Color.GREEN);
    }

}
