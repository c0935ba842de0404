/*
 * Base class for drawable objects. It owns a vtkActor and a vtkPolyDataMapper that subclasses feed
 * with their own data. The constructor registers the new object with the Registry singleton. The
 * registered_ flag makes register and unregister do nothing when repeated. Colors can be given as
 * RGB values or by the name of a java.awt.Color constant.
 */
package inf.v3d.obj;

import inf.common.util.vtk.VtkConvert;
import inf.v3d.view.Registry;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import vtk.vtkActor;
import vtk.vtkLookupTable;
import vtk.vtkPolyDataMapper;

public abstract class Object3D {

	/**
	 * Built once, when the class loads, by reflection over Color's public fields and keyed by
	 * field name. Lookup is case sensitive, so "red" and "RED" are separate keys.
	 */
	private static final Map COLOR_MAP = loadColors();

	static {
		VtkConvert.loadLibs ();
	}

	private static Map loadColors () {
		Field[] fields = Color.class.getFields();

		Map colorMap = new TreeMap ();
		for (int i = 0; i < fields.length; i++) {
			try {
				// Fields that are not Colors fail the cast and are skipped by the catch below.
				Color value = (Color)fields[i].get(null);
				colorMap.put(fields[i].getName(), value);
			} catch (Exception ex) {
				// Not a color
			}
		}
		return colorMap;
	}

	protected vtkActor actor_;
	protected vtkPolyDataMapper polyDataMapper_;

	private boolean registered_;

	protected Object3D () {
		actor_ = new vtkActor();
		polyDataMapper_ = new vtkPolyDataMapper();

		vtkLookupTable lut = new vtkLookupTable();
		// The hue runs from 2/3 (blue) down to 0 (red), so low scalar values draw blue and high
		// values draw red.
		lut.SetHueRange(2.0 / 3.0, 0.0);
		polyDataMapper_.SetLookupTable(lut);
		actor_.SetMapper(polyDataMapper_);

		register();
	}

	public vtkActor getActor() {
		return actor_;
	}

	public void register () {
		if (!registered_) {
			Registry.instance().register(this);
			registered_ = true;
		}
	}

	public void setColor (double red, double green, double blue) {
		actor_.GetProperty().SetColor(red, green, blue);
	}

	/**
	 * An unknown name only prints a message to stderr and leaves the current color as it was.
	 */
	public void setColor (String color) {
		Color value = (Color)COLOR_MAP.get(color);
		if (value != null)
			actor_.GetProperty().SetColor(VtkConvert.convert (value));
		else
			System.err.println("Color \"" + color + "\" is not defined");
	}

	public void setOpacity (double opacity) {
		actor_.GetProperty().SetOpacity(opacity);
	}

	public void setRandomColor () {
		setColor (Math.random(), Math.random(), Math.random());
	}

	public abstract void translate (double x, double y, double z);

	public void unregister () {
		if (registered_) {
			Registry.instance().unregister(this);
			registered_ = false;
		}
	}

}
