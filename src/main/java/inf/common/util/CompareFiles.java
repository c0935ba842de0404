/*
 * Compares two text files line by line and reports the result on standard output. The File
 * overload prints both paths, opens a reader on each, delegates to the reader overload and closes
 * both readers afterwards.
 */
package inf.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CompareFiles {
    public CompareFiles() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println(cmp(new File(args[0]), new File(args[1])));
    }

    public static boolean cmp(File a, File b) throws FileNotFoundException, IOException {
        System.out.println("comparing");
        System.out.println(a);
        System.out.println(b);
        BufferedReader brA = new BufferedReader(new FileReader(a));
        BufferedReader brB = new BufferedReader(new FileReader(b));

        boolean ret = cmp(brA, brB);
        brA.close();
        brB.close();

        return ret;
    }

    /**
     * Returns true only if every pair of lines is equal and both readers run out at the same
     * point. At the first differing pair, both lines are printed before returning false.
     */
    public static boolean cmp(BufferedReader brA, BufferedReader brB) throws IOException {
        String lineA = brA.readLine();
        String lineB = brB.readLine();
        while ( (lineA != null) && (lineB != null) ) {
            if (!lineA.equals(lineB)) {
                System.out.println(lineA);
                System.out.println(lineB);
                return false;
            }
            lineA = brA.readLine();
            lineB = brB.readLine();
        }

        // Reaching here means at least one reader is exhausted. For example, contents "a\nb"
        // against "a" give false because A still has "b" when B ends.
        if ( (lineA == null) && (lineB == null) ) {
            return true;
        } else {
            return false;
        }


    }


}
