/*
 * Combo box whose entries pair a display label with an int; a map from value to entry lets callers
 * select and read the selection by value rather than by index or label.
 */
package inf.common.util.swing;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;

public class IntegerComboBox extends JComboBox {
  private Map entries_ = new HashMap();

  private class Item {
    int value_;
    String label_;
    public Item(String label, int value) {
      value_ = value;
      label_ = label;
    }
    public String toString() {
      return label_;
    }
  }

  /**
   * Duplicate values are rejected before anything is added, so the map and the list of items stay
   * one-to-one.
   */
  public void addValueItem(String label, int value) {
    Item item = new Item(label, value);
    Integer key = new Integer(value);
    if(entries_.get(key) != null)
      throw new IllegalArgumentException("Item already defined");
    entries_.put(key, item);
    addItem(item);
  }

  public void setSelectedValue(int value) {
    Object item = entries_.get(new Integer(value));
    if(item == null)
      throw new IllegalArgumentException("Item undefined");
    setSelectedItem(item);
  }

  public int getSelectedValue() {
    return ((Item)(getSelectedItem())).value_;
  }
}
