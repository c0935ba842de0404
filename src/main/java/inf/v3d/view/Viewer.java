package inf.v3d.view;

import inf.common.vtk.viewer.TimerListener;
import inf.common.vtk.viewer.VTKViewer;
import inf.v3d.obj.Object3D;

public class Viewer extends VTKViewer {	
    /**
     * Defaults to true, so every add or remove refits the camera to the whole scene.
     */
    private boolean resetCameraOnChange_ = true;
	
    private class Observer implements RegistryObserver {

		@Override
		public void objectRegistered(Object3D object) {
			addSceneObject( object );
		}

		@Override
		public void objectUnregistered(Object3D object) {
			removeSceneObject( object );
		}
	}

	/**
	 * Create new {@link Viewer}.
	 */
	
	public Viewer() {
		// The observer is hooked up first so that objects registered from now on arrive through
		// it. Objects registered earlier are picked up by the next call.
		Registry.instance().addObserver( new Observer() );
		
		addSceneObjects();
	}

	/**
	 * Objects that are TimerListeners are also fed the viewer's timer ticks, and they are detached
	 * again when removed.
	 */
	private void addSceneObject( Object3D object ) {
		if ( object instanceof TimerListener )
			getTimer().addTimerListener( (TimerListener)object );

		canvas_.GetRenderer().AddActor( object.getActor() );
		
		if ( resetCameraOnChange_ )
			resetCamera();
	}

	/**
	 * With reset on, the camera is refit after each object and once more at the end, even when the
	 * registry is empty.
	 */
	private void addSceneObjects() {
		Object3D[] objects = Registry.instance().getRegisteredObjects();
		for( int i = 0; i < objects.length; ++i )
			addSceneObject( objects[ i ] );
		
		if ( resetCameraOnChange_ )
			resetCamera();
	}

	/**
	 * Clear all Object3Ds, i.e., unregister all registered Object3Ds.  
	 */
	public void clear() {
		// This is a snapshot array, so objects leaving the Registry during the loop do not disturb
		// the iteration.
		Object3D[] objects = Registry.instance().getRegisteredObjects();
		for( int i = 0; i < objects.length; ++i )
			objects[ i ].unregister();
	}
	/**
     * @return Returns <b>true</b> if the camera is automatically reset when objects are added or removed.
     */
    public boolean isResetCameraOnChange() {
        return resetCameraOnChange_;
    }

    private void removeSceneObject( Object3D object ) {
		if ( object instanceof TimerListener )
			getTimer().removeTimerListener( (TimerListener)object );

		canvas_.GetRenderer().RemoveActor( object.getActor() );
		
		if ( resetCameraOnChange_ )
			resetCamera();
	}

    private void resetCamera() {
		canvas_.resetCamera();
	}
	
    /**
     * Sets whether the camera is automatically reset when objects are added or removed.
     */
	public void setResetCameraOnChange( boolean resetCameraOnChange ) {
		this.resetCameraOnChange_ = resetCameraOnChange;
	}

}
