/*
 * Pulls Discs, Stars and Squares toward the opponent by scaling the opponent-direction unit vector
 * by 100 over squared distance. WiredStars get nothing.
 */
package visitors;

import common.Acceleration;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class NormalGravityApplier extends GravityVisitor {
    final static double GRAVITY_CONSTANT = 100.;
    final static double MINIMUM_DISTANCE2 = 10. * 10.;
    
    public NormalGravityApplier(PhysicalObject opponent) {
        super(opponent);
    }
    
    private Acceleration gravityTowardOpponent(PhysicalObject target){
        Acceleration a = new Acceleration(target.position.unitVector(opponent.position));
        double distance2 = target.position.squaredDistance(opponent.position);
        // Distances of 10 or less give zero force, which keeps 1/d² bounded. At distance 50 the
        // pull is 100/2500 = 0.04, and at distance 11 it is about 0.83.
        if(distance2 > MINIMUM_DISTANCE2){
            a.mul(GRAVITY_CONSTANT / distance2);
        } else {
            a.mul(0);
        }
        return a;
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
