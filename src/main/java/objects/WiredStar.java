package objects;

import common.Position;

import java.awt.Color;
import java.awt.Graphics;

import visitors.Visitor;

// The star's outline only; gravity visitors leave it where it is put
public class WiredStar extends Star
{
	public WiredStar(Position p, int radius)
	{
		super(p, radius);
		color = Color.MAGENTA;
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
		g.drawPolygon(outline());
	}
}
