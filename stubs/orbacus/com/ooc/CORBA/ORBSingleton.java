/*
 * Stand-in for ORBacus's com.ooc.CORBA.ORBSingleton, which no package registry serves: the
 * singleton ORB class that the org.omg.CORBA.ORBSingletonClass property names, GlassFish's.
 */
package com.ooc.CORBA;

public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton
{
}
