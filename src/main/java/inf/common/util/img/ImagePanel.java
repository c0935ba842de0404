/*
 * Shows an image scaled to fit a panel with its aspect ratio kept, and prints it scaled to fit one
 * page. Screen painting and the Printable callback both pass a target rectangle to one private
 * helper that does the fit, and print() runs the page and print dialogs and hands this panel to
 * the printer job.
 */
package inf.common.util.img;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ImagePanel
extends JPanel
implements Printable
{
    public static void main( String[] args ) {
      // args[0] is the image path; with no arguments this throws ArrayIndexOutOfBoundsException.
      String imn = args[0];
      System.out.println("loading: "+imn);
      Image im = Toolkit.getDefaultToolkit().getImage(imn);
      JFrame f = new JFrame("image");
      final ImagePanel ip = new ImagePanel( im );
      Container p = f.getContentPane();
      p.setLayout( new BorderLayout() );
      p.add( ip, BorderLayout.CENTER );
      JTextArea ta = new JTextArea( 10, 30 );
      p.add( ta, BorderLayout.EAST );
      JButton b = new JButton( "print" );
      b.addActionListener
      (
        new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
              ip.print();
            }
        }
      );
      p.add( b, BorderLayout.SOUTH );
      f.setSize( 600, 400 );
      f.show();
    }

/*!
 \brief Prints this object.
 */
  public void print() {
    PrinterJob job = PrinterJob.getPrinterJob();
    PageFormat pf = job.pageDialog( job.defaultPage() );
    job.setPrintable( this, pf );
    // Printing happens only if the user confirms the dialog, and any failure just goes to standard
    // output.
    if( job.printDialog() ) {
      try {
        job.print();
      } catch( Exception e ) {
        System.out.println( e.getMessage() );
      }
    }
  }
  
    public ImagePanel( Image im ) {
      image_ = im;
    }

    public void paint( Graphics g ) {
      int wP = getWidth();
      int hP = getHeight();
      paint( g, 0, 0, wP, hP );
    }

    public int print( Graphics g, PageFormat pf, int pageIndex ) {
      double xoff = pf.getImageableX();
      double yoff = pf.getImageableY();
      double w = pf.getImageableWidth();
      double h = pf.getImageableHeight();
      paint( g, xoff, yoff, w, h );
      // Only page 0 exists, so the job prints exactly one page.
      if( pageIndex == 0 ) {
        return PAGE_EXISTS;
      } else {
        return NO_SUCH_PAGE;
      }
    }

    private Image image_;
    

    private void paint( Graphics g, double xoff, double yoff, double wP, double hP ) {
      Graphics2D g2 = (Graphics2D) g;
      int wI = image_.getWidth( null );
      int hI = image_.getHeight( null );
      // wP is double, so this divides in floating point. For example, a 600x400 panel and a
      // 1200x600 image give 0.5 and about 0.67; the smaller, 0.5, draws the image at 600x300,
      // which fits both ways.
      double s1 = wP/wI;
      double s2 = hP/hI;
      double s = Math.min( s1, s2 );
      // The offset is applied before the scale, so it stays in page units.
      AffineTransform at = AffineTransform.getTranslateInstance(xoff,yoff);
      at.scale( s, s );
      g2.drawImage( image_, at, this );
    }
}
