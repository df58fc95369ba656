/*
 * Accelerates Discs, Stars and Squares along the opponent-direction unit vector, rotated by a
 * fixed angle and scaled by squared distance, so distant objects get the largest push. WiredStars
 * are skipped.
 */
package visitors;

import common.Acceleration;
import common.Vector2D;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class CurlGravityApplier extends GravityVisitor{
    final static double TENSE_CONSTANT = 1e6;

    public CurlGravityApplier(PhysicalObject opponent) {
        super(opponent);
    }
    
    private Acceleration gravityTowardOpponent(PhysicalObject target){
        Acceleration a =new Acceleration(target.position.unitVector(opponent.position));
        double distance2 = target.position.squaredDistance(opponent.position);
        Acceleration curl = new Acceleration(new Vector2D(0,0));
        // The 12/13 and 5/13 factors form a 5-12-13 rotation, which turns the unit vector by about
        // 22.6 degrees without changing its length.
        curl.x = a.x * 12./13. + a.y * 5./13.;
        curl.y = a.x *-5./13. + a.y *12./13.;
        // The scale grows with distance: at distance 100 it is 10000/1e6 = 0.01, and at 1000 it is
        // 1.
        curl.mul(distance2 / TENSE_CONSTANT);
        return curl;
    }

    
    @Override
    public void visit(Disc obj) {
        obj.apply(gravityTowardOpponent(obj));
    }
    
    @Override
    public void visit(WiredStar obj) {
        //WireはVisitor操作を受けない
    }
    
    @Override
    public void visit(Star obj) {
        obj.apply(gravityTowardOpponent(obj));
    }
    
    @Override
    public void visit(Square obj) {
        obj.apply(gravityTowardOpponent(obj));
    }

}
