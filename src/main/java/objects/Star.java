package objects;

import common.Position;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import visitors.Visitor;

public class Star extends PhysicalObject
{
	/**
	 * The outer radius: the five tips lie on a circle of this radius around position.
	 */
	public int radius;

	public Star(Position p, int radius)
	{
		super(p);
		color = Color.YELLOW;
		this.radius = radius;
	}

	// The ten corners of a five-pointed star with its first tip pointing up. The inner corners
	// lie at 0.382 of the radius, which keeps each tip's two edges on one straight line.
	protected Polygon outline()
	{
		Polygon star = new Polygon();
		for (int i = 0; i < 10; i++)
		{
			double r = (i % 2 == 0) ? radius : radius * 0.382;
			double angle = Math.PI * i / 5 - Math.PI / 2;
			star.addPoint((int)Math.round(position.x + r * Math.cos(angle)),
				(int)Math.round(position.y + r * Math.sin(angle)));
		}
		return star;
	}

	@Override
	public void accept(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void draw(Graphics g)
	{
		g.setColor(color);
		g.fillPolygon(outline());
	}
}
