package calsalio;

import java.awt.Image;
import java.util.Vector;

import objects.PhysicalObject;

import visitors.ColorVisitor;
import visitors.GravityVisitor;

/**
* Interface of Physical Model
* Note: implementations should be thread-safe.
*/
public interface Field
{
	/**
	* Replace the gravity visitors that let the objects interact with each other
	*
	* @param gravityVisitors the new gravity visitors
	*/
	public void setGravityVisitors(Vector<GravityVisitor> gravityVisitors);

	/**
	* Add another gravity visitor
	*
	* @param v gravity visitor to add
	*/
	public void appendGravityVisitor(GravityVisitor v);

	/**
	* Set the visitor that colors the objects
	*
	* @param v color visitor
	*/
	public void setColorVisitor(ColorVisitor v);

	/**
	* Remove all objects
	*/
	public void clear();

	/**
	* Add another object to field
	*
	* @param p physical object added on this field
	*/
	public void put(PhysicalObject p);

	/**
	* Step next time; update all the objects related to this field
	*/
	public void step();

	/**
	* Render a image snapshot.
	* Only one image is prepared; it is drawn on again whenever used.
	*
	* @return the image drawn on
	*/
	public Image getView();

}
