/*
 * Stand-in for ORBacus's com.ooc.CORBA.BOA, which no package registry serves. Written for this
 * project from its callers: only the concurrency model query that inf.common.util.CorbaUtil uses.
 */
package com.ooc.CORBA;

public class BOA
{
    /** A concurrency model of the object adapter */
    public static final class ConcModel
    {
        public static final ConcModel ConcModelBlocking = new ConcModel("blocking");
        public static final ConcModel ConcModelThreaded = new ConcModel("threaded");
        public static final ConcModel ConcModelThreadPerClient = new ConcModel("thread_per_client");
        public static final ConcModel ConcModelThreadPerRequest = new ConcModel("thread_per_request");
        public static final ConcModel ConcModelThreadPool = new ConcModel("thread_pool");

        private static final ConcModel[] ALL = {ConcModelBlocking, ConcModelThreaded,
            ConcModelThreadPerClient, ConcModelThreadPerRequest, ConcModelThreadPool};

        private final String name_;

        private ConcModel(String name)
        {
            name_ = name;
        }
    }

    /** The model set by the system property ooc.boa.conc_model, blocking by default */
    public static ConcModel conc_model()
    {
        String p = System.getProperty("ooc.boa.conc_model");
        for (int i = 0; i < ConcModel.ALL.length; i++)
            if (ConcModel.ALL[i].name_.equals(p))
                return ConcModel.ALL[i];
        return ConcModel.ConcModelBlocking;
    }
}
