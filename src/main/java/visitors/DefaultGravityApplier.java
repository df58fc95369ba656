/*
 * Combines both rules: Discs and Squares get an inverse-square pull toward the opponent, Stars get
 * an inverse-square push away, and WiredStars get nothing. Each acceleration is the
 * opponent-direction unit vector scaled by a constant over squared distance.
 */
package visitors;

import common.Acceleration;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class DefaultGravityApplier extends GravityVisitor {
    final static double GRAVITY_CONSTANT = 100.;
    final static double REPULSION_CONSTANT = -50.;
    final static double MINIMUM_DISTANCE2 = 10. * 10.;
    
    public DefaultGravityApplier(PhysicalObject opponent) {
        super(opponent);
    }
    
    private Acceleration normalGravityTowardOpponent(PhysicalObject target){
        Acceleration a = new Acceleration(target.position.unitVector(opponent.position));
        double distance2 = target.position.squaredDistance(opponent.position);
        // At distance 10 or less (squared 100 or less, exactly 10 included) the force is zeroed,
        // so 1/d² cannot blow up near the opponent. At distance 20 the pull is 100/400 = 0.25.
        if(distance2 > MINIMUM_DISTANCE2){
            a.mul(GRAVITY_CONSTANT / distance2);
        } else {
            a.mul(0);
        }
        return a;
    }
    
    private Acceleration repulsionAgainstOpponent(PhysicalObject target){
        Acceleration a = new Acceleration(target.position.unitVector(opponent.position));
        double distance2 = target.position.squaredDistance(opponent.position);
        if(distance2 > MINIMUM_DISTANCE2){
            // The negative constant flips the direction. At distance 20 the push is -50/400 =
            // -0.125, half the strength of the pull.
            a.mul(REPULSION_CONSTANT / distance2);
        } else {
            a.mul(0);
        }
        return a;
    }

    @Override
    public void visit(Disc obj) {
        obj.apply(normalGravityTowardOpponent(obj));
    }

    @Override
    public void visit(WiredStar obj) {
        //!!WireはVisitor操作を受けない
    }
    
    @Override
    public void visit(Star obj) {
        obj.apply(repulsionAgainstOpponent(obj));
    }
    
    @Override
    public void visit(Square obj) {
        obj.apply(normalGravityTowardOpponent(obj));
    }

}
