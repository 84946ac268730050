/*
 * Pairs each of eight int arrays of attribute identifiers with a group of int index fields, one
 * field per array slot, named by the array's name plus an attribute name. Each index field holds
 * the position of its attribute within the array with the same prefix, so index and array must
 * change together. Every array lists its values in ascending numeric order, and the indices follow
 * that order rather than the alphabetical order of the names. Index fields with no initializer
 * take Java's default of zero, so they name the first slot.
 */
package com.example.commonutils;

/** @noinspection ALL*/
public abstract class StyleableAttrs {
  /**
   * No initializer, so this index is 0, the first AnimateEditText slot, whose value also appears
   * at index 12 of CustomEditText.
   */
  public static int AnimateEditText_android_inputType;

  /**
   * Indices 0 to 5 cover all six AnimateEditText slots; inserting a value into the array shifts
   * every index from the insert point on.
   */
  public static int AnimateEditText_animationFromStart = 1;

  public static int AnimateEditText_hint = 2;

  public static int AnimateEditText_lineColor = 3;

  public static int AnimateEditText_maxLines = 4;

  public static int AnimateEditText_textColor = 5;

  /**
   * Sole index for the one-entry BubbleNavigationConstraintView array, left at the default 0.
   */
  public static int BubbleNavigationConstraintView_bnc_mode;

  /**
   * BubbleToggleView indices run 0 to 17 in the same order as its 18 consecutive array values, so
   * bt_titleSize at 17 is the last slot.
   */
  public static int BubbleToggleView_bt_active;

  public static int BubbleToggleView_bt_badgeBackgroundColor = 1;

  public static int BubbleToggleView_bt_badgeText = 2;

  public static int BubbleToggleView_bt_badgeTextColor = 3;

  public static int BubbleToggleView_bt_badgeTextSize = 4;

  public static int BubbleToggleView_bt_colorActive = 5;

  public static int BubbleToggleView_bt_colorInactive = 6;

  public static int BubbleToggleView_bt_duration = 7;

  public static int BubbleToggleView_bt_icon = 8;

  public static int BubbleToggleView_bt_iconHeight = 9;

  public static int BubbleToggleView_bt_iconWidth = 10;

  public static int BubbleToggleView_bt_padding = 11;

  public static int BubbleToggleView_bt_shape = 12;

  public static int BubbleToggleView_bt_shapeColor = 13;

  public static int BubbleToggleView_bt_showShapeAlways = 14;

  public static int BubbleToggleView_bt_title = 15;

  public static int BubbleToggleView_bt_titlePadding = 16;

  public static int BubbleToggleView_bt_titleSize = 17;

  /**
   * CropImageView indices 0 to 39 match its 40 entries; this first slot is the only one followed
   * by a gap in value before the consecutive run that holds the rest.
   */
  public static int CropImageView_cornerShape;

  public static int CropImageView_cropAspectRatioX = 1;

  public static int CropImageView_cropAspectRatioY = 2;

  public static int CropImageView_cropAutoZoomEnabled = 3;

  public static int CropImageView_cropBackgroundColor = 4;

  public static int CropImageView_cropBorderCornerColor = 5;

  public static int CropImageView_cropBorderCornerLength = 6;

  public static int CropImageView_cropBorderCornerOffset = 7;

  public static int CropImageView_cropBorderCornerThickness = 8;

  public static int CropImageView_cropBorderLineColor = 9;

  public static int CropImageView_cropBorderLineThickness = 10;

  public static int CropImageView_cropCenterMoveEnabled = 11;

  public static int CropImageView_cropCornerCircleFillColor = 12;

  public static int CropImageView_cropCornerRadius = 13;

  public static int CropImageView_cropFixAspectRatio = 14;

  public static int CropImageView_cropFlipHorizontally = 15;

  public static int CropImageView_cropFlipVertically = 16;

  public static int CropImageView_cropGuidelines = 17;

  public static int CropImageView_cropGuidelinesColor = 18;

  public static int CropImageView_cropGuidelinesThickness = 19;

  public static int CropImageView_cropInitialCropWindowPaddingRatio = 20;

  public static int CropImageView_cropMaxCropResultHeightPX = 21;

  public static int CropImageView_cropMaxCropResultWidthPX = 22;

  public static int CropImageView_cropMaxZoom = 23;

  public static int CropImageView_cropMinCropResultHeightPX = 24;

  public static int CropImageView_cropMinCropResultWidthPX = 25;

  public static int CropImageView_cropMinCropWindowHeight = 26;

  public static int CropImageView_cropMinCropWindowWidth = 27;

  public static int CropImageView_cropMultiTouchEnabled = 28;

  public static int CropImageView_cropSaveBitmapToInstanceState = 29;

  public static int CropImageView_cropScaleType = 30;

  public static int CropImageView_cropShape = 31;

  public static int CropImageView_cropShowCropOverlay = 32;

  public static int CropImageView_cropShowLabel = 33;

  public static int CropImageView_cropShowProgressBar = 34;

  public static int CropImageView_cropSnapRadius = 35;

  public static int CropImageView_cropTouchRadius = 36;

