package com.robinhood.ticker;

public final class R {
  public static final class attr {
    public static final int ticker_animateMeasurementChange = 0x7F04026E;
    public static final int ticker_animationDuration = 0x7F04026F;
  }

  public static final class styleable {
    public static final int[] ticker_TickerView = new int[] {
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.gravity,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        attr.ticker_animateMeasurementChange,
        attr.ticker_animationDuration
    };

    public static final int ticker_TickerView_android_textAppearance = 0;
    public static final int ticker_TickerView_android_textSize = 1;
    public static final int ticker_TickerView_android_textStyle = 2;
    public static final int ticker_TickerView_android_textColor = 3;
    public static final int ticker_TickerView_android_gravity = 4;
    public static final int ticker_TickerView_android_shadowColor = 5;
    public static final int ticker_TickerView_android_shadowDx = 6;
    public static final int ticker_TickerView_android_shadowDy = 7;
    public static final int ticker_TickerView_android_shadowRadius = 8;
    public static final int ticker_TickerView_ticker_animateMeasurementChange = 9;
    public static final int ticker_TickerView_ticker_animationDuration = 10;
  }
}
