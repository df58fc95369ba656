package common;

public class Acceleration extends Vector2D
{
	public Acceleration(Vector2D v)
	{
		super(v.x, v.y);
	}

	// Scales this acceleration in place
	public void mul(double k)
	{
		x *= k;
		y *= k;
	}
}
