/*
 * Holds the opponent that every gravity visitor measures against, and dispatches a visit only when
 * an opponent is set.
 */
package visitors;

import objects.PhysicalObject;

public abstract class GravityVisitor implements Visitor {
    protected PhysicalObject opponent;
    
    public boolean isRelatedTo(PhysicalObject obj){
        if(obj == opponent){
            return true;
        } else {
            return false;
        }
    }
    
    public GravityVisitor(PhysicalObject opponent){
        this.opponent = opponent;
    }
    
    public void updateVelocity(PhysicalObject obj) {
        // Subclasses read opponent.position, so a null opponent skips the visit entirely.
        if(opponent != null){
            obj.accept(this);
        }
    }
}
