package me.dm7.barcodescanner.zxing;

public final class R {
  private R() {}

  public static final class attr {
    /** Whether the camera preview is scaled to fill the parent view */
    public static final int shouldScaleToFill = 0x7f040237;

    private attr() {}

  }

  public static final class color {
    public static final int viewfinder_border = 0x7f060198;

    /** Color of viewfinder laser  */
    public static final int viewfinder_laser = 0x7f060199;

    /** Color of viewfinder mask */
    public static final int viewfinder_mask = 0x7f06019a;

    private color() {}

  }

  public static final class integer {
    /** Length of the viewfinder border. */
    public static final int viewfinder_border_length = 0x7f0a0017;

    /** Width of the viewfinder border. */
    public static final int viewfinder_border_width = 0x7f0a0018;

    private integer() {}

  }

  public static final class styleable {
    public static final int BarcodeScannerView_shouldScaleToFill = 0;

    public static final int[] BarcodeScannerView = new int[] {
        0x7f040237
    };

    private styleable() {}

  }
}
