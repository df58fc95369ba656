/*
 * Pushes Discs, Stars and Squares away from the opponent by scaling the opponent-direction unit
 * vector by -50 over squared distance, so the push fades as objects separate. WiredStars are
 * skipped.
 */
package visitors;

import common.Acceleration;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

public class RepulsionApplier extends GravityVisitor {
    final static double REPULSION_CONSTANT = -50.;
    final static double MINIMUM_DISTANCE2 = 10. * 10.;
    
    public RepulsionApplier(PhysicalObject opponent) {
        super(opponent);
    }
    
    private Acceleration repulsionAgainstOpponent(PhysicalObject target){
        Acceleration a = new Acceleration(target.position.unitVector(opponent.position));
        double distance2 = target.position.squaredDistance(opponent.position);
        // Squared distance 100 or less, distance 10 included, gives zero, so the push cannot spike
        // near the opponent. At distance 25 it is -50/625 = -0.08.
        if(distance2 > MINIMUM_DISTANCE2){
            a.mul(REPULSION_CONSTANT / distance2);
        } else {
            a.mul(0);
        }
        return a;
    }

    @Override
    public void visit(Disc obj) {
        obj.apply(repulsionAgainstOpponent(obj));
    }
    
    @Override
    public void visit(WiredStar obj) {
        //WireはVisitor操作を受けない
    }
    
    @Override
    public void visit(Star obj) {
        obj.apply(repulsionAgainstOpponent(obj));
    }
    
    @Override
    public void visit(Square obj) {
        obj.apply(repulsionAgainstOpponent(obj));
    }

}
