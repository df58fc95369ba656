/*
 * Declares one visit overload per shape kind; every implementor must handle all four.
 */
package visitors;

import objects.Disc;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public interface Visitor {
    public void visit(Disc obj);
    public void visit(WiredStar obj);
    public void visit(Star obj);
    public void visit(Square obj);
}
