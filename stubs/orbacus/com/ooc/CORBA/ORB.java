/*
 * Stand-in for ORBacus's com.ooc.CORBA.ORB, which no package registry serves. Written for this
 * project from its callers: a working ORB (GlassFish's) with the concurrency model query that
 * inf.common.util.CorbaUtil uses.
 */
package com.ooc.CORBA;

import com.sun.corba.ee.impl.orb.ORBImpl;

public class ORB extends ORBImpl
{
    /** A concurrency model of the ORB */
    public static final class ConcModel
    {
        public static final ConcModel ConcModelBlocking = new ConcModel();
        public static final ConcModel ConcModelThreaded = new ConcModel();

        private ConcModel()
        {
        }
    }

    /**
     * The model set by the system property ooc.orb.conc_model ("blocking" or "threaded");
     * threaded by default, as the ORB this one extends serves requests on threads of its own.
     */
    public static ConcModel conc_model()
    {
        return "blocking".equals(System.getProperty("ooc.orb.conc_model"))
            ? ConcModel.ConcModelBlocking : ConcModel.ConcModelThreaded;
    }
}