  public static int CropImageView_cropperLabelText = 37;

  public static int CropImageView_cropperLabelTextColor = 38;

  public static int CropImageView_cropperLabelTextSize = 39;

  /**
   * CustomEditText indices follow the array's ascending values, not name order, so
   * android_textSize is 1 and android_background is 3; index 0 is android_enabled, left
   * uninitialized below.
   */
  public static int CustomEditText_android_background = 3;

  public static int CustomEditText_android_drawableEnd = 15;

  public static int CustomEditText_android_drawablePadding = 11;

  public static int CustomEditText_android_drawableStart = 14;

  public static int CustomEditText_android_enabled;

  public static int CustomEditText_android_fontFamily = 16;

  public static int CustomEditText_android_hint = 7;

  public static int CustomEditText_android_imeOptions = 13;

  public static int CustomEditText_android_inputType = 12;

  public static int CustomEditText_android_layout_margin = 5;

  public static int CustomEditText_android_layout_marginHorizontal = 17;

  public static int CustomEditText_android_layout_marginVertical = 18;

  public static int CustomEditText_android_maxLength = 10;

  public static int CustomEditText_android_maxLines = 8;

  public static int CustomEditText_android_minLines = 9;

  public static int CustomEditText_android_padding = 4;

  public static int CustomEditText_android_text = 6;

  public static int CustomEditText_android_textColor = 2;

  public static int CustomEditText_android_textSize = 1;

  /**
   * Indices 19 to 32 follow the 19 android_ prefixed slots and match the array's last 14 entries
   * in order.
   */
  public static int CustomEditText_isBackground = 19;

  public static int CustomEditText_isInitFocus = 20;

  public static int CustomEditText_isKeyboardClose = 21;

  public static int CustomEditText_isOTP = 22;

  public static int CustomEditText_isReqLabel = 23;

  public static int CustomEditText_isRequired = 24;

  public static int CustomEditText_paddingBottom = 25;

  public static int CustomEditText_paddingEnd = 26;

  public static int CustomEditText_paddingLeft = 27;

  public static int CustomEditText_paddingRight = 28;

  public static int CustomEditText_paddingStart = 29;

  public static int CustomEditText_paddingTop = 30;

  public static int CustomEditText_smartHint = 31;

  public static int CustomEditText_smartInputType = 32;

  /**
   * Column takes the default 0 and row is 1, matching the two FitGridView entries.
   */
  public static int FitGridView_column;

  public static int FitGridView_row = 1;

  /**
   * KMPAutoComplTextView indices 0 to 3 match its four array entries in order.
   */
  public static int KMPAutoComplTextView_completionHighlightColor;

  public static int KMPAutoComplTextView_completionIgnoreCase = 1;

  public static int KMPAutoComplTextView_completionTextColor = 2;

  public static int KMPAutoComplTextView_completionTextSize = 3;

  /**
   * Index 0 by default; the Slider array's first value equals CustomEditText's first, which is
   * also named android_enabled there.
   */
  public static int Slider_android_enabled;

  /**
   * stepSize is 2 while value is 1 because Slider indices follow ascending array values, not the
   * alphabetical order of names.
   */
  public static int Slider_android_stepSize = 2;

  public static int Slider_android_value = 1;

  public static int Slider_android_valueFrom = 3;

  public static int Slider_android_valueTo = 4;

  public static int Slider_haloColor = 5;

  public static int Slider_haloRadius = 6;

  public static int Slider_labelBehavior = 7;

  public static int Slider_labelStyle = 8;

  public static int Slider_minTouchTargetSize = 9;

  /**
   * Indices 10 to 18 name the nine consecutive values in the middle of the Slider array.
   */
  public static int Slider_slider_animateIndicators = 10;

  public static int Slider_slider_defaultBanner = 11;

  public static int Slider_slider_emptyView = 12;

  public static int Slider_slider_hideIndicators = 13;

  public static int Slider_slider_indicatorSize = 14;

  public static int Slider_slider_interval = 15;

  public static int Slider_slider_loopSlides = 16;

  public static int Slider_slider_selectedSlideIndicator = 17;

  public static int Slider_slider_unselectedSlideIndicator = 18;

  public static int Slider_thumbColor = 19;

  public static int Slider_thumbElevation = 20;

  public static int Slider_thumbHeight = 21;

  public static int Slider_thumbRadius = 22;

  public static int Slider_thumbStrokeColor = 23;

  public static int Slider_thumbStrokeWidth = 24;

  public static int Slider_thumbTrackGapSize = 25;

  public static int Slider_thumbWidth = 26;

  public static int Slider_tickColor = 27;

  public static int Slider_tickColorActive = 28;

  public static int Slider_tickColorInactive = 29;

  public static int Slider_tickRadiusActive = 30;

  public static int Slider_tickRadiusInactive = 31;

  public static int Slider_tickVisible = 32;

  public static int Slider_trackColor = 33;

  public static int Slider_trackColorActive = 34;

  public static int Slider_trackColorInactive = 35;

  public static int Slider_trackHeight = 36;

  public static int Slider_trackInsideCornerSize = 37;

