/*
 * Scales iItem out of iMaxItem onto iStretchVal using 8-bit fixed point.
 */
package sk.minotra.tt;

public class Common
{
  public static final int barValue( int iItem, int iMaxItem, int iStretchVal )
  {
    int shift = 8;
    
    return (((iItem<<shift)<<shift)/(iMaxItem<<shift))*(iStretchVal<<shift)>>shift>>shift;
  }
}
