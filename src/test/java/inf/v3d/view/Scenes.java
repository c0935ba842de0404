package inf.v3d.view;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import inf.v3d.obj.Object3D;

/** Test helper: runs a program's main and gives its viewer and scene; closes them again. */
public class Scenes {

    /** Output of the last run's main */
    public static String out;

    public static Viewer run(Class main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        System.setOut(new PrintStream(os, true));
        try {
            main.getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {new String[0]});
        } finally {
            System.setOut(old);
        }
        out = os.toString();
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1; i >= 0; i--)
            if (frames[i] instanceof Viewer && frames[i].isVisible()) {
                // VTK is not thread safe: the test reads the scene once the window has painted.
                idle();
                return (Viewer) frames[i];
            }
        throw new AssertionError("no viewer shown");
    }

    /** The registered objects of the given class */
    public static List objects(Class c) {
        List l = new ArrayList();
        Object3D[] objects = Registry.instance().getRegisteredObjects();
        for (int i = 0; i < objects.length; i++)
            if (c.isInstance(objects[i]))
                l.add(objects[i]);
        return l;
    }

    static void idle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                public void run() { }
            });
        }
    }

    public static void close(final Viewer v) throws Exception {
        if (v.getTimer().getState() != inf.common.vtk.viewer.Timer.STATE_STOPPED)
            v.getTimer().stopTimer();
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                v.setResetCameraOnChange(false);
                v.clear();
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++)
                    frames[i].dispose();
            }
        });
    }
}
