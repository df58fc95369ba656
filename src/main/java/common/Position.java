package common;

public class Position extends Vector2D
{
	public Position(double x, double y)
	{
		super(x, y);
	}

	public double squaredDistance(Position p)
	{
		double dx = p.x - x;
		double dy = p.y - y;
		return dx * dx + dy * dy;
	}

	// The unit vector from this position toward p. Coincident positions give (0, 0), so an
	// object visited by its own visitor gets no acceleration.
	public Vector2D unitVector(Position p)
	{
		double distance = Math.sqrt(squaredDistance(p));
		if (distance == 0)
			return new Vector2D(0, 0);
		return new Vector2D((p.x - x) / distance, (p.y - y) / distance);
	}
}
