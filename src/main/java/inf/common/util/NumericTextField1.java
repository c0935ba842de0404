/*
 * Wraps a JTextField so it edits one number that is kept clipped to a Range, with the Double and
 * Int subclasses supplying the formatting, the parsing and the stored Number type. The constructor
 * attaches listeners to the field: Enter parses and commits, the mouse wheel and the up/down keys
 * step by valueIncrement_ and report a change, and a right click restores the default and commits.
 * value_ holds the current Number, and the text is rebuilt from it when parsing fails.
 * lastFiredValue_ is shared by both fire methods, so a value that has not changed notifies no
 * listener. Subclass constructors must set the default and the value before any listener reads
 * value_.
 */
package inf.common.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

public abstract class NumericTextField1
{

  /**
   * Receives valueChanged when the value is stepped with the wheel or the keys, and valueCommited
   * on Enter or a right-click reset, each with the new value_.
   */
  public interface ValueListener
  {
    public void valueChanged( Number value );
    public void valueCommited( Number value );
  }

  public static class Double extends NumericTextField1
  {
    private NumberFormat numberFormat_ = DF.get();

    /**
     * Creates a new instance of Double
     */
    public Double( double valueDefault )
    {
      setValueDefault( new java.lang.Double(valueDefault) );
      // The primitive argument selects the abstract setValue(double) overload, so the value is
      // clipped against the range, which is still infinite at this point.
      setValue( valueDefault );
      setText( valueDefault );
      textField_.setColumns(8);
    }

    String format( double v )
    {
      return numberFormat_.format(v);
    }
    
    double parseInternal()
    {
      // Uses Double.parseDouble, not numberFormat_, so text that parseDouble rejects, such as
      // grouped digits, throws NumberFormatException; the Enter handler answers that by restoring
      // the old text.
      return java.lang.Double.parseDouble(textField_.getText());
    }

    void setValue( double v )
    {
      // clip
      v = valueRange_.clip(v);
      value_ = new java.lang.Double(v);
    }

    public NumberFormat getNumberFormat()
    {
      return numberFormat_;
    }

    public void setNumberFormat( NumberFormat numberFormat )
    {
      numberFormat_ = numberFormat;
      // Reformats the current value so the field shows the new format at once.
      setText(getValue().doubleValue());
    }

  }

  public static class Int extends NumericTextField1
  {
    /**
     * Creates a new instance of Int
     */
    public Int( int valueDefault )
    {
      setValueDefault( new Integer(valueDefault) );
      setValue( valueDefault );
      setText( valueDefault );
      textField_.setColumns(3);
    }

    String format( double v )
    {
      // The cast truncates toward zero, so 3.9 is shown as 3 and -3.9 as -3.
      return ""+(int)v;
    }
    
    double parseInternal()
    {
      // parseInt rejects decimals such as 2.5 with a NumberFormatException.
      return Integer.parseInt(textField_.getText());
    }

    void setValue( double v )
    {
      // Clips first, then rounds half to even with Math.rint: 2.5 becomes 2 and 3.5 becomes 4,
      // stored as an Integer.
      value_ = new Integer((int)Math.rint(valueRange_.clip(v)));
    }
    
  }


  /**
   * Last value sent to listeners by either fire method; it is null until the first event, so the
   * first change always fires.
   */
  private Number lastFiredValue_ = null;
  JTextField textField_;
  Number value_;
  private Number valueDefault_;
  /**
   * Divisor that setValueRange uses to derive valueIncrement_.
   */
  private int defaultClicksForRange_ = 40; // range is divided into equal clicks
  /**
   * Step for one wheel click or one arrow key press; it stays 1 until setValueRange or
   * setValueIncrement changes it.
   */
  double valueIncrement_ = 1;
  private Vector valueListeners_ = new Vector();
  /**
   * Unbounded by default, so clip leaves every value unchanged until setValueRange is called.
   */
  Range valueRange_ = new Range( java.lang.Double.NEGATIVE_INFINITY, java.lang.Double.POSITIVE_INFINITY );

