package inf.v3d.view;

import inf.v3d.obj.Object3D;

import java.util.Iterator;
import java.util.Vector;

/**
 * Registry used to couple an {@link Object3D} or, more likely, a subclass
 * to the {@link Viewer}.
 * <p>
 * Creating a new object having a Registry automatically
 * couples it to the {@link Viewer} and, hence, displays it in the viewer.
 * </p>
 */
public class Registry {
	private static Registry instance_;

	private Vector observers_;
	private Vector registeredObjects_;

	/**
	 * Created on the first call; every caller and every Viewer shares this one instance.
	 */
	public static Registry instance() {
		if ( instance_ == null )
			instance_ = new Registry();

		return instance_;
	}
	
	private Registry() {
		this.observers_ = new Vector();
		this.registeredObjects_ = new Vector();

	}

	public void addObserver( RegistryObserver myObserver ) {
		observers_.add( myObserver );
	}

	/**
	 * Observers are notified in the order they were added, after the object list has changed.
	 */
	private void fireObjectRegisteredEvent( Object3D object ) {
		Iterator it = observers_.iterator();
		while ( it.hasNext() )
			( (RegistryObserver)it.next() ).objectRegistered( object );
	}

	private void fireObjectUnregisteredEvent( Object3D object ) {
		Iterator it = observers_.iterator();
		while ( it.hasNext() )
			( (RegistryObserver)it.next() ).objectUnregistered( object );
	}

	/**
	 * Returns a new array, so callers may unregister objects while looping over it.
	 */
	public Object3D[] getRegisteredObjects() {
		return (Object3D[])registeredObjects_.toArray( new Object3D[ registeredObjects_.size() ] );
    }

	/**
	 * There is no duplicate check: registering twice stores the object twice and notifies
	 * observers twice.
	 */
	public void register( Object3D object ) {
		registeredObjects_.add( object );
		fireObjectRegisteredEvent( object );
	}

	public boolean removeObserver( RegistryObserver myObserver ) {
		return observers_.remove( myObserver );
	}

	/**
	 * Observers are notified even if the object was never registered. Only the first stored
	 * occurrence is removed.
	 */
	public void unregister( Object3D object ) {
		registeredObjects_.remove( object );
		fireObjectUnregisteredEvent( object );
	}

}
