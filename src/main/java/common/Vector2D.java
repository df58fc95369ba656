package common;

// A pair of coordinates: the type behind positions, velocities and accelerations
public class Vector2D
{
	public double x, y;

	public Vector2D(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
