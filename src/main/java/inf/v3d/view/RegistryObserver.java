/*
 * Callbacks a Registry runs on each observer when objects are registered or unregistered.
 */
package inf.v3d.view;

import inf.v3d.obj.Object3D;

public interface RegistryObserver {
	public abstract void objectRegistered( Object3D object );
	public abstract void objectUnregistered( Object3D object );
}
