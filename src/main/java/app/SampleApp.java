/*
 * Runs an AWT applet where the user drops shapes onto a simulated field and watches them interact.
 * init builds rows of buttons above a 400x400 canvas and creates the field. start clears the
 * field, seeds it with the ring preset and launches a timer thread; its run loop advances the
 * field and repaints about every 30 ms. A mouse click adds an object of the selected shape plus a
 * gravity visitor tied to it. The two strategy buttons cycle mode indices that decide which
 * gravity and color visitors the field uses.
 */
package app;

import common.Position;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoxLayout;

import objects.Disc;
import objects.PhysicalObject;
import objects.Square;
import objects.Star;
import objects.WiredStar;

import calsalio.SampleField;

import visitors.Blink;
import visitors.CurlGravityApplier;
import visitors.DefaultColorizer;
import visitors.DefaultGravityApplier;
import visitors.Gradation;
import visitors.GravityVisitor;
import visitors.NegativeColorizer;
import visitors.NormalGravityApplier;
import visitors.RepulsionApplier;

// アプレットと実行スレッドを構成するクラス
public class SampleApp extends Applet implements Runnable, MouseListener, ActionListener
{
	// 物理法則への入口と、そこへの操作権限になるフィールド
	public SampleField field;
	/* タイマースレッド
	   これは物理法則とは関係なく、単に一定間隔で物理法則の時を経過させる（すべての物理的オブジェクトの位置や速度を変えてもらう）
	   ための「タイマー」に相当する部分 */
	Thread th;
	/**
	 * Shape placed by the next click; only the four shape buttons change it.
	 */
	Shape selectedshape = Shape.DISC;
	/**
	 * Gravity mode index from 0 to 4, where 0 is the default applier and 2 means no visitor.
	 * mouseClicked reads it for new objects, and the switch button uses it to rebuild every
	 * visitor.
	 */
	int gravityVisitorType = 0;
	/**
	 * Color mode index from 0 to 3, cycled by the color strategy button.
	 */
	int colorVisitorType = 0;

	/**
	 * Each "\n" closes the current row, which gives three rows: shapes, strategies, and clear plus
	 * presets. The list must end with "\n", or its last row is never added to the panel.
	 */
	static final String[] buttonNames = new String[]{
		"Disc", "Wired Star", "Star", "Square", "\n",
		"Switch gravity strategy", "Switch color strategy", "\n",
		"Clear", "Preset 1", "Preset 2", "Preset 3", "\n"
	};
	FieldCanvas canvas;

	@Override
	public void init()
	{
		setSize(400, 500);
		setLayout(new BorderLayout());

		// ボタンの生成
		Panel buttonPanel = new Panel(new FlowLayout());
		// Row panel created lazily, so a fresh one starts after each "\n".
		Panel buttonBox = null;
		for (int i = 0; i < buttonNames.length; i++)
		{
			if (buttonBox == null)
			{
				buttonBox = new Panel();
				buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.X_AXIS));
			}

