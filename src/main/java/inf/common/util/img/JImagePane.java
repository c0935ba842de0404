/*
 * Draws one image either at natural size, centred, or scaled to fit its bounds, and prints it
 * scaled to one page. setImage caches the image's width and height and sets the preferred size.
 * paintComponent and the Printable callback both read those cached sizes. setScaled switches the
 * preferred size between the image size and unset, so an enclosing scroll pane either scrolls the
 * image or lets Swing size the pane.
 */
package inf.common.util.img;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class JImagePane
extends JComponent
implements Printable
{
  /**
   * Leaves image_ null, so paintComponent draws nothing and the cached sizes stay 0 until setImage
   * is called.
   */
  public JImagePane() {
  }

  public JImagePane( Image im ) {
    setImage( im );
  }
    
  /**
   * The image size is read once here; unless the pane is scaled, the natural size becomes the
   * preferred size so a scroll pane can scroll it.
   */
  public void setImage( Image im ) {
    // ImageIcon waits until the image is loaded; Toolkit.getImage only starts loading.
    image_ = new ImageIcon( im ).getImage();
    imageWidth_ = image_.getWidth( null );
    imageHeight_ = image_.getHeight( null );
    setPreferredSize( scaled_ ? null : getImageSize() );
    revalidate();
  }

  public Dimension getImageSize() {
    return new Dimension( imageWidth_, imageHeight_ );
  }

  public void paintComponent( Graphics g ) {
    if( image_ != null ) {
      if( scaled_ ) {
        paint( g, 0, 0, getWidth(), getHeight() );
      } else {
        int w = getWidth();
        int h = getHeight();
        // Centres the image. When the pane is smaller than the image the offset goes negative: a
        // 300-wide pane and a 500-wide image give x = -100, so both sides are cropped equally.
        int x = (w - imageWidth_)/2;
        int y = (h - imageHeight_)/2;
        g.drawImage( image_, x, y, this );
      }
    }
  }


  /* Printable
  */
  public int print( Graphics g, PageFormat pf, int pageIndex ) {
    double xoff = pf.getImageableX();
    double yoff = pf.getImageableY();
    double w = pf.getImageableWidth();
    double h = pf.getImageableHeight();
    paint( g, xoff, yoff, w, h );
    if( pageIndex == 0 ) {
      return PAGE_EXISTS;
    } else {
      return NO_SUCH_PAGE;
    }
  }

  private void paint( Graphics g, double xoff, double yoff, double wP, double hP ) {
    Graphics2D g2 = (Graphics2D) g;
    // Same fit as on screen, but using the cached sizes. For example, a 400x300 area and an
    // 800x400 image give 0.5 and 0.75, so the image is drawn at scale 0.5.
    double s1 = wP/imageWidth_;
    double s2 = hP/imageHeight_;
    double s = Math.min( s1, s2 );
    AffineTransform at = AffineTransform.getTranslateInstance(xoff,yoff);
    at.scale( s, s );
    g2.drawImage( image_, at, this );
  }


  public static JScrollPane getScroll( Image im ) {
    JImagePane ip = new JImagePane( im );
    return ip.getScroll();
  }

  public JScrollPane getScroll() {
    // Each call builds a new scroll pane. A Swing component has only one parent, so a second call
    // moves this pane out of the first scroll pane.
    return new JScrollPane( this );
  }

  public boolean isScaled() {
    return scaled_;
  }
  
  public void setScaled( boolean scale ) {
    // A call with the current value does nothing. A null preferred size lets Swing compute the
    // size instead of pinning it to the image size.
    if( scale != scaled_ ) {
      if( scale ) {
        setPreferredSize( null );
      } else {
        setPreferredSize( getImageSize() );
      }
      revalidate();
      repaint();
      scaled_ = scale;
    }
  }


  public Image getImage() {
    return image_;
  }
  
  /**
  @throws java.awt.print.PrinterException
  */
  public void print() throws PrinterException {
    PrinterJob job = PrinterJob.getPrinterJob();
    PageFormat pf = job.pageDialog( job.defaultPage() );
    job.setPrintable( this, pf );
    // A PrinterException from the job passes to the caller; cancelling the dialog returns quietly.
    if( job.printDialog() ) {
      job.print();
    }
    
  }

  private boolean scaled_ = false;

  private Image image_;
  private int imageWidth_;
  private int imageHeight_;

  

}
