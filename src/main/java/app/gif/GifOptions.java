package app.gif;

import load.DecodeFormat;
import load.Option;

public final class GifOptions {
  /**
   * These key strings identify the options, so renaming them creates different options. The
   * defaults are ARGB_8888 and animation enabled.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT = Option.create(
      DecodeFormat.PREFER_ARGB_8888,
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat"
  );

  public static final Option<Boolean> DISABLE_ANIMATION = Option.create(
      false,
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation"
  );
}
