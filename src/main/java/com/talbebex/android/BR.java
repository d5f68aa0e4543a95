package com.talbebex.android;

/**
 * Ids of the data-binding variables of the app's layouts, as the data-binding compiler numbers
 * them: _all first, then the variable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int requirementModel = 2;

  public static final int viewModel = 3;
}
