/*
 * Builds a traffic light at ground point (x, y) from a 2.5 m pole, a 0.7 m housing on top and
 * three lamp discs; setState then colours one lamp and paints the other two white.
 */
package inf.v3d.tut.traffic;

import inf.v3d.obj.Box;
import inf.v3d.obj.Cylinder;

public class TrafficLight {
	
	Cylinder redLight, yellowLight, greenLight;
	Cylinder column;
	Box lightBox;
	
	public TrafficLight(double x, double y) {
		// Draw 2.5m tall pole
		column = new Cylinder(x, y, 0, x, y, 2.5);
		column.setRadius(0.04);
		column.setColor(.3, .4, .3);
		
		lightBox = new Box (x - .15, y - .15, 2.5);
		lightBox.setSize(0.3, 0.3, 0.7);
		lightBox.setColor(.3, .4, .3);
		
		//Draw traffic lights
		redLight = new Cylinder(x + 0.15, y, 3.075, x + 0.175, y, 3.075);
		redLight.setRadius(0.1);
		
		yellowLight = new Cylinder(x + 0.15, y, 2.85, x + 0.175, y, 2.85);
		yellowLight.setRadius(0.1);
		
		greenLight = new Cylinder(x + 0.15, y, 2.625, x + 0.175, y, 2.625);
		greenLight.setRadius(0.1);
	}	
	
	public void setState(String state) {
		// Matching is case-sensitive; a null state throws, and an unknown one only prints a
		// message and leaves the colours as they were.
		if (state.equals("red")) {
			redLight.setColor("red");
			yellowLight.setColor("white");
			greenLight.setColor("white");
		} else if (state.equals("yellow")) {
			redLight.setColor("white");
			yellowLight.setColor("yellow");
			greenLight.setColor("white");
		} else if (state.equals("green")) {
			redLight.setColor("white");
			yellowLight.setColor("white");
			greenLight.setColor("green");
		} else {
			System.out.println("Illegal state");
		}
	}
}
