/*
 * Holds the simulation state: a vector of objects, a vector of gravity visitors and one color
 * visitor, shared by the timer thread and the UI thread. put, clear and step lock the object
 * vector. step also locks the visitor vector while it moves each object, drops objects far off
 * screen together with their related visitors, then passes every remaining object to each gravity
 * visitor and to the colorizer. getView redraws the 400x400 image only when the updated flag says
 * something changed.
 */
package calsalio;

import app.SampleApp;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import objects.PhysicalObject;

import visitors.ColorVisitor;
import visitors.DefaultColorizer;
import visitors.GravityVisitor;

// 物理法則に対応するクラス(これだけでも独立して存在できる)
public class SampleField implements Field
{
	public Vector<PhysicalObject> objects; // 物理的オブジェクトの配列
	public SampleApp mySampleApp;
	private Image image;
	/**
	 * Set by put, clear and step and reset by getView; since step always sets it, every step leads
	 * to one redraw.
	 */
	private boolean updated = true; // 再描画が必要かどうか
	private Vector<GravityVisitor> gravityUpdators;
	private ColorVisitor colorizer;

	public SampleField()   // コンストラクタ
	{
		image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		objects = new Vector<PhysicalObject>(); // 物理的オブジェクトの配列も準備
		this.gravityUpdators = new Vector<GravityVisitor>();
		this.colorizer = new DefaultColorizer();
	}

	public void setGravityVisitors(Vector<GravityVisitor> gravityUpdators)
	{
		synchronized (this.gravityUpdators)
		{
			this.gravityUpdators = gravityUpdators;
		}
	}

	public void appendGravityVisitor(GravityVisitor gravityUpdator)
	{
		synchronized (gravityUpdators)
		{
			gravityUpdators.addElement(gravityUpdator);
		}
	}

	public void setColorVisitor(ColorVisitor colorizer)
	{
		this.colorizer = colorizer;
	}

	public void clear()
	{
		// 物理的オブジェクトの配列をリセット
		synchronized (objects)
		{
			objects.removeAllElements();
			// The gravity visitors go with the objects they were tied to.
			setGravityVisitors(new Vector<GravityVisitor>());
		} // objects をこのブロック内で占有
		updated = true; // 再描画のチェック用
	}

	public void put(PhysicalObject o)
	{
		synchronized (objects)
		{
			objects.add(o);
		}
		updated = true;
	}

	// 物理法則に従い、ひとつの時間ステップをすすめる。
	public void step()
	{
		// Bounds come from the image, so objects survive from -400 to 800 on each axis, one image
		// size beyond every edge.
		double limitX = image.getWidth(null);
		double limitY = image.getHeight(null);

		synchronized (objects)
		{
			for (Iterator<PhysicalObject> i = objects.iterator(); i.hasNext();)
			{
				PhysicalObject o = i.next();
				o.move(); // 各オブジェクトを移動
				// 画面外に出た物体の削除
				if (o.position.x < -limitX || o.position.x > 2*limitX
					|| o.position.y < -limitY || o.position.y > 2*limitY)
				{
					// Removing through the iterator keeps the loop valid, and visitors related to
					// the removed object are dropped with it so none keeps acting for it.
					i.remove();
					synchronized (gravityUpdators)
					{
						for (Iterator<GravityVisitor> vi = gravityUpdators.iterator(); vi.hasNext();)
						{
							GravityVisitor v = vi.next();
							if (v.isRelatedTo(o))
								vi.remove();
						}
					}
				}
			}
			// This second pass runs after all moves and removals, so visitors see only surviving
			// objects at their new positions.
			for (Iterator<PhysicalObject> i = objects.iterator(); i.hasNext();)
			{
				PhysicalObject visitee = i.next();
				synchronized (gravityUpdators)
				{
					for (Iterator<GravityVisitor> gravityUpdator = gravityUpdators.iterator(); gravityUpdator.hasNext();)
					{
						gravityUpdator.next().updateVelocity(visitee);
					}
				}
				colorizer.setColor(visitee);
			}
		}
		updated = true;
	}

	// フィールドの描画内容を 画像に対して生成して返す
	public Image getView()
	{
		if (updated)
		{          // 前回画像保持後に変化があったかのBooleanチェック
			Graphics g = image.getGraphics(); // 画像の描画コンテキストを読み取り
			// The cleared area matches the 400x400 image made in the constructor.
			g.clearRect(0, 0, 400, 400);    // 画像上の描画領域をクリア
			synchronized (objects)
			{          // objectの占有を、forブロック内でおこなう
				for (Iterator<PhysicalObject> i = objects.iterator(); i.hasNext();)
				{
					// すべての物理的オブジェクトについて描画を行う
					PhysicalObject o = i.next();
					o.draw(g);
				}
			}
			updated = false;
		}
		return image;
	}
}
