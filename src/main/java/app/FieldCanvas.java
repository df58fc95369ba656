package app;

import java.awt.Canvas;
import java.awt.Graphics;

import calsalio.Field;

// フィールドの画像を表示するキャンバス
public class FieldCanvas extends Canvas
{
	private Field field;

	public FieldCanvas(Field field)
	{
		this.field = field;
	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImage(field.getView(), 0, 0, this);
	}

	// The field's image is the whole picture, so nothing is cleared first
	@Override
	public void update(Graphics g)
	{
		paint(g);
	}
}
