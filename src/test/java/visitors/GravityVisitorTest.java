/*
 * Checks gravity visitors against one disc at (20, 0): normal gravity gives an inverse-square pull
 * with a dead zone, and no gravity visitor moves a wired star.
 */
package visitors;

import static org.junit.Assert.assertEquals;

import common.Position;

import org.junit.Test;

import objects.Disc;
import objects.Star;
import objects.WiredStar;

public class GravityVisitorTest {
    private static final double EPS = 1e-9;

    private final Disc opponent = new Disc(new Position(20, 0), 10);

    @Test
    public void pullsDiscTowardOpponentWithInverseSquareAndNothingWithinTenUnits() {
        Disc far = new Disc(new Position(0, 0), 10);
        // 20 units apart, so the pull toward the opponent is 100 / 20² = 0.25 along x.
        new NormalGravityApplier(opponent).updateVelocity(far);
        assertEquals(100. / 400., far.velocity.x, EPS);
        assertEquals(0, far.velocity.y, EPS);

        // Only 5 units apart, within the ten-unit zone where no pull is applied.
        Disc near = new Disc(new Position(15, 0), 10);
        new NormalGravityApplier(opponent).updateVelocity(near);
        assertEquals(0, near.velocity.x, EPS);
    }

    @Test
    public void noVisitorMovesWiredStar() {
        WiredStar star = new WiredStar(new Position(0, 0), 12);
        // Each of the four gravity visitors is tried, and none may change the star's velocity.
        GravityVisitor[] visitors = {new DefaultGravityApplier(opponent), new NormalGravityApplier(opponent),
            new RepulsionApplier(opponent), new CurlGravityApplier(opponent)};
        for (GravityVisitor v : visitors) {
            v.updateVelocity(star);
        }
        assertEquals(0, star.velocity.x, 0);
        assertEquals(0, star.velocity.y, 0);
    }
}
