/*
 * Shows one image in a scroll pane, with controls to toggle fit-to-window scaling, print, save to
 * a file and close. The image lives in a JImagePane and the button listeners call into it.
 * saveImage copies that image into an RGB buffer, then writes it in the format named by the chosen
 * file's extension. The directory of the last save is kept for the next file chooser.
 */
package inf.common.util.img;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class JImageFrame
extends JFrame 
{
  public static void main( String[] args ) {
    String imn = args[0];
    File f = new File( imn );
    // This check comes first because Toolkit.getImage does not fail on a missing file.
    if( !f.exists() ) {
      System.out.println( f+": no such file" );
      System.exit( 1 );
    }
    System.out.println( "loading: "+imn );
    Image im = Toolkit.getDefaultToolkit().getImage( imn );
    JImageFrame imf = new JImageFrame( im );
    imf.setSize( 500, 500 );
    imf.setVisible( true );
  }

  
  /**
   * Builds the layout from top to bottom: the empty northPanel_, then the image's scroll pane in
   * the centre, then a bottom row with the scaled checkbox on the left and the print, save and
   * close buttons on the right.
   */
  public JImageFrame( Image im ) {
    super( "image" );
    imagePane_ = new JImagePane( im );

    Container cp = getContentPane();
    cp.setLayout( new BorderLayout() );

    cp.add( northPanel_, BorderLayout.NORTH );

    // When the pane is unscaled, its preferred size is the image size, so the scroll pane shows
    // scroll bars for large images.
    cp.add( imagePane_.getScroll(), BorderLayout.CENTER );

    {
      JPanel p = new JPanel( new BorderLayout() );

      final JCheckBox cb = new JCheckBox( "scaled", imagePane_.isScaled() );
      cb.addActionListener
      (
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {
            // validate() lays out the frame again so the scroll pane picks up the pane's new
            // preferred size before the repaint.
            imagePane_.setScaled( cb.isSelected() );
            validate();
            imagePane_.repaint();
          }
        }
      );
      p.add( cb, BorderLayout.WEST );

      JPanel p1 = new JPanel( new GridLayout() );

      JButton b = new JButton( "print..." );
      b.addActionListener
      (
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {
            try {
              // A PrinterException is printed to standard output; cancelling a dialog prints
              // nothing.
              imagePane_.print();
            } catch( PrinterException ex ) {
              System.out.println( ex.getMessage() );
            }
          }
        }
      );
      p1.add( b );

      JButton b1 = new JButton( "save..." );
      b1.addActionListener
      (
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {
            saveImage();
          }
        }
      );
      p1.add( b1 );
  
      JButton b2 = new JButton( "close" );
      b2.addActionListener
      (
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {
            setVisible( false );
            dispose();
          }
        }
      );
      p1.add( b2 );
      
      p.add( p1, BorderLayout.EAST );

      cp.add( p, BorderLayout.SOUTH );
    }


  }

  void saveImage() {
    Image im = imagePane_.getImage();
    if( im instanceof BufferedImage ) {
      System.out.println("is buffered");
    } else {
      System.out.println("not buffered");
    }
    // lastDir_ starts null, which makes JFileChooser open in the user's default directory; after a
    // save it opens where the last file was chosen.
    JFileChooser chooser = new JFileChooser( lastDir_ );
    int returnVal = chooser.showSaveDialog( this );
    if(returnVal == JFileChooser.APPROVE_OPTION) {
      File sel = chooser.getSelectedFile();
      System.out.println("You chose to open this file: " +
        sel.getName() );
      lastDir_ = sel.getParentFile();
      System.out.println(lastDir_);
      // Written in the format of the chosen name's extension, e.g. png or jpg.
      String name = sel.getName();
      // The sizes are known here because JImagePane.setImage loads the image fully through
      // ImageIcon. TYPE_INT_RGB has no alpha channel, so any transparency is dropped in the copy.
      BufferedImage bi = new BufferedImage( im.getWidth( null ), im.getHeight( null ), BufferedImage.TYPE_INT_RGB );
      bi.getGraphics().drawImage( im, 0, 0, null );
      try {
        // The format name is the text after the last dot, so "scan.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole name is used. ImageIO.write returns false when it
        // has no writer for that name.
        if( !ImageIO.write( bi, name.substring( name.lastIndexOf( '.' ) + 1 ), sel ) )
          System.out.println( name+": no image writer for this extension" );
      } catch( IOException ex ) {
        System.out.println( ex.getMessage() );
      }
    }
  }


  public JImagePane getImagePane() {
    return imagePane_;
  }


  private JPanel northPanel_ = new JPanel();
  private File lastDir_ = null;
  /**
   * Package-private and read by the anonymous listeners; it is set once, in the constructor.
   */
  JImagePane imagePane_;
}