			if (buttonNames[i].equals("\n"))
			{
				buttonPanel.add(buttonBox);
				buttonBox = null;
			}
			else
			{
				Button b = new Button(buttonNames[i]);
				buttonBox.add(b);
				// The name doubles as the action command that actionPerformed matches on; the
				// strategy buttons later change their label but keep this command.
				b.setActionCommand(buttonNames[i]);
				b.addActionListener(this);
			}
		}
		add(buttonPanel, BorderLayout.CENTER);

		// フィールドの生成
		field = new SampleField();
		canvas = new FieldCanvas(field);
		canvas.setSize(400, 400);
		canvas.addMouseListener(this);
		add(canvas, BorderLayout.NORTH);

		// タイマースレッドの準備（開始は start で行う）
		th = new Thread(this);
	}

	@Override
	public void start()
	{
		// Every start, including one after stop, resets the field to preset 1 alone.
		field.clear();
		putPreset1();
		// stop sets th to null, so a restart needs a new thread; a Thread can be started only
		// once.
		if (th == null)
			th = new Thread(this);
		th.start();

	}

	@Override
	public void stop()
	{
		// Interrupting makes the sleep in run throw, which ends the loop; an interrupt that
		// arrives during step is picked up by the next sleep.
		if (th != null)
			th.interrupt();
		th = null;
	}

	private void putPreset1()        // 星の環を発生するプリセット
	{
		// Places 20 stars evenly on a circle of radius 180 around (200,200); for i = 5 the angle
		// is π/2, giving (200, 380).
		int density = 20;         // 密度(星の数)
		for (int i = 0; i < density; i++)
			field.put(new WiredStar(new Position(200 + 180 * Math.cos(2 * Math.PI * i / density),
				200 + 180 * Math.sin(2 * Math.PI * i / density)), 12));
	}

	private void putPreset2()        // 四角の環を発生するプリセット
	{
		// Puts five stars on each side of a square running from 20 to 380. Integer division gives
		// steps of 72 (20, 92, 164, 236, 308), and each side starts at a different corner, so the
		// 20 stars never overlap.
		int density = 5;         // 密度(星の数)
		for (int i = 0; i < density; i++)
		{
			field.put(new WiredStar(new Position(20 + 360 * i / density, 20), 12));
			field.put(new WiredStar(new Position(380, 20 + i * 360 / density), 12));
			field.put(new WiredStar(new Position(380 - i * 360 / density, 380), 12));
			field.put(new WiredStar(new Position(20, 380 - i * 360 / density), 12));
		}
	}

	private void putPreset3()        // 渦巻きを発生するプリセット
	{
		int density = 60;        // 密度(星の数)
		double theta = 0;
		for (int i = 0; i < density; i++)
		{
			// i*i/30 is integer division, so the radius grows from 40 to 160 at i = 30 and reaches
			// 219 at i = 59.
			double r = 40 + i * 5 - i*i/30;
			field.put(new WiredStar(new Position(200 + r * Math.cos(theta), 200 + r * Math.sin(theta)), 10));
			// Dividing by r keeps the arc between neighbours near 8π, about 25 units; at r = 40
			// that is a 36 degree step.
			theta += 8 * Math.PI / r;
		}
	}

	// timer-thread
	public void run()
	{
		/* この物理エンジンでは簡略化のため、環境によって物理法則の速度が変化してしまう*/
		while (true)
		{
			try
			{
				// Limits the loop to about 33 steps a second at most.
				Thread.sleep(30);   // fps 調整
			}
			catch (InterruptedException e)
			{
				return;
			} // スレッドを止められたとき
			field.step();      // 時の経過
			canvas.repaint();  // 画面への適用
			showStatus(field.objects.size() + " objects");
		}
	}

	public void mouseClicked(MouseEvent e)
	{
		PhysicalObject newobj = null;

		switch (selectedshape)
		{
			case DISC:
				newobj = new Disc(new Position(e.getX(), e.getY()), 10);
				break;
			case WIRED_STAR:
				newobj = new WiredStar(new Position(e.getX(), e.getY()), 12);
				break;
			case STAR:
				newobj = new Star(new Position(e.getX(), e.getY()), 12);
				break;
			case SQUARE:
				newobj = new Square(new Position(e.getX(), e.getY()), 12);
				break;
		}

		// Only the new object gets a visitor, tied to it, so earlier objects keep the mode they
		// were created in until the gravity button rebuilds the list.
		field.put(newobj);

		// Visitorを追加
		switch (gravityVisitorType)
		{
			case 1:
				field.appendGravityVisitor(new NormalGravityApplier(newobj));
				break;
			case 2:
				// No Gravity
				break;
			case 3:
				field.appendGravityVisitor(new RepulsionApplier(newobj));
				break;
			case 4:
				field.appendGravityVisitor(new CurlGravityApplier(newobj));
				break;
			case 0:
			default:
				field.appendGravityVisitor(new DefaultGravityApplier(newobj));
				break;
		}

		repaint();
	}

	public void mousePressed(MouseEvent e){}

	public void mouseReleased(MouseEvent e){}

	public void mouseEntered(MouseEvent e){}

	public void mouseExited(MouseEvent e){}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals("Disc"))
		{
			selectedshape = Shape.DISC;
		}
		else if (e.getActionCommand().equals("Wired Star"))
		{
			selectedshape = Shape.WIRED_STAR;
		}
		else if (e.getActionCommand().equals("Star"))
		{
			selectedshape = Shape.STAR;
		}
		else if (e.getActionCommand().equals("Square"))
		{
			selectedshape = Shape.SQUARE;
		}
		else if (e.getActionCommand().equals("Clear"))
		{
			field.clear();
		}
		else if (e.getActionCommand().equals("Preset 1"))
		{
			putPreset1();
		}
		else if (e.getActionCommand().equals("Preset 2"))
		{
			putPreset2();
		}
		else if (e.getActionCommand().equals("Preset 3"))
		{
			putPreset3();
		}
		else if (e.getActionCommand().equals("Switch gravity strategy"))
		{
			final String labelname[] = new String[]{
				"Default", "Normal", "No gravity", "Repulsion", "Curl gravity"
			};
			Button b = (Button)e.getSource();
			// Cycles 0 to 4; from 4 it wraps to 0, "Default".
			gravityVisitorType = (gravityVisitorType + 1) % labelname.length;
			b.setLabel("Gravity strategy: " + labelname[gravityVisitorType]);
			// Lays the applet out again so the button can resize to its longer label.
			validate();

			// A full new list, with one visitor per object, replaces the old one, so no visitor of
			// the previous mode survives. Mode 2 gives an empty list.
			// Holds the objects so that step removes none while the list is built and set.
			synchronized (field.objects)
			{
				Vector<GravityVisitor> visitors = new Vector<GravityVisitor>();
				for (Iterator<PhysicalObject> objectIterator = field.objects.iterator(); objectIterator.hasNext();)
				{
					PhysicalObject obj = objectIterator.next();
					switch (gravityVisitorType)
					{
						case 1:
							visitors.add(new NormalGravityApplier(obj));
							break;
						case 2:
							// No visitor
							break;
						case 3:
							visitors.add(new RepulsionApplier(obj));
							break;
						case 4:
							visitors.add(new CurlGravityApplier(obj));
							break;
						case 0:
						default:
							visitors.add(new DefaultGravityApplier(obj));
							break;
					}
				}
				field.setGravityVisitors(visitors);
			}
		}
		else if (e.getActionCommand().equals("Switch color strategy"))
		{
			final String labelname[] = new String[]{
				"Default", "Negate", "Gradiate", "Blink"
			};
			// Cycles 0 to 3. Unlike gravity, one shared color visitor replaces the old one at once
			// for every object.
			colorVisitorType = (colorVisitorType + 1) % labelname.length;
			Button b = (Button)e.getSource();
			b.setLabel("Color strategy: " + labelname[colorVisitorType]);
			validate();

			switch (colorVisitorType)
			{
				case 1:
					field.setColorVisitor(new NegativeColorizer());
					break;
				case 2:
					field.setColorVisitor(new Gradation());
					break;
				case 3:
					field.setColorVisitor(new Blink());
					break;
				case 0:
				default:
					field.setColorVisitor(new DefaultColorizer());
					break;
			}
		}
	}

	// 物体の種別
	enum Shape
	{
		/**
		 * Matched by mouseClicked; each constant has a button of the same name in buttonNames.
		 */
		DISC, WIRED_STAR, STAR, SQUARE
	}
}
