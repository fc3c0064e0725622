package com.melsarix.social;

/**
 * Ids of the binding variables, as the data-binding compiler would generate them. The generated
 * bindings take the presenter (listener) as variable 1 and the view model (project) as variable 2.
 */
public class BR {
    public static final int _all = 0;

    public static final int presenter = 1;

    public static final int viewModel = 2;
}