  /**
   * The last Slider index, 38, points to the 39th and final entry of the array.
   */
  public static int Slider_trackStopIndicatorSize = 38;

  /**
   * Position in this array is what the AnimateEditText_ index fields refer to, so reordering or
   * inserting values without renumbering them makes each index name a different attribute.
   */
  public static int[] AnimateEditText = new int[] {
    0x01010220,
        0x7f040040,
        0x7f0402a3,
        0x7f040361,
        0x7f0403d3,
        0x7f04056b
  };

  /**
   * Single-entry array; its only index field takes the default 0.
   */
  public static int[] BubbleNavigationConstraintView = new int[] {
    0x7f040088
  };

  /**
   * 18 consecutive values, read through BubbleToggleView_bt_active at 0 through
   * BubbleToggleView_bt_titleSize at 17.
   */
  public static int[] BubbleToggleView = new int[] {
    0x7f0400a1,
        0x7f0400a2,
        0x7f0400a3,
        0x7f0400a4,
        0x7f0400a5,
        0x7f0400a6,
        0x7f0400a7,
        0x7f0400a8,
        0x7f0400a9,
        0x7f0400aa,
        0x7f0400ab,
        0x7f0400ac,
        0x7f0400ad,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2
  };

  /**
   * 40 entries, indexed 0 to 39 by CropImageView_cornerShape through
   * CropImageView_cropperLabelTextSize.
   */
  public static int[] CropImageView = new int[] {
    0x7f040192,
        0x7f04019e,
        0x7f04019f,
        0x7f0401a0,
        0x7f0401a1,
        0x7f0401a2,
        0x7f0401a3,
        0x7f0401a4,
        0x7f0401a5,
        0x7f0401a6,
        0x7f0401a7,
        0x7f0401a8,
        0x7f0401a9,
        0x7f0401aa,
        0x7f0401ab,
        0x7f0401ac,
        0x7f0401ad,
        0x7f0401ae,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0401b4,
        0x7f0401b5,
        0x7f0401b6,
        0x7f0401b7,
        0x7f0401b8,
        0x7f0401b9,
        0x7f0401ba,
        0x7f0401bb,
        0x7f0401bc,
        0x7f0401bd,
        0x7f0401be,
        0x7f0401bf,
        0x7f0401c0,
        0x7f0401c1,
        0x7f0401c2,
        0x7f0401c3,
        0x7f0401c4
  };

  /**
   * 33 entries; positions 0 to 18 and 19 to 32 are the two index groups above, and the value at 12
   * equals the first entry of AnimateEditText.
   */
  public static int[] CustomEditText = new int[] {
    0x0101000e,
        0x01010095,
        0x01010098,
        0x010100d4,
        0x010100d5,
        0x010100f6,
        0x0101014f,
        0x01010150,
        0x01010153,
        0x01010156,
        0x01010160,
        0x01010171,
        0x01010220,
        0x01010264,
        0x01010392,
        0x01010393,
        0x010103ac,
        0x0101053b,
        0x0101053c,
        0x7f0402cf,
        0x7f0402d0,
        0x7f0402d1,
        0x7f0402d6,
        0x7f0402d7,
        0x7f0402d8,
        0x7f04042f,
        0x7f040432,
        0x7f040433,
        0x7f040435,
        0x7f040437,
        0x7f040439,
        0x7f0404d4,
        0x7f0404d5
  };

  /**
   * Two entries, read through FitGridView_column at 0 and FitGridView_row at 1.
   */
  public static int[] FitGridView = new int[] {
    0x7f040168,
        0x7f04048d
  };

  /**
   * Four entries, read through the KMPAutoComplTextView_ indices 0 to 3.
   */
  public static int[] KMPAutoComplTextView = new int[] {
    0x7f04016d,
        0x7f04016e,
        0x7f04016f,
        0x7f040170
  };

  /**
   * 39 entries, indexed by Slider_android_enabled at 0 through Slider_trackStopIndicatorSize at
   * 38; its first value also opens CustomEditText, yet each array is read only through its own
   * indices.
   */
  public static int[] Slider = new int[] {
    0x0101000e,
        0x01010024,
        0x01010146,
        0x010102de,
        0x010102df,
        0x7f040295,
        0x7f040296,
        0x7f0402fc,
        0x7f0402fd,
        0x7f0403e0,
        0x7f0404cb,
        0x7f0404cc,
        0x7f0404cd,
        0x7f0404ce,
        0x7f0404cf,
        0x7f0404d0,
        0x7f0404d1,
        0x7f0404d2,
        0x7f0404d3,
        0x7f040588,
        0x7f040589,
        0x7f04058a,
        0x7f04058f,
        0x7f040590,
        0x7f040591,
        0x7f040595,
        0x7f040596,
        0x7f040597,
        0x7f040598,
        0x7f040599,
        0x7f04059d,
        0x7f04059e,
        0x7f04059f,
        0x7f0405c3,
        0x7f0405c4,
        0x7f0405c5,
        0x7f0405ca,
        0x7f0405cb,
        0x7f0405cc
  };
}
