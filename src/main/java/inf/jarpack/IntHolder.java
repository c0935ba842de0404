/*
 * Mutable int box; DSBand reads its value back after dsband returns.
 */
package inf.jarpack;

public class IntHolder {
    public int value = 0;

    public IntHolder() {
    

    }

    public IntHolder(int value) {
        this.value = value;
    }
}
