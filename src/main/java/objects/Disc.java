/*
 * A cyan disc that draws as a filled circle around its position and passes itself to the visitor's
 * disc overload.
 */
package objects;

import common.Position;

import java.awt.Color;
import java.awt.Graphics;

import visitors.Visitor;

public class Disc extends PhysicalObject
{
	public int radius;

	public Disc(Position p, int radius)
	{
		super(p);
		color = Color.CYAN;
		this.radius = radius;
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
		// Position is the centre, so the bounding box starts one radius left of and above it.
		g.fillOval((int)position.x - radius, (int)position.y - radius, radius * 2, radius * 2);
	}
}
