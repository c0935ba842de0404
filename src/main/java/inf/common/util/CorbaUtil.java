/*
 * Obtains CORBA object references from an IOR string read from the first line of a URL or a file.
 * The overloads without an ORB argument share one static ORB that createORB builds on first use.
 * setORBacusIsTheORB affects that ORB only if it is called before that first use, because the ORB
 * system properties are set only while the ORB is being built. printInfo reports concurrency
 * models when DEBUG is on.
 */
package inf.common.util;

import com.ooc.CORBA.BOA;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.ORB;

public class CorbaUtil {

    /**
     * Turns on the console output in createORB and objectFromFilenameOrURL.
     */
    public static boolean DEBUG = false;

    public CorbaUtil() {
    }

    /**
     * Prints the concurrency model names of the given ORB and BOA.
     */
    public static void printInfo(com.ooc.CORBA.ORB orb,
                                 com.ooc.CORBA.BOA boa)
    {
        if (orb != null) {
            String orbCm = "unknown";
            // The model comes from the static conc_model call, so the orb argument only decides
            // whether this section runs at all.
            com.ooc.CORBA.ORB.ConcModel cm = com.ooc.CORBA.ORB.conc_model();
            if(cm ==
               com.ooc.CORBA.ORB.ConcModel.ConcModelBlocking)
                orbCm = "Blocking";
            else if(cm ==
                    com.ooc.CORBA.ORB.ConcModel.ConcModelThreaded)
                orbCm = "Threaded";
            System.out.println("ORB concurrency model: " + orbCm);
        }

        if (boa != null) {
            String boaCm = "unknown";
            // The BOA can report three thread models beyond blocking and threaded; any other value
            // prints as "unknown".
            com.ooc.CORBA.BOA.ConcModel cm = com.ooc.CORBA.BOA.conc_model();
            if(cm ==
               com.ooc.CORBA.BOA.ConcModel.ConcModelBlocking)
                boaCm = "Blocking";
            else if(cm ==
                    com.ooc.CORBA.BOA.ConcModel.ConcModelThreaded)
                boaCm = "Threaded";
            else if(cm ==
                    com.ooc.CORBA.BOA.ConcModel.ConcModelThreadPerClient)
                boaCm = "ThreadPerClient";
            else if(cm ==
                    com.ooc.CORBA.BOA.ConcModel.ConcModelThreadPerRequest)
                boaCm = "ThreadPerRequest";
            else if(cm ==
                    com.ooc.CORBA.BOA.ConcModel.ConcModelThreadPool)
                boaCm = "ThreadPool";
            System.out.println("BOA concurrency model: " + boaCm);
        }

    }

    /**
     * Reads only the first line, so the IOR must sit on one line. It returns null if the stream is
     * empty, and any failure while opening or reading is rethrown as a RuntimeException.
     */
    private static String getIorFromUrl(URL url)
        {
            String IORString = null;

            BufferedReader in = null;
            try{
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                IORString = in.readLine();
            }
            catch(Exception e){
                throw new RuntimeException(e);
            }
            finally{
                // in is still null if openStream failed. The NullPointerException from close is
                // then swallowed by the empty catch, so the original exception is the one that
                // propagates.
                try{
                    in.close();
                }
                catch(Exception e2){

                }
            }

            return IORString;
        }

        private static org.omg.CORBA.Object objectFromIor(String IORString, ORB orb) {
            return orb.string_to_object(IORString);
        }

        /**
         * Built once by createORB and reused by every overload that takes no ORB argument.
         */
        private static ORB orb_ = null;

        private static ORB createORB() {
            if (orb_ == null) {
                try {
                    // These are JVM-wide system properties, and ORB.init reads them, so the
                    // ORBacus ORB classes are used instead of the default ones.
                    if (ORBacusIsTheORB_) {
                        Properties props = System.getProperties();
                        props.put ("org.omg.CORBA.ORBClass", "com.ooc.CORBA.ORB");
                        props.put ("org.omg.CORBA.ORBSingletonClass", "com.ooc.CORBA.ORBSingleton");
                    }

                    // ORB.init receives an argument list holding one empty string and no
                    // Properties, so its configuration comes from the system properties only.
                    String s[] = new String[1];
                    s[0] = new String("");

                    ORB orb = org.omg.CORBA.ORB.init(s, null);
                    if (DEBUG) {
                        if (ORBacusIsTheORB_) {
                            // The cast is valid only because the ORBClass property was set to the
                            // ORBacus class just above.
                            printInfo((com.ooc.CORBA.ORB)orb, null);
                        } else {
                            System.out.println("initialized default ORB");
                        }
                    }

                    orb_ = orb;
                }
                catch(org.omg.CORBA.INV_OBJREF e){
                    throw new RuntimeException(e);
                }
            }

            return orb_;
        }

        public static org.omg.CORBA.Object objectFromURL(URL url, ORB orb) {
            String ior;
            // A null result means the URL's content had no first line; in that case no ORB call is
            // made.
            if ((ior = getIorFromUrl(url)) == null) {
                return null;
            }
            return objectFromIor(ior, orb);
        }

        public static org.omg.CORBA.Object objectFromFilename(String filename, ORB orb) {
            URL url = null;
            try {
                // Turning the path into a file: URL lets the file case reuse getIorFromUrl. A
                // relative name is resolved against the current working directory.
                url = new File(filename).toURL();
            }
            catch (MalformedURLException e){
                // Only the message is kept; the original exception is not passed on as the cause.
                throw new RuntimeException(e.getMessage());
            }

            String ior;
            if ((ior = getIorFromUrl(url)) == null) {
                return null;
            }
            return objectFromIor(ior, orb);
        }

        public static org.omg.CORBA.Object objectFromURL(URL url) {
            return objectFromURL(url, createORB());
        }

        public static org.omg.CORBA.Object objectFromFilename(String filename) {
            return objectFromFilename(filename, createORB());
        }

        /**
         * For example, "file:/tmp/x.ior" or an http address parses as a URL. "/tmp/x.ior" has no
         * protocol, so new URL throws MalformedURLException and the string is read as a file name
         * instead.
         */
        public static org.omg.CORBA.Object objectFromFilenameOrURL(String s, ORB orb) {
            // try as URL first, fall back to a file name
            try {
                URL url = new URL(s);
                if (DEBUG) {
                    System.out.println("using url: "+url);
                }
                return objectFromURL(url, orb);
            } catch (MalformedURLException e) {
                return objectFromFilename(s, orb);
            }
        }

        public static org.omg.CORBA.Object objectFromFilenameOrURL(String s) {
            return objectFromFilenameOrURL(s, createORB());
        }

        /**
         * Takes effect only if the shared ORB has not been built yet; after that, the cached orb_
         * is returned unchanged.
         */
        public static void setORBacusIsTheORB(boolean b) {
            ORBacusIsTheORB_ = b;
        }

        /**
         * An instance method that reads the static flag, so it gives the same answer for every
         * instance.
         */
        public boolean isORBacusIsTheORB() {
            return ORBacusIsTheORB_;
        }

        private static boolean ORBacusIsTheORB_ = false;
    }