  NumericTextField1()
  {
    // init textfield
    textField_ = new JTextField();

    // action listener //
    textField_.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        // Enter is ignored while the field is not editable.
        if( textField_.isEditable() ) {
          try {
            parse();
            // Fires only if parse stored a value other than the last one fired.
            fireValueCommitedEvent();
          } catch( NumberFormatException nfe ) {
            // on failure: reset old value
            setText( value_.doubleValue() );
          }
        }
      }
    });
    
    // mouse wheel //

    textField_.addMouseWheelListener( new MouseWheelListener() {
      public void mouseWheelMoved( MouseWheelEvent e )
      {
        if( textField_.isEditable() ) {
          int clicks = e.getWheelRotation();
          // Wheel rotation is negative when the wheel is rolled away from the user, so subtracting
          // clicks*increment raises the value: a rotation of -2 with an increment of 0.5 adds 1.
          double v = valueRange_.clip( value_.doubleValue()-clicks*valueIncrement_ );
          setValue( v );
          setText( v ); // show new value
          fireValueChangedEvent();
        }
      }
    });

    // reset on right click //
    textField_.addMouseListener( new MouseAdapter() {
      public void mouseClicked( MouseEvent e )
      {
        // OR-ing in BUTTON3_MASK leaves the modifiers unchanged only if that bit is already set,
        // so this tests for the right button whatever other modifiers are held.
        if( textField_.isEditable() && (e.getModifiers()|e.BUTTON3_MASK) == e.getModifiers() ) {
          // resetToDefaultValue also rewrites the text through setValue(Number).
          resetToDefaultValue();
          fireValueCommitedEvent();
        }
      }
    });

    // step the value with the up/down keys
    textField_.addKeyListener( new KeyAdapter() {
      public void keyPressed( KeyEvent e )
      {
        int kc = e.getKeyCode();
        if( kc==KeyEvent.VK_UP || kc==KeyEvent.VK_DOWN ) {
          double v = value_.doubleValue();
          if( e.getKeyCode()==KeyEvent.VK_UP )
            v+=valueIncrement_;
          else if( e.getKeyCode()==KeyEvent.VK_DOWN )
            v-=valueIncrement_;
          // At 10 in the range 0..10, pressing up stays at 10, and once 10 has been fired the
          // event reaches no listener.
          v = valueRange_.clip( v );
          setValue( v );
          setText( v ); // show changed value
          fireValueChangedEvent();
        }
      }
    });
   }

  public void addValueListener( ValueListener vl )
  {
    valueListeners_.add(vl);
  }

  public void apply()
  {
    parse();
  }

  void fireValueChangedEvent()
  {
    // Compares with Number.equals, so an Integer and a Double of the same amount count as
    // different.
    if( !value_.equals(lastFiredValue_) ) {
      Iterator it = valueListeners_.iterator();
      while( it.hasNext() ) {
        ValueListener vl = (ValueListener) it.next();
        vl.valueChanged(value_);
      }
      lastFiredValue_ = value_;
    }
  }

  void fireValueCommitedEvent()
  {
    // Shares lastFiredValue_ with fireValueChangedEvent, so committing a value already reported as
    // changed reaches no listener.
    if( !value_.equals(lastFiredValue_) ) {
      Iterator it = valueListeners_.iterator();
      while( it.hasNext() ) {
        ValueListener vl = (ValueListener) it.next();
        vl.valueCommited(value_);
      }
      lastFiredValue_ = value_;
    }
  }

  /**
   * Turns a double into the field text; it is also used to compare the text against the range
   * bounds.
   */
  abstract String format( double v );

  public JTextField getTextField()
  {
    return textField_;
  }

  /**
   * This is the raw value that can be used in calculations.
   * @return Number in internal range
   */
  public Number getValue()
  {
    return value_;
  }

  // to reset to
  public Number getValueDefault()
  {
    return valueDefault_;
  }

  public double getValueIncrement()
  {
    return valueIncrement_;
  }

  // allowed range
  public Range getValueRange()
  {
    return valueRange_;
  }

  public boolean isValueDefault()
  {
    // Parses the current text first, so this can throw NumberFormatException and may write a
    // clipped value into the field.
    parse();
    return value_.equals( valueDefault_ );
  }

  // subclass specific
  abstract double parseInternal();

  /**
   * Updates value_ from the text without firing any event; a bound match is stored directly as a
   * Double, bypassing the subclass setValue.
   */
  void parse()
  {
    if( textEqualsRangeStart() ) {
      // allows infinite ranges: text equal to the formatted range bounds
      value_ =  new java.lang.Double(valueRange_.getStart());
    }
    else if( textEqualsRangeEnd() ) {
      value_ =  new java.lang.Double(valueRange_.getEnd());
    }
    else {
      // May throw NumberFormatException, leaving value_ unchanged.
      double v = parseInternal();
      if( !valueRange_.contains( v ) ) {
        v = valueRange_.clip(v);
        // With the range 0..10 and the text 15, v becomes 10 and the field shows 10 before the
        // value is stored.
        setText(v); // show clipped value
      }
      // The subclass stores the value in its own type, an Integer for Int fields.
      setValue(v);
    }
  }

  public void removeValueListener( ValueListener vl )
  {
    valueListeners_.remove(vl);
  }

  public void resetToDefaultValue()
  {
    // Goes through setValue(Number), so the default is clipped to the current range and the text
    // is updated, but no event fires here.
    setValue( getValueDefault() );
  }

  // show textual represantion
  void setText( double v )
  {
    textField_.setText( format(v) );
  }

  void setText( String nt )
  {
    if( !textField_.getText().equals(nt) ) {
      textField_.setText(nt);
    }
  }

  abstract void setValue( double v );
  
  public void setValue( Number value )
  {
    setValue( value.doubleValue() );
    // Shows value_ rather than the argument, so the text reflects clipping and Int rounding.
    setText( value_.doubleValue() );
  }

  public void setValueDefault( Number valueDefault )
  {
    valueDefault_ = valueDefault;
  }

  public void setValueIncrement( double valueIncrement )
  {
    valueIncrement_ = valueIncrement;
  }

  public void setValueRange( Range valueRange )
  {
    // Replaces any increment set earlier: the range 0..10 gives 10/40 = 0.25 per step, and a
    // reversed range gives a negative step. The current value is not clipped again until it is
    // next set or parsed.
    valueRange_ = valueRange;
    // set the distance of used defaultClicksForRange_
    valueIncrement_ = valueRange.dist() / defaultClicksForRange_;
  }

  public boolean textEqualsRangeEnd()
  {
    // Exact string comparison with the formatted bound, so text that is typed differently but is
    // numerically equal goes through parseInternal instead.
    return textField_.getText().equals(format(valueRange_.getEnd()));
  }

  public boolean textEqualsRangeStart()
  {
    return textField_.getText().equals(format(valueRange_.getStart()));
  }

}
