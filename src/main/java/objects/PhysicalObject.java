/*
 * Base for field objects, each holding a position and a velocity that starts at rest: apply adds
 * an acceleration to the velocity, and move adds the velocity to the position.
 */
package objects;

import common.Acceleration;
import common.Position;
import common.Vector2D;

import java.awt.Color;
import java.awt.Graphics;

import visitors.Visitor;

// 物理的オブジェクトの基底クラス
public abstract class PhysicalObject
{
	public Position position;
	public Vector2D velocity = new Vector2D(0, 0); // 静止状態で生成
	protected Color color;

	public PhysicalObject(Position p)
	{
		position = p;
	}

	public void move()
	{
		position.x += velocity.x;
		position.y += velocity.y;
	}

	public void apply(Acceleration a)
	{
		velocity.x += a.x;
		velocity.y += a.y;
	}

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public abstract void accept(Visitor visitor);

	public abstract void draw(Graphics g);
}
