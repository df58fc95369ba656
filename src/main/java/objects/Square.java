/*
 * Draws a filled green square centred on its position and moves it along one axis per step.
 */
package objects;

import common.Position;

import java.awt.Color;
import java.awt.Graphics;

import visitors.Visitor;

	public class Square extends PhysicalObject
	{
		public int sideLength;   // 一辺の（半）長さ

		public Square(Position p, int radius)
		{
			super(p);
			color = Color.GREEN; // 緑
			sideLength = radius;
		}

		@Override
		public void move()
		{
			// Only the axis with the larger speed moves, and ties go to y; with velocity (3, -4),
			// 9 < 16, so only y changes, by -4.
			if (velocity.x*velocity.x > velocity.y*velocity.y)
			{
				/* x方向のスピードが y方向より大きいので、x方向に移動する
				すなわち、二方向に同時には動かない。横滑りとかはない */
				position.x += velocity.x;
			}
			else
			{
				/* y方向のスピードが x方向以上なので、y方向に移動する。 */
				position.y += velocity.y;
			}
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
			// The top-left corner is the centre minus the half side, so a size of 12 gives a 24 by
			// 24 square.
			g.fillRect((int)position.x - sideLength, (int)position.y - sideLength,
				sideLength * 2, sideLength * 2);
		}
	}
