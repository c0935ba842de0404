package inf.v3d.tut.traffic;

import inf.v3d.obj.Box;
import inf.v3d.view.Viewer;

public class Test {
	public static void main(String[] args) {
		Box testGround = new Box(-2, -2, -0.2);
		TrafficLight testLight = new TrafficLight(1, -1); 
		TrafficLight testLight2 = new TrafficLight(0, 0);
		TrafficLight testLight3 = new TrafficLight(0.5, 1);
	
		// Draw a 4x4m plain, 0.2m thick, to test on
		testGround.setSize(4, 4, 0.2);
		// Not really a street, but an orange color does justice here
		testGround.setColor("orange");
		// Testing some colors
		testLight.setState("green");
		testLight2.setState("red");
		testLight3.setState("yellow");
		
		// Objects registered before this point are added by the Viewer constructor, so the scene
		// can be built before the viewer exists.
		new Viewer().setVisible(true);
	}
}
